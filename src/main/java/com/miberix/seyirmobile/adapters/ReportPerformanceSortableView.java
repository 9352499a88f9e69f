/*
 * Sets up the sortable table for ReportPerformance rows. The one- and two-argument constructors
 * chain to the three-argument one with the list-view style. That constructor installs sixteen
 * header labels, white header styling, alternating row colors, sort arrows, a fixed width for
 * every column and one comparator per column from PerformanceComparators. Position i in the header
 * array, the width model and the comparator calls all describe the column that
 * ReportPerformanceDataAdapter renders at case i, so a change to one list needs the same change in
 * the others.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportPerformance;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportPerformanceSortableView extends SortableTableView<ReportPerformance> {

    public ReportPerformanceSortableView(Context context) {
        this(context, null);
    }

    public ReportPerformanceSortableView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportPerformanceSortableView(Context context, AttributeSet attributes, int styleResource) {
        super(context, attributes, styleResource);

        // Labels repeat: report_col_worktime appears at indexes 6, 10, 12 and 14, and
        // report_col_consumption at 7, 11, 13 and 15. The drive, idle and pto pairs therefore
        // share headings with the work-time pair and are told apart only by position.
        final int[] headers = new int[] {
                R.string.report_col_plate,
                R.string.report_col_date,
                R.string.report_col_avg_speed,
                R.string.report_col_max_speed,
                R.string.report_col_avg_engine_speed,
                R.string.report_col_max_engine_speed,
                R.string.report_col_worktime,
                R.string.report_col_consumption,
                R.string.report_col_km,
                R.string.report_col_avg,
                R.string.report_col_worktime,
                R.string.report_col_consumption,
                R.string.report_col_worktime,
                R.string.report_col_consumption,
                R.string.report_col_worktime,
                R.string.report_col_consumption
        };

        // These header settings apply equally to all sixteen header cells.
        SimpleTableHeaderAdapter headerAdapter = new SimpleTableHeaderAdapter(context, headers);
        headerAdapter.setTextSize(15);
        headerAdapter.setPaddings(15, 15, 0, 15);
        headerAdapter.setTypeface(Typeface.NORMAL);
        headerAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(headerAdapter);

        // Row backgrounds alternate between the even and odd table colors read from resources for
        // this context.
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(ContextCompat.getColor(context, R.color.table_data_row_even),ContextCompat.getColor(context, R.color.table_data_row_odd)));
        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // Sixteen columns match the sixteen headers and the sixteen cases of the data adapter.
        // Column 0, the plate, is 150 wide and the other fifteen are 125, giving 150 + 15 × 125 =
        // 2025 in all.
        TableColumnDpWidthModel columnModel = new TableColumnDpWidthModel(getContext(), 16);
        columnModel.setColumnWidth(0, 150);
        columnModel.setColumnWidth(1, 125);
        columnModel.setColumnWidth(2, 125);
        columnModel.setColumnWidth(3, 125);
        columnModel.setColumnWidth(4, 125);
        columnModel.setColumnWidth(5, 125);
        columnModel.setColumnWidth(6, 125);
        columnModel.setColumnWidth(7, 125);
        columnModel.setColumnWidth(8, 125);
        columnModel.setColumnWidth(9, 125);
        columnModel.setColumnWidth(10, 125);
        columnModel.setColumnWidth(11, 125);
        columnModel.setColumnWidth(12, 125);
        columnModel.setColumnWidth(13, 125);
        columnModel.setColumnWidth(14, 125);
        columnModel.setColumnWidth(15, 125);
        setColumnModel(columnModel);

        // Each comparator sits at the index of the adapter case it sorts. For example, index 10
        // gets the drive-time comparator and index 11 the drive-consumption one, matching the
        // adapter's getDriveTime and getDriveTotalFuel cases.
        setColumnComparator(0, PerformanceComparators.getPerformanceVehicleComparator());
        setColumnComparator(1, PerformanceComparators.getPerformanceDateComparator());
        setColumnComparator(2, PerformanceComparators.getPerformanceAvgSpeedComparator());
        setColumnComparator(3, PerformanceComparators.getPerformanceMaxSpeedComparator());
        setColumnComparator(4, PerformanceComparators.getPerformanceAvgEngineSpeedComparator());
        setColumnComparator(5, PerformanceComparators.getPerformanceMaxEngineSpeedComparator());
        setColumnComparator(6, PerformanceComparators.getPerformanceWorkComparator());
        setColumnComparator(7, PerformanceComparators.getPerformanceConsumptionComparator());
        setColumnComparator(8, PerformanceComparators.getPerformanceOdometerComparator());
        setColumnComparator(9, PerformanceComparators.getPerformanceAvgComparator());
        setColumnComparator(10, PerformanceComparators.getPerformanceDriveTimeComparator());
        setColumnComparator(11, PerformanceComparators.getPerformanceDriveConsumptionComparator());
        setColumnComparator(12, PerformanceComparators.getPerformanceIdleTimeComparator());
        setColumnComparator(13, PerformanceComparators.getPerformanceIdleConsumptionComparator());
        setColumnComparator(14, PerformanceComparators.getPerformancePtoTimeComparator());
        setColumnComparator(15, PerformanceComparators.getPerformancePtoConsumptionComparator());

    }
}
