/*
 * Shows groups as checkboxes, filters them by a case-insensitive name search, and collects the
 * user's choices. Checking or unchecking a box flips the checked flag on the GroupTbl row itself.
 * It also adds or removes that group, and its devices string, in the two public selection lists
 * that the owning dialog can read. Because the flag lives on the row object, the tick survives
 * scrolling and filtering.
 */
package com.miberix.seyirmobile.searchable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.tables.GroupTbl;

import java.util.ArrayList;
import java.util.List;

class GroupDialogAdapter extends RecyclerView.Adapter<GroupDialogAdapter.MyViewHolder> implements Filterable {

    /**
     * Holds one devices string per checked group, in the order the groups were checked. Removal
     * drops the first equal string.
     */
    public final ArrayList<String> selectedDevices = new ArrayList<>();
    public final List<GroupTbl> selectedGroups = new ArrayList<>();

    private final List<GroupTbl> mList;
    private List<GroupTbl> mListFiltered;

    GroupDialogAdapter(List<GroupTbl> groups, GroupDialogFragment.GroupAdapterListener mListener) {
        this.mList = groups;
        this.mListFiltered = groups;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_chekclist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GroupTbl group = mListFiltered.get(position);
        holder.name.setText(group.getGroupName());
        // The checkbox state comes from the model on every bind, so a recycled holder never keeps
        // the tick of an earlier row.
        holder.name.setChecked(group.isChecked());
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
                List<GroupTbl> resultList;
                // An empty query brings back every group along with its checked flag.
                if (charString.isEmpty()) {
                    resultList = mList;
                } else {
                    List<GroupTbl> filteredList = new ArrayList<>();
                    for (GroupTbl row : mList) {

                        // case-insensitive group name match

                        if (row.getGroupName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the visible list is replaced; mList and the selection lists stay as they
                // were, so choices made before filtering are kept.
                mListFiltered = (ArrayList<GroupTbl>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final CheckBox name;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dialog_checkbox);
            name.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // With no position the adapter is mid-refresh, so the click is ignored.
                if (position == RecyclerView.NO_POSITION) return;
                // The position indexes the filtered list, matching what onBindViewHolder showed.
                GroupTbl group = mListFiltered.get(position);
                // Example: checking group A adds A's devices string and A itself, and unchecking
                // it removes both again.
                if (group.isChecked()) {
                    group.setChecked(false);
                    selectedDevices.remove(group.getDevices());
                    selectedGroups.remove(group);
                } else {
                    group.setChecked(true);
                    selectedDevices.add(group.getDevices());
                    selectedGroups.add(group);
                }
            });
        }
    }
}
