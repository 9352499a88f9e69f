// Stand-in for the header sort state provider type of de.codecrafters.tableview (SortableTableView).
package de.codecrafters.tableview;

public interface SortStateViewProvider {

    /** Text shown next to the header of the column the rows are sorted by. */
    CharSequence getSortStateText(boolean ascending);
}
