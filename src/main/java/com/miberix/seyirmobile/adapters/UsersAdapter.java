/*
 * Shows User rows in a RecyclerView through data binding and reports row taps and delete-button
 * taps to one UsersAdapterListener. setUserListData swaps in a whole new list and triggers a full
 * refresh. onCreateViewHolder inflates user_list_item_x, and onBindViewHolder hands the row's User
 * to its binding. Both kinds of tap go through MyViewHolder.onClick, which finds the User by the
 * holder's current adapter position.
 */
package com.miberix.seyirmobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.UserListItemXBinding;
import com.miberix.seyirmobile.rest.model.User;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.MyViewHolder> implements UserListBindableAdapter{
    /**
     * Starts empty so that getItemCount returns 0 before any data is set.
     */
    private List<User> users = new ArrayList<>();
    private final UsersAdapterListener listener;
    private LayoutInflater layoutInflater;

    public UsersAdapter(UsersAdapterListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void setUserListData(List<User> itemList) {
        // The caller's list object itself is kept, so later changes to it reach the adapter
        // without any notification. A null list makes getItemCount throw.
        users = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        UserListItemXBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.user_list_item_x, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.setUser(users.get(position));
        // executePendingBindings applies the new User at once, so a recycled row shows it before
        // layout instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final UserListItemXBinding binding;

        MyViewHolder(UserListItemXBinding b) {
            super(b.getRoot());
            binding = b;
            b.getRoot().setOnClickListener(this);
            binding.deleteUser.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or a
            // layout is pending. Skipping that case avoids users.get(-1).
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The delete button shares this handler with the whole row, so its view id decides
                // which listener method runs.
                if (v.getId() == R.id.delete_user) {
                    listener.onUserDeleteClicked(users.get(position));
                } else {
                    listener.onUserClicked(users.get(position));
                }
            }
        }

    }

    public interface UsersAdapterListener {
        void onUserClicked(User item);
        void onUserDeleteClicked(User item);
    }
}
