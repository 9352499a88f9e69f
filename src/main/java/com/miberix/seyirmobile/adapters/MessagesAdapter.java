/*
 * Shows NavMessage items in a RecyclerView, one data-binding row per item, and lets the list be
 * narrowed by a text query. setData replaces both the full list and the shown list. The Filter
 * builds a subset of the full list in performFiltering, then swaps it into filteredMessages in
 * publishResults and redraws. Row count, binding and click lookup all read filteredMessages, so a
 * position refers to the subset currently shown. Row taps are passed to the listener given to the
 * constructor.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.MessageListItemXBinding;
import com.miberix.seyirmobile.rest.model.NavMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> implements Filterable, MessageListBindableAdapter {

    /**
     * Created on the first onCreateViewHolder call from the parent's context, then reused for
     * later rows.
     */
    private LayoutInflater layoutInflater;
    /**
     * Full, unfiltered list that the filter searches. It starts empty so the adapter can be shown
     * before setData.
     */
    private List<NavMessage> messages = new ArrayList<>();
    /**
     * Subset currently displayed. After setData or an empty query it is the very same list object
     * as messages.
     */
    private List<NavMessage> filteredMessages = new ArrayList<>();
    /**
     * Receives row taps. When it is null, clicks are ignored.
     */
    private final MessagesAdapterListener listener;

    public interface MessagesAdapterListener {
        void onMessageClicked(NavMessage message);
    }

    /**
     * Inflation uses the parent view's context in onCreateViewHolder rather than this argument.
     */
    public MessagesAdapter(Context context, MessagesAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Under android.widget.Filter, performFiltering runs on a worker thread and publishResults
        // runs on the UI thread, so only publishResults touches the displayed list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<NavMessage> result;
                // An empty query returns the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = messages;
                } else {
                    List<NavMessage> filteredList = new ArrayList<>();
                    for (NavMessage row : messages) {
                        // Case-insensitive substring match on either the message text or the
                        // vehicle; for example, the query "ANK" matches the vehicle "34 ank 12".
                        // Both getters must return non-null strings, because toLowerCase is called
                        // on them.
                        if (row.getMessage().toLowerCase().contains(charString.toLowerCase())
                                || row.getVehicle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result and redraws every row, since any number of positions may
                // have shifted.
                filteredMessages = (ArrayList<NavMessage>) filterResults.values;
                MessagesAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void setData(List<NavMessage> messages) {
        // A null argument is ignored, so the current rows stay on screen.
        if (messages != null) {
            this.messages = messages;
            this.filteredMessages = messages;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return filteredMessages.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }

        MessageListItemXBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.message_list_item_x, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // executePendingBindings applies the new message at once, so a recycled row never shows
        // the previous item's values for a frame.
        myViewHolder.binding.setMessage(filteredMessages.get(i));
        myViewHolder.binding.executePendingBindings();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final MessageListItemXBinding binding;

        MyViewHolder(MessageListItemXBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The whole row is the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while the holder is not bound to a position,
            // and such taps are dropped. The item is read from filteredMessages so that it matches
            // the row that was tapped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onMessageClicked(filteredMessages.get(position));
        }
    }
}
