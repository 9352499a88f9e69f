/*
 * Sets up a sortable table for area report rows. The two shorter constructors hand off to the
 * three-argument one, passing a null attribute set and the list view style. That constructor
 * installs the header labels, alternating row colours, sort arrows, fixed dp column widths and one
 * comparator per column. Each column position has to agree across the header order here, the cell
 * order in AreaReportTableDataAdapter and the comparator indexes below. The view sets no data
 * adapter itself, so rows appear only once one is attached.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ReportArea;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class AreaSortableReportView extends SortableTableView<ReportArea> {

    public AreaSortableReportView(Context context) {
        this(context, null);
    }

    public AreaSortableReportView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public AreaSortableReportView(Context context, AttributeSet attributes, int styleAttributes) {
        super(context, attributes, styleAttributes);

        // Columns 1 and 3 share the date label and columns 2 and 4 share the time label, so the
        // header alone does not tell entry from exit. Column 5 uses the work label while its cells
        // and comparator use duration.
        final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(
                context, R.string.reports_col_plate,
                R.string.reports_col_date,
                R.string.reports_col_time,
                R.string.reports_col_date,
                R.string.reports_col_time,
                R.string.reports_col_work,
                R.string.reports_col_consumption,
                R.string.reports_col_daily_km,
                R.string.reports_col_max_speed,
                R.string.reports_col_trailer,
                R.string.reports_col_odometer,
                R.string.reports_col_driver
        );
        simpleTableHeaderAdapter.setTextSize(15);
        simpleTableHeaderAdapter.setPaddings(15, 15, 0, 15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        // The header adapter is fully configured before it is installed.
        setHeaderAdapter(simpleTableHeaderAdapter);

        final int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        final int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);

        // Row colours alternate by row position, even rows using the first colour.
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));
        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // Sized for exactly 12 columns, indexes 0 to 11. Ten columns of 150 dp plus two of 200 dp
        // give a total table width of 1900 dp.
        final TableColumnDpWidthModel tableColumnModel = new TableColumnDpWidthModel(getContext(), 12);
        int columnWidth = 150;
        int lastColumnWidth = 200;
        tableColumnModel.setColumnWidth(0, columnWidth);
        tableColumnModel.setColumnWidth(1, columnWidth);
        tableColumnModel.setColumnWidth(2, columnWidth);
        tableColumnModel.setColumnWidth(3, columnWidth);
        tableColumnModel.setColumnWidth(4, columnWidth);
        tableColumnModel.setColumnWidth(5, columnWidth);
        tableColumnModel.setColumnWidth(6, columnWidth);
        tableColumnModel.setColumnWidth(7, columnWidth);
        tableColumnModel.setColumnWidth(8, columnWidth);
        tableColumnModel.setColumnWidth(9, columnWidth);
        tableColumnModel.setColumnWidth(10, lastColumnWidth);
        tableColumnModel.setColumnWidth(11, lastColumnWidth);
        setColumnModel(tableColumnModel);

        // Each index gets the comparator for the field that AreaReportTableDataAdapter shows in
        // that column; for example 5 is duration and 9 is damper.
        setColumnComparator(0, AreaComparators.getAreaVehicleComparator());
        setColumnComparator(1, AreaComparators.getAreaEntryDateComparator());
        setColumnComparator(2, AreaComparators.getAreaEntryTimeComparator());
        setColumnComparator(3, AreaComparators.getAreaExitDateComparator());
        setColumnComparator(4, AreaComparators.getAreaExitTimeComparator());
        setColumnComparator(5, AreaComparators.getAreaDurationComparator());
        setColumnComparator(6, AreaComparators.getAreaFuelComparator());
        setColumnComparator(7, AreaComparators.getAreaKmComparator());
        setColumnComparator(8, AreaComparators.getAreaMaxSpeedComparator());
        setColumnComparator(9, AreaComparators.getAreaDamperComparator());
        setColumnComparator(10, AreaComparators.getAreaOdometerComparator());
        setColumnComparator(11, AreaComparators.getAreaDriverComparator());

    }
}
