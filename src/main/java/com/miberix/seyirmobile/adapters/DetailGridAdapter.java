/*
 * Turns a list of detail items into grid cells. Each getView call reuses the binding attached to a
 * recycled view when there is one and otherwise inflates a new cell, then binds the item at that
 * position and applies it at once.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.miberix.seyirmobile.databinding.DetailListItemXBinding;
import com.miberix.seyirmobile.model.DetailItem;

import java.util.List;

/**
 * Cells of the detail grid in a vehicle list row, one title/value cell per detail item.
 */
public class DetailGridAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    /**
     * Held by reference, so the caller's later edits to this list show up on the next getView.
     */
    private final List<DetailItem> items;

    public DetailGridAdapter(Context context, List<DetailItem> items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DetailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that carries no binding yields null here and falls through to inflation.
        DetailListItemXBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DetailListItemXBinding.inflate(layoutInflater, parent, false);
        }
        binding.setItems(items.get(position));
        // Applies the item now rather than on the next frame, so a reused cell never briefly shows
        // the previous item's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
