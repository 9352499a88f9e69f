/*
 * Sets up the sortable table for ReportSensorTemp rows. The shorter constructors delegate to the
 * three-argument one with the list-view style. That constructor installs eight header labels,
 * white header styling, alternating row colors, sort arrows and one comparator per column from
 * SensorTempComparators. No column width model is set here. Header positions and comparator
 * indexes must match the eight cases of ReportSensorTemperatureDataAdapter.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportSensorTemp;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportSensorTemperatureSortableView extends SortableTableView<ReportSensorTemp> {

    public ReportSensorTemperatureSortableView(Context context) {
        this(context, null);
    }

    public ReportSensorTemperatureSortableView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportSensorTemperatureSortableView(Context context, AttributeSet attributes, int styleResource) {
        super(context, attributes, styleResource);

        // Order matters: index 2 is the time part split from getDataTimeTime, and indexes 5 and 6
        // are the T1 and T2 readings.
        final int[] headers = new int[] {
                R.string.report_col_status,
                R.string.report_col_date,
                R.string.report_col_time,
                R.string.report_col_km,
                R.string.report_col_speed,
                R.string.report_col_sensor_temp,
                R.string.report_col_sensor_temp_2,
                R.string.report_col_address
        };

        SimpleTableHeaderAdapter headerAdapter = new SimpleTableHeaderAdapter(context, headers);
        headerAdapter.setTextSize(15);
        headerAdapter.setPaddings(15, 15, 0, 15);
        headerAdapter.setTypeface(Typeface.NORMAL);
        headerAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(headerAdapter);

        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(ContextCompat.getColor(context, R.color.table_data_row_even),ContextCompat.getColor(context, R.color.table_data_row_odd)));
        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());
        // Index 0 sorts the status column, whose cells show only a colored dot.
        setColumnComparator(0, SensorTempComparators.VehicleStatusComparator());
        setColumnComparator(1, SensorTempComparators.getDateProducerComparator());
        setColumnComparator(2, SensorTempComparators.getTimeProducerComparator());
        setColumnComparator(3, SensorTempComparators.getKmProducerComparator());
        setColumnComparator(4, SensorTempComparators.getSpeedProducerComparator());
        setColumnComparator(5, SensorTempComparators.getT1ProducerComparator());
        setColumnComparator(6, SensorTempComparators.getT2ProducerComparator());
        setColumnComparator(7, SensorTempComparators.getAddressProducerComparator());
    }
}
