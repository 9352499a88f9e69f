/*
 * Sortable table view for the sensor temperature summary report. Its constructor fixes the header,
 * row colours, sort arrows and per-column comparators. The seven header strings and seven
 * comparators use column indices 0 to 6, the same indices that
 * ReportSensorTemperatureSumDataAdapter switches on. A column that is added or moved must
 * therefore change in all three places.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportSensorTemperatureSumSortableView extends SortableTableView<ReportSensorTempSummary> {

    /**
     * The shorter constructors delegate down to the three-argument one, so the setup below runs
     * however the view is created. The default style is listViewStyle.
     */
    public ReportSensorTemperatureSumSortableView(final Context context) {
        this(context, null);
    }

    public ReportSensorTemperatureSumSortableView(final Context context, final AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportSensorTemperatureSumSortableView(final Context context, final AttributeSet attributes, final int styleAttributes) {
        super(context, attributes, styleAttributes);
        // Header titles are given in column order: resource n becomes the header of column n.
        final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(context, R.string.report_col_sensortempsum_date,
                R.string.report_col_sensortempsum_vehicle, R.string.report_col_sensortempsum_plate,
                R.string.report_col_sensortempsum_sensorInfo, R.string.report_col_sensortempsum_maxTemp, R.string.report_col_sensortempsum_minTemp,
                R.string.report_col_sensortempsum_ortTemp);
        simpleTableHeaderAdapter.setTextSize(15);
        simpleTableHeaderAdapter.setPaddings(15,15,0,15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        this.setHeaderAdapter(simpleTableHeaderAdapter);

        // Both colours are resolved from resources once here. Data rows then alternate between the
        // even and odd colour.
        final int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        final int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));

        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());


        // Each comparator is bound by index, so tapping header n sorts with comparator n. Columns
        // 4 to 6 therefore sort by the raw numbers, not by the formatted text shown in the cells.
        setColumnComparator(0, SensorTempSummaryComparators.getSensorTempSummaryDateComparator());
        setColumnComparator(1, SensorTempSummaryComparators.getSensorTempSummaryGroupNameComparator());
        setColumnComparator(2, SensorTempSummaryComparators.getSensorTempSummaryPlateComparator());
        setColumnComparator(3, SensorTempSummaryComparators.getSensorTempSummarySensorTitleComparator());
        setColumnComparator(4, SensorTempSummaryComparators.getSensorTempSummaryMaxTempComparator());
        setColumnComparator(5, SensorTempSummaryComparators.getSensorTempSummaryMinTempComparator());
        setColumnComparator(6, SensorTempSummaryComparators.getSensorTempSummaryAvgTempComparator());
    }
}
