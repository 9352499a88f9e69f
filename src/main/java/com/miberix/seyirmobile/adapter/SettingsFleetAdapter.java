/*
 * Shows rows from the local users table as fleet-name and user-name pairs for the settings screen,
 * reusing row views through a holder kept in the view tag. The active user still gets a row, but
 * it is bound with empty text rather than being removed from the list.
 */
package com.miberix.seyirmobile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.tbl_Users;

import java.util.List;

public class SettingsFleetAdapter extends ArrayAdapter<tbl_Users> {


    public SettingsFleetAdapter(Context context, List<tbl_Users> items) {
        super(context, R.layout.fragment_settings_fleet_row, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        UserHolder holder;

        if(row == null) {
            // With a null parent the root's XML layout parameters are dropped, so the list view
            // gives the row its default size.
            row = LayoutInflater.from(getContext()).inflate(R.layout.fragment_settings_fleet_row, null);
            holder = new UserHolder();

            holder.rowFleetName = (TextView) row.findViewById(R.id.txtRowFleetName);
            holder.rowUserName = (TextView) row.findViewById(R.id.txtRowUserName);

            row.setTag(holder);
        } else {
            holder = (UserHolder) row.getTag();
        }

        tbl_Users user = getItem(position);

        // Exclude the current fleet
        assert user != null;
        // Fields are filled only for users that are not active; the active user's row is cleared.
        if (!user.getUser_is_active()) {
            holder.rowUserName.setText(user.getUser_name());
            holder.rowFleetName.setText(user.getUser_fleet());
        } else {
            // Both fields are emptied because a recycled row may still show another user's name
            // and fleet.
            holder.rowUserName.setText("");
            holder.rowFleetName.setText("");
        }

        return row;

    }

    private static class UserHolder {
        TextView rowFleetName;
        TextView rowUserName;
    }
}
