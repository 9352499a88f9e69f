/*
 * Configures a sortable table that shows one ReportPerformance object per row. The one- and
 * two-argument constructors both delegate to the three-argument constructor, so all setup happens
 * there. That constructor installs a white header with sixteen labels, alternating row colours,
 * sort arrows, sixteen column widths and one comparator per column. Header labels, widths and
 * comparators are matched to columns only by their index from 0 to 15. Any change to the set of
 * columns therefore has to update the label array, the column count, the width calls and the
 * comparator calls together.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ReportPerformance;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class PerformanceSortableReportView extends SortableTableView<ReportPerformance> {

    /**
     * Used when the view is built in code: passes null attributes, so all styling comes from the
     * default style and the setup below.
     */
    public PerformanceSortableReportView(Context context) {
        this(context, null);
    }

    /**
     * Used when the view is inflated from XML, with the platform list-view style as the default
     * style attribute.
     */
    public PerformanceSortableReportView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    /**
     * The other constructors funnel into this one. Styling, column sizes and sorting are applied
     * here after the superclass has been initialised.
     */
    public PerformanceSortableReportView(Context context, AttributeSet attributes, int styleAttributes) {
        super(context, attributes, styleAttributes);

        // Each label's position in this array is the header column it names, for sixteen columns
        // in all. The worktime and consumption labels appear four times, at columns 6/7, 10/11,
        // 12/13 and 14/15, so those columns look the same in the header and differ only by the
        // comparator bound to them below.
        final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(context, new int[]{R.string.reports_col_plate, R.string.reports_col_date, R.string.reports_col_avg_speed, R.string.reports_col_max_speed, R.string.reports_col_avg_engine_speed, R.string.reports_col_max_engine_speed, R.string.reports_col_worktime, R.string.reports_col_consumption, R.string.reports_col_km, R.string.reports_col_avg, R.string.reports_col_worktime, R.string.reports_col_consumption, R.string.reports_col_worktime, R.string.reports_col_consumption, R.string.reports_col_worktime, R.string.reports_col_consumption});
        simpleTableHeaderAdapter.setTextSize(15);
        // Header text gets 15 units of padding on three sides and none on the remaining side.
        simpleTableHeaderAdapter.setPaddings(15, 15, 0, 15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(simpleTableHeaderAdapter);

        // Colours are resolved through ContextCompat so the lookup works the same across API
        // levels. The provider alternates these two colours between even and odd data rows.
        final int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        final int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));
        // Shows sort-direction arrows in the headers of columns that have a comparator.
        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // The count of 16 must equal the number of header labels and comparator columns. Widths
        // are in dp: 150 for the first column plus 15 × 125 for the rest gives a total table width
        // of 2025 dp.
        TableColumnDpWidthModel tableColumnModel = new TableColumnDpWidthModel(getContext(), 16);
        tableColumnModel.setColumnWidth(0, 150);
        tableColumnModel.setColumnWidth(1, 125);
        tableColumnModel.setColumnWidth(2, 125);
        tableColumnModel.setColumnWidth(3, 125);
        tableColumnModel.setColumnWidth(4, 125);
        tableColumnModel.setColumnWidth(5, 125);
        tableColumnModel.setColumnWidth(6, 125);
        tableColumnModel.setColumnWidth(7, 125);
        tableColumnModel.setColumnWidth(8, 125);
        tableColumnModel.setColumnWidth(9, 125);
        tableColumnModel.setColumnWidth(10, 125);
        tableColumnModel.setColumnWidth(11, 125);
        tableColumnModel.setColumnWidth(12, 125);
        tableColumnModel.setColumnWidth(13, 125);
        tableColumnModel.setColumnWidth(14, 125);
        tableColumnModel.setColumnWidth(15, 125);
        setColumnModel(tableColumnModel);

        // Registering a comparator makes that header column sortable by it. All sixteen columns
        // get one here, and each index must match the header label at the same position, for
        // example index 8 (km label) uses the odometer comparator and index 9 uses the average
        // comparator.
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
