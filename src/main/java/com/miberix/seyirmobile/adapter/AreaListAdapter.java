/*
 * Backs a filterable list of AreaList items, each row showing only the task name. The adapter
 * keeps the full source list from the constructor and a filtered view that getCount, getItem and
 * getView read from. The Filter from getFilter builds a new view from the full list, and
 * publishResults swaps it in and asks the list to redraw. Both fields start as the same list
 * reference, so until a filter runs the adapter shows the source list itself.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.AreaList;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater mInflater;
    private final List<AreaList> mVehicleList;
    /**
     * Replaced as a whole by publishResults and not mutated in place, so the source list stays
     * intact for later filters.
     */
    private List<AreaList> mVehicleListFiltered;

    public AreaListAdapter(Context c,
                             List<AreaList> vehicles) {

        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mVehicleList = vehicles;
        mVehicleListFiltered = vehicles;
    }

    public int getCount() {
        return mVehicleListFiltered.size();
    }

    public AreaList getItem(int position) {
        return mVehicleListFiltered.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the ID, so an item's ID changes when a filter drops rows above it.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View lstView = convertView;

        // Reuses a recycled row when one is given; inflating against the parent with attachToRoot
        // false applies the parent's layout params without adding the view to it.
        if (lstView == null) {
            lstView = mInflater.inflate(R.layout.fragment_list_area_row,parent, false);
        }

        TextView areaName = lstView.findViewById(R.id.txtAreaName);

        AreaList selectedVehicle = mVehicleListFiltered.get(position);

        areaName.setText(selectedVehicle.get_TaskName());

        return lstView;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = mVehicleList;
                    results.count = mVehicleList.size();
                } else {
                    List<AreaList> filterResultsData = new ArrayList<>();
                    for (AreaList data : mVehicleList) {
                        // Case-insensitive substring match on the task name, so "dep" keeps a name
                        // containing "DEP".
                        if(data.get_TaskName().toUpperCase().contains(charSequence.toString().toUpperCase()))
                            filterResultsData.add(data);
                    }
                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering; the list is swapped before notifying so
                // the redraw sees the new count.
                mVehicleListFiltered = (List<AreaList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
