/*
 * Lists Alarm items in a RecyclerView using a data-binding row layout, with text filtering on the
 * alarm title and content. The list passed to the constructor is held as the full source, and
 * filteredList starts as that same object. The Filter builds a subset from the source and swaps it
 * into filteredList in publishResults, then redraws. Binding, item count and click lookup all read
 * filteredList, so positions refer to the subset shown. Row taps go to the AlarmsAdapterListener.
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
import com.miberix.seyirmobile.databinding.NotificationListItemXBinding;
import com.miberix.seyirmobile.rest.model.Alarm;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * Full source for filtering. Being final, it stays the list given at construction.
     */
    private final List<Alarm> list;
    /**
     * Subset currently displayed. It is the same object as list until a non-empty query has been
     * published.
     */
    private List<Alarm> filteredList;
    /**
     * Receives row taps. When it is null, clicks are ignored.
     */
    private final AlarmsAdapterListener listener;
    private final int[] icons = new int[]{
            R.drawable.ic_fuel_grey600_24dp,
            R.drawable.ic_speedometer_grey600_24dp,
            R.drawable.ic_battery_alert_grey600_24dp,
            R.drawable.ic_bus_alert_grey600_24dp,
            R.drawable.ic_account_alert_outline_grey600_24dp,
            R.drawable.ic_oil_temperature_grey600_24dp
    };

    /**
     * Created lazily in onCreateViewHolder from the parent's context.
     */
    private LayoutInflater layoutInflater;

    public interface AlarmsAdapterListener {
        void onAlarmClicked(Alarm alarm);
    }

    /**
     * The caller's list is held by reference, so later changes the caller makes to it appear in
     * both the source and the initial shown list.
     */
    public NotificationAdapter(Context context, List<Alarm> list, AlarmsAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }

        NotificationListItemXBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.notification_list_item_x, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Alarm item = filteredList.get(i);
        // No executePendingBindings call follows, so the item is applied on the binding's next
        // scheduled pass rather than immediately.
        viewHolder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Alarm> result;
                // An empty query returns the source list itself, which restores every alarm.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    // This local shadows the field inside the else block. The field itself is only
                    // replaced in publishResults.
                    List<Alarm> filteredList = new ArrayList<>();
                    for (Alarm row : list) {
                        // Case-insensitive substring match on title or content; for example,
                        // "fuel" matches the title "Low Fuel". Both getters must return non-null
                        // strings, because toLowerCase is called on them.
                        if (row.getAlarmTitle().toLowerCase().contains(charString.toLowerCase())
                                || row.getAlarmContent().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // This reads the result, which either branch above has just set.
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result replaces the shown list, and every row is redrawn because any
                // position may have changed.
                filteredList = (ArrayList<Alarm>) filterResults.values;
                NotificationAdapter.this.notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final NotificationListItemXBinding binding;

        ViewHolder(@NonNull NotificationListItemXBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row acts as the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps arriving while the holder has no adapter position (NO_POSITION) are ignored.
            // Otherwise the alarm is taken from the filtered list, so it matches the row that was
            // tapped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onAlarmClicked(filteredList.get(position));
        }
    }
}
