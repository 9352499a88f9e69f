// Stand-in for de.codecrafters.tableview.TableDataAdapter (SortableTableView library): gives the
// table one row per item of its list, each row built from getCellView.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class TableDataAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;
    SortableTableView<T> table;

    public TableDataAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** The view of one cell, or null for an empty cell. */
    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);

    public T getRowData(int rowIndex) {
        return data.get(rowIndex);
    }

    /** The rows in the order shown; sorting the table reorders this list. */
    public List<T> getData() {
        return data;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        for (int column = 0; column < table.getColumnCount(); column++) {
            View cell = getCellView(position, column, row);
            row.addView(cell != null ? cell : new View(context), table.getCellLayoutParams(column));
        }
        if (table.dataRowBackgroundProvider != null) {
            row.setBackground(table.dataRowBackgroundProvider.getRowBackground(position, getRowData(position)));
        }
        return row;
    }
}
