/*
 * Configures a sortable table of ReportArea rows entirely at construction. It sets a header of ten
 * string-resource titles, alternating row colours, arrow sort indicators, fixed dp column widths
 * and one comparator per column. The one- and two-argument constructors delegate to the
 * three-argument one, so a view inflated from XML and one built in code get the same setup. Cell
 * contents are drawn by a data adapter such as ReportAreaDataAdapter, using the same column
 * indices.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportArea;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportAreaSortableView extends SortableTableView<ReportArea> {

    public ReportAreaSortableView(Context context) {
        this(context, null);
    }

    public ReportAreaSortableView(Context context, AttributeSet attributes) {
        // Without an XML style attribute, the platform's list view style is used as the default.
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportAreaSortableView(Context context, AttributeSet attributes, int styleAttributes) {
        super(context, attributes, styleAttributes);

        // Header titles are given in column order 0–9, matching the widths and comparators set
        // below.
        SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(context,
                R.string.report_col_plate, R.string.report_col_entry_title, R.string.report_col_exit_title,
                R.string.report_col_work, R.string.report_col_consumption, R.string.report_col_daily_km,
                R.string.report_col_max_speed, R.string.report_col_trailer, R.string.report_col_odometer,
                R.string.report_col_driver);

        simpleTableHeaderAdapter.setTextSize(15);
        simpleTableHeaderAdapter.setPaddings(15, 15, 0, 15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(simpleTableHeaderAdapter);

        int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);
        // Even and odd data rows get the two colours in turn.
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));

        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // Declares ten columns, so every index set below must lie between 0 and 9.
        TableColumnDpWidthModel columnModel = new TableColumnDpWidthModel(getContext(), 10);

        // Widths are in dp and total 1700 dp; for example, on a 320 dpi screen, 150 dp comes to
        // 300 pixels.
        columnModel.setColumnWidth(0, 150);
        columnModel.setColumnWidth(1, 200);
        columnModel.setColumnWidth(2, 200);
        columnModel.setColumnWidth(3, 150);
        columnModel.setColumnWidth(4, 150);
        columnModel.setColumnWidth(5, 150);
        columnModel.setColumnWidth(6, 150);
        columnModel.setColumnWidth(7, 150);
        columnModel.setColumnWidth(8, 200);
        columnModel.setColumnWidth(9, 200);

        setColumnModel(columnModel);

        // Each comparator is bound to the column index of its header, so choosing a header sorts
        // rows with the matching AreaComparators comparator.
        setColumnComparator(0, AreaComparators.getAreaVehicleComparator());
        setColumnComparator(1, AreaComparators.getAreaEntryDateComparator());
        setColumnComparator(2, AreaComparators.getAreaExitDateComparator());
        setColumnComparator(3, AreaComparators.getAreaDurationComparator());
        setColumnComparator(4, AreaComparators.getAreaFuelComparator());
        setColumnComparator(5, AreaComparators.getAreaKmComparator());
        setColumnComparator(6, AreaComparators.getAreaMaxSpeedComparator());
        setColumnComparator(7, AreaComparators.getAreaDamperComparator());
        setColumnComparator(8, AreaComparators.getAreaOdometerComparator());
        setColumnComparator(9, AreaComparators.getAreaDriverComparator());
    }
}
