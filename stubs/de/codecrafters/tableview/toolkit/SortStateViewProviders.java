// Stand-in for de.codecrafters.tableview.toolkit.SortStateViewProviders (SortableTableView library).
package de.codecrafters.tableview.toolkit;

import de.codecrafters.tableview.SortStateViewProvider;

public final class SortStateViewProviders {

    private SortStateViewProviders() {
    }

    /** Arrows in the header's text color: up when ascending, down when descending. */
    public static SortStateViewProvider brightArrows() {
        return ascending -> ascending ? "\u25B2" : "\u25BC";
    }
}
