/*
 * Shows the reports menu and opens one report screen for each tapped row. onCreateView inflates or
 * reuses the layout, binds the rows, and checks the stored user host: when it contains neither of
 * two fixed strings, userType becomes 0 and rows 2 to 4 are hidden. Each row handler checks the
 * connection first, then replaces the frame_container content with its report fragment and adds it
 * to the back stack. Row 1 chooses between two fragments by userType.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

public class ReportsFragment extends Fragment {
    @BindView(R.id.rowReports2) TableRow rowReports2;
    @BindView(R.id.rowReports3) TableRow rowReports3;
    @BindView(R.id.rowReports4) TableRow rowReports4;

    private View v;
    private Fragment fragment;
    private GeneralHelper generalHelper;
    /**
     * Starts at 1 and is only ever set to 0, so once onCreateView clears it this instance keeps 0.
     */
    private int userType = 1;

    /**
     * Replacements use "SUB_LIST" as both tag and back stack name, so back returns to this menu.
     * If checkConnection fails, nothing opens.
     */
    @OnClick(R.id.rowReports1) public void setRowReports1(){
        if(generalHelper.checkConnection(v)){
            if (userType == 1){
                fragment = new ReportsMovingFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "SUB_LIST")
                        .addToBackStack("SUB_LIST")
                        .commit();
            } else {
                fragment = new ReportsMovingTekirdagFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, fragment, "SUB_LIST")
                        .addToBackStack("SUB_LIST")
                        .commit();
            }
        }
    }
    @OnClick(R.id.rowReports2)  public void setRowReports2(){
        if(generalHelper.checkConnection(v)){
            fragment = new ReportsKmFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment, "SUB_LIST")
                    .addToBackStack("SUB_LIST")
                    .commit();
        }
    }
    @OnClick(R.id.rowReports3)  public void setRowReports3(){
        if(generalHelper.checkConnection(v)){
            fragment = new ReportsAreaListFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment, "SUB_LIST")
                    .addToBackStack("SUB_LIST")
                    .commit();
        }
    }
    @OnClick(R.id.rowReports4)  public void setRowReports4(){
        if(generalHelper.checkConnection(v)){
            fragment = new ReportsPerformanceFragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment, "SUB_LIST")
                    .addToBackStack("SUB_LIST")
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent so the container can
        // add it again.
        if(v != null){
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_reports, container, false);
        }

        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.m3);

        // Created here, before any row can be tapped, so every handler can use it.
        generalHelper = new GeneralHelper(getActivity());
        RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        // The host is read from url_userKeys twice, once for each string. The rows are made
        // INVISIBLE rather than GONE, so they keep their place in the table.
        if(!requestURLGenerator.url_userKeys().get("userHost").contains("web.tracking.example") &&
                !requestURLGenerator.url_userKeys().get("userHost").contains("203.0.113.10")){
            userType = 0;
            rowReports2.setVisibility(View.INVISIBLE);
            rowReports3.setVisibility(View.INVISIBLE);
            rowReports4.setVisibility(View.INVISIBLE);
        }

        return v;
    }
}
