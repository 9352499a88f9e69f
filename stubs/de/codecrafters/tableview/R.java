// Stand-in for the R class the Android build writes for the de.codecrafters.tableview library's own
// resources. Its values are the app's merged ones (src/main/res/values/attrs_tableview.xml).
package de.codecrafters.tableview;

public final class R {

    public static final class styleable {
        public static final int[] SortableTableView = com.miberix.seyirmobile.R.styleable.SortableTableView;
        public static final int SortableTableView_tableView_columnCount =
                com.miberix.seyirmobile.R.styleable.SortableTableView_tableView_columnCount;
    }
}
