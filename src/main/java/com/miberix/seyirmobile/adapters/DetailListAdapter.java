/*
 * Shows one vehicle's details as label/value rows in a RecyclerView. setData turns a Vehicle into
 * a fixed list of thirteen DetailItem rows, with labels from string resources via the application
 * context and values formatted in the default locale. It then refreshes the whole list. Each row
 * is bound through the detail_list_item_x data-binding layout, with alternating backgrounds.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.MiberixApplication;
import com.miberix.seyirmobile.databinding.DetailListItemXBinding;
import com.miberix.seyirmobile.model.DetailItem;
import com.miberix.seyirmobile.rest.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.MyViewHolder> implements DetailListBindableAdapter {
    /**
     * Empty until setData, so the list shows no rows before the first vehicle arrives.
     */
    private List<DetailItem> list = new ArrayList<>();
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public DetailListAdapter(Context context){
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void setData(Vehicle vehicle) {
        // A fresh list replaces the old one, so repeated calls never append rows.
        this.list = new ArrayList<>();
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.datatime),vehicle.getDataDateFormattedV3()));
        // The mask_speed resource supplies the speed format for both speed rows.
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.speed),String.format(Locale.getDefault(),MiberixApplication.getAppContext().getString(R.string.mask_speed),vehicle.getSpeed())));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.speed_max),String.format(Locale.getDefault(),MiberixApplication.getAppContext().getString(R.string.mask_speed),vehicle.getMaxSpeed())));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.total_km),vehicle.getTotalKm()));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.driver),vehicle.getDriverName()));
        // "%%" prints a literal percent sign before the level rounded to a whole number, e.g. 42.6
        // shows as "% 43".
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.fuel_level),String.format(Locale.getDefault(),"%% %.0f",vehicle.getFuelLevel())));
        // Two decimals in the default locale, e.g. 3.456 shows as "3.46 lt", or "3,46 lt" in a
        // comma locale.
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.daily_consumption),String.format(Locale.getDefault(),"%.2f lt",vehicle.getDailyFuel())));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.engine_start),vehicle.getStartTimeFormatted()));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.engine_stop),vehicle.getStopTimeFormatted()));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.daily_km),String.format(Locale.getDefault(),"%.2f km",vehicle.getDailyKmFormatted())));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.daily_work),vehicle.getDailyWork()));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.daily_drive),vehicle.getDailyDriveTime()));
        list.add(new DetailItem(MiberixApplication.getAppContext().getString(R.string.daily_idle),vehicle.getDailyIdleTime()));
        // The whole set is redrawn, since every row may change.
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        DetailListItemXBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.detail_list_item_x, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Even positions are white and odd ones light grey, which gives striped rows.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        holder.binding.setItems(list.get(position));
        // Binds now instead of on the next frame, so a recycled row never shows the previous item.
        holder.binding.executePendingBindings();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final DetailListItemXBinding binding;

        MyViewHolder(DetailListItemXBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
