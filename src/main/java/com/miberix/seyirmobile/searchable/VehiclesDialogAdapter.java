/*
 * Shows vehicles as plate labels in a RecyclerView, narrows them with a case-insensitive plate
 * search, and reports a tapped row through VehicledapterListener. The full list and the shown list
 * are held apart. The filter reads the full list and publishResults swaps in the shown one, so
 * view positions always index the shown list.
 */
package com.miberix.seyirmobile.searchable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.tables.VehicleTbl;

import java.util.ArrayList;
import java.util.List;

class VehiclesDialogAdapter extends RecyclerView.Adapter<VehiclesDialogAdapter.MyViewHolder> implements Filterable {

    /**
     * Unfiltered source; never reassigned, so each search starts from all rows.
     */
    private final List<VehicleTbl> mList;
    /**
     * Rows currently displayed; starts as the same list object as mList and is replaced by each
     * filter result.
     */
    private List<VehicleTbl> mListFiltered;
    private final VehiclesDialogFragment.VehicledapterListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            name.setOnClickListener(view1 -> {
                // The adapter position indexes mListFiltered, the displayed list; NO_POSITION
                // occurs while a change is waiting for layout, and such clicks are ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onVehicleSelected(mListFiltered.get(position));
                }
            });
        }
    }


    VehiclesDialogAdapter(List<VehicleTbl> mList, VehiclesDialogFragment.VehicledapterListener listener) {
        this.listener = listener;
        this.mList = mList;
        this.mListFiltered = mList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_dialog_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        VehicleTbl vehicle = mListFiltered.get(position);

        holder.name.setText(vehicle.getPlate());
    }

    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<VehicleTbl> result;
                if (charString.isEmpty()) {
                    result = mList;
                } else {
                    List<VehicleTbl> filteredList = new ArrayList<>();
                    for (VehicleTbl row : mList) {

                        // plate match
                        if (row.getPlate().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; replaces the shown rows and redraws the whole list.
                mListFiltered = (ArrayList<VehicleTbl>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
