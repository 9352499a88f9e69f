// Stand-in for de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders (SortableTableView
// library).
package de.codecrafters.tableview.toolkit;

import android.graphics.drawable.ColorDrawable;

import de.codecrafters.tableview.TableDataRowBackgroundProvider;

public final class TableDataRowBackgroundProviders {

    private TableDataRowBackgroundProviders() {
    }

    /** Rows 0, 2, 4... get colorEven, the others colorOdd. */
    public static <T> TableDataRowBackgroundProvider<T> alternatingRowColors(int colorEven, int colorOdd) {
        return (rowIndex, rowData) -> new ColorDrawable(rowIndex % 2 == 0 ? colorEven : colorOdd);
    }
}
