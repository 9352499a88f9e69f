// Stand-in for the row background provider type of de.codecrafters.tableview (SortableTableView).
package de.codecrafters.tableview;

import android.graphics.drawable.Drawable;

public interface TableDataRowBackgroundProvider<T> {

    Drawable getRowBackground(int rowIndex, T rowData);
}
