package com.miberix.seyirmobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.miberix.seyirmobile.databinding.ItemUserSpinnerXBinding;
import com.miberix.seyirmobile.rest.model.User;

import java.util.List;

/**
 * Rows of the header's user spinner, one per user in list order, so a spinner position is also an
 * index into the caller's list. The drop-down rows are the same views.
 */
public class UserSpinnerAdapter extends BaseAdapter {
    private final List<User> users;

    public UserSpinnerAdapter(List<User> users) {
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemUserSpinnerXBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = ItemUserSpinnerXBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        binding.setUser(users.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
