/*
 * Binds search-suggestion rows from a cursor to a plate label and reports the tapped row's device
 * id through VehicleCursorListener.
 */
package com.miberix.seyirmobile.searchable;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.miberix.seyirmobile.R;

public class VehiclesCursorAdapter extends CursorAdapter {
    private final LayoutInflater mLayoutInflater;
    private final VehicleCursorListener listener;

    public VehiclesCursorAdapter(Context context, Cursor cursor, VehicleCursorListener listener) {

        // false turns off auto-requery, so content changes do not requery this cursor.
        super(context,cursor,false);
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.cursor_item_layout,parent,false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The cursor must expose plate and device_id columns; getColumnIndex returns -1 for a
        // missing one.
        String plate = cursor.getString(cursor.getColumnIndex("plate"));
        TextView plateView = view.findViewById(R.id.search_plate);
        plateView.setText(plate);

        int deviceId = cursor.getInt(cursor.getColumnIndex("device_id"));
        // Views are recycled and rebound, so the id is kept in the tag and read at click time; the
        // click reports the row bound last.
        view.setTag(deviceId);

        view.setOnClickListener(v -> listener.onClickSuggested((Integer)v.getTag()));
    }


    public interface VehicleCursorListener {
        void onClickSuggested(int deviceId);
    }
}
