// Stand-in for de.codecrafters.tableview.SortableTableView (SortableTableView library): a header row
// and a list of data rows; clicking a header sorts the rows by that column's comparator, clicking it
// again reverses the order.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;

import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

public class SortableTableView<T> extends LinearLayout {

    private final LinearLayout headerView;
    private final ListView dataView;
    private final SparseArray<Comparator<T>> comparators = new SparseArray<>();
    private int columnCount;
    private TableColumnDpWidthModel columnModel;
    private SimpleTableHeaderAdapter headerAdapter;
    private SortStateViewProvider sortStateViewProvider;
    TableDataRowBackgroundProvider<? super T> dataRowBackgroundProvider;
    private TableDataAdapter<T> dataAdapter;
    private int sortedColumn = -1;
    private boolean ascending;

    public SortableTableView(Context context) {
        this(context, null);
    }

    public SortableTableView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public SortableTableView(Context context, AttributeSet attributes, int styleAttributes) {
        super(context, attributes, styleAttributes);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attributes, R.styleable.SortableTableView);
        columnCount = array.getInt(R.styleable.SortableTableView_tableView_columnCount, 4);
        array.recycle();

        headerView = new LinearLayout(context);
        TypedValue primary = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true)) {
            headerView.setBackgroundColor(primary.data);
        }
        addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dataView = new ListView(context);
        addView(dataView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        renderHeader();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        renderHeader();
    }

    public void setColumnModel(TableColumnDpWidthModel columnModel) {
        this.columnModel = columnModel;
        setColumnCount(columnModel.getColumnCount());
    }

    public void setHeaderAdapter(SimpleTableHeaderAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
        renderHeader();
    }

    public void setHeaderSortStateViewProvider(SortStateViewProvider provider) {
        this.sortStateViewProvider = provider;
        renderHeader();
    }

    public void setDataRowBackgroundProvider(TableDataRowBackgroundProvider<? super T> provider) {
        this.dataRowBackgroundProvider = provider;
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
    }

    public void setColumnComparator(int columnIndex, Comparator<T> comparator) {
        comparators.put(columnIndex, comparator);
    }

    public void setDataAdapter(TableDataAdapter<T> dataAdapter) {
        this.dataAdapter = dataAdapter;
        dataAdapter.table = this;
        sortedColumn = -1;
        dataView.setAdapter(dataAdapter);
        renderHeader();
    }

    public TableDataAdapter<T> getDataAdapter() {
        return dataAdapter;
    }

    LayoutParams getCellLayoutParams(int columnIndex) {
        if (columnModel == null) {
            return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        }
        return new LayoutParams(columnModel.getColumnWidth(columnIndex), LayoutParams.WRAP_CONTENT);
    }

    private void sortBy(int columnIndex) {
        Comparator<T> comparator = comparators.get(columnIndex);
        if (comparator == null || dataAdapter == null) {
            return;
        }
        ascending = columnIndex != sortedColumn || !ascending;
        sortedColumn = columnIndex;
        Collections.sort(dataAdapter.getData(), ascending ? comparator : Collections.reverseOrder(comparator));
        dataAdapter.notifyDataSetChanged();
        renderHeader();
    }

    private void renderHeader() {
        headerView.removeAllViews();
        for (int column = 0; column < columnCount; column++) {
            final int columnIndex = column;
            LinearLayout cell = new LinearLayout(getContext());
            View title = headerAdapter != null ? headerAdapter.getHeaderView(column, cell) : new View(getContext());
            cell.addView(title);
            // The sort state shows as text, and only beside the sorted column's header, unlike the
            // library, whose provider gives a drawable resource for each column's state: sortable,
            // not sortable, ascending or descending.
            if (column == sortedColumn && sortStateViewProvider != null) {
                TextView state = new TextView(getContext());
                state.setText(sortStateViewProvider.getSortStateText(ascending));
                if (title instanceof TextView) {
                    state.setTextColor(((TextView) title).getCurrentTextColor());
                }
                cell.addView(state);
            }
            cell.setOnClickListener(v -> sortBy(columnIndex));
            headerView.addView(cell, getCellLayoutParams(column));
        }
    }
}
