/*
 * Lists vehicle history rows bound through history_list_item_x and marks one row as selected.
 * setData and setSelected each replace state and refresh every row. A tap on a row reports its
 * adapter position to the listener given at construction.
 */
package com.miberix.seyirmobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.HistoryListItemXBinding;
import com.miberix.seyirmobile.rest.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.MyViewHolder> implements HistoryListBindableAdapter {
    private final HistoryListAdapterListener listener;
    /**
     * The passed list is stored without copying, so outside changes show after the next refresh.
     */
    private List<Vehicle> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Starts at 0, so the first row appears selected before any click.
     */
    private int selectedRow = 0;

    public HistoryListAdapter(HistoryListAdapterListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void setData(List<Vehicle> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void setSelected(int selectedRow){
        this.selectedRow = selectedRow;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        HistoryListItemXBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.history_list_item_x, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.setVehicle(list.get(position));
        // Only the row at selectedRow gets the selected state; recycled views have it cleared
        // here.
        holder.binding.getRoot().setSelected(position == selectedRow);
        holder.binding.executePendingBindings();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        final HistoryListItemXBinding binding;

        MyViewHolder(HistoryListItemXBinding binding) {
            // Click events have to be set on the root view
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps are ignored.
            if (listener != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onItemClicked(getAdapterPosition());
            }
        }
    }
    public interface HistoryListAdapterListener {
        void onItemClicked(int position);
    }
}
