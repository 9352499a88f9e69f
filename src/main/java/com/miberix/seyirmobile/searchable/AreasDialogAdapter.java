/*
 * Shows area rows from the local table in a RecyclerView and narrows them with a case-insensitive
 * name search. The full list and the visible filtered list start as the same reference, and the
 * Filter replaces only the filtered one. Binding, counting and click lookups all read the filtered
 * list, so a clicked position maps to the row the user sees. A tap on the name is passed to the
 * host's listener.
 */
package com.miberix.seyirmobile.searchable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.tables.AreaTbl;

import java.util.ArrayList;
import java.util.List;

class AreasDialogAdapter extends RecyclerView.Adapter<AreasDialogAdapter.MyViewHolder> implements Filterable {

    private final AreasDialogFragment.AreaAdapterListener listener;
    private final List<AreaTbl> mList;
    private List<AreaTbl> mListFiltered;

    AreasDialogAdapter(List<AreaTbl> areas, AreasDialogFragment.AreaAdapterListener mListener) {
        this.listener = mListener;
        this.mList = areas;
        // Starts with no filter applied, so every row is visible until the first search.
        this.mListFiltered = areas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_dialog_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AreaTbl area = mListFiltered.get(position);
        holder.name.setText(area.getName());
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
                List<AreaTbl> result;
                // An empty query restores the full list, for example after the search box is
                // cleared.
                if (charString.isEmpty()) {
                    result = mList;
                } else {
                    List<AreaTbl> filteredList = new ArrayList<>();
                    for (AreaTbl row : mList) {

                        // case-insensitive name match

                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering. For example, the query PARK against the
                // names Park A and Depot leaves one row, Park A.
                mListFiltered = (ArrayList<AreaTbl>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            name.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // Skips clicks that arrive while this holder has no adapter position, such as
                // during a data refresh.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onAreaSelected(mListFiltered.get(position));
                }
            });
        }
    }
}
