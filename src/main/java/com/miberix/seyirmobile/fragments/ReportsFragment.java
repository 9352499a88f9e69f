/*
 * Shows a list of six report names and opens the matching report screen when a row is tapped.
 * onCreateView sets the activity title, inflates the data-bound layout and fills the RecyclerView.
 * The adapter calls back into onItemClick with the tapped row's position. The order of titles in
 * initRecylerView must match the case numbers in onItemClick, because that position is the only
 * link between a row and the fragment it opens.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.ReportsAdapter;
import com.miberix.seyirmobile.databinding.FragmentReportsXBinding;

import java.util.ArrayList;

public class ReportsFragment extends Fragment implements ReportsAdapter.ItemClickListener {

    /**
     * Assigned in onCreateView before initRecylerView runs, which reads the RecyclerView from it.
     */
    private FragmentReportsXBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The fragment may not be attached to an activity yet, so the title is set only when one
        // exists.
        if (getActivity() != null) {
            getActivity().setTitle(R.string.reports_title);
        }

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_reports_x,container,false);

        initRecylerView();

        return binding.getRoot();
    }

    private void initRecylerView() {
        // A title's index in this list is the position onItemClick receives: 0 movement, 1 km, 2
        // area, 3 performance, 4 sensor temperature, 5 sensor temperature summary. Reordering
        // these lines means reordering the switch cases too.
        ArrayList<String> reports = new ArrayList<>();
        reports.add(getString(R.string.reports_movement_title));
        reports.add(getString(R.string.reports_km_title));
        reports.add(getString(R.string.reports_area_title));
        reports.add(getString(R.string.reports_performance_title));
        reports.add(getString(R.string.reports_sensor_temp_title));
        reports.add(getString(R.string.reports_sensor_summary_temp_title));

        RecyclerView recyclerView = binding.reportsRv;
        ReportsAdapter adapter = new ReportsAdapter(getContext(),reports);
        // Registering this fragment as the listener is what routes row taps to onItemClick.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Each case swaps whatever is in fragment_container for a new report fragment and adds the
        // transaction to the back stack, so Back returns to this list. For example, position 3
        // opens ReportsPerformanceFragment. Any position outside 0 to 5 does nothing.
        switch (position){
            case 0:

                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsMovementFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();

                break;
            case 1:

                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsKmFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();

                break;
            case 2:

                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsAreaFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();

                break;
            case 3:

                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsPerformanceFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();

                break;
            case 4:

                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsTempSensorFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();

                break;
            case 5:
                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, ReportsTempSensorSummaryFragment.newInstance(), "TAG")
                        .addToBackStack("TAG")
                        .commit();
                break;
            default:
                break;
        }
    }
}
