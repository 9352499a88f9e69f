// Stand-in for de.codecrafters.tableview.model.TableColumnDpWidthModel (SortableTableView library):
// column widths given in dp.
package de.codecrafters.tableview.model;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Unlike the library's, this stub extends no width-model base and getColumnWidth takes no table
 * width.
 */
public class TableColumnDpWidthModel {

    private static final int DEFAULT_WIDTH_DP = 100;

    private final float density;
    private final int columnCount;
    private final SparseIntArray widths = new SparseIntArray();

    public TableColumnDpWidthModel(Context context, int columnCount) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.columnCount = columnCount;
    }

    public void setColumnWidth(int columnIndex, int widthDp) {
        widths.put(columnIndex, widthDp);
    }

    public int getColumnCount() {
        return columnCount;
    }

    /** The width in pixels. */
    public int getColumnWidth(int columnIndex) {
        return Math.round(widths.get(columnIndex, DEFAULT_WIDTH_DP) * density);
    }
}
