/*
 * Sets up the sortable table that shows ReportMovement rows. The shorter constructors chain to the
 * three-argument one. It installs ten header labels, white header styling, alternating row colors,
 * sort arrows, fixed column widths and one comparator from MovementComparators per column. Index i
 * in the header array, the width model and setColumnComparator all refer to the column that
 * ReportMovementDataAdapter renders at case i. The three lists must therefore be changed together.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportMovement;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportMovementSortableView extends SortableTableView<ReportMovement> {

    public ReportMovementSortableView(Context context) {
        this(context, null);
    }

    public ReportMovementSortableView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportMovementSortableView(Context context, AttributeSet attributes, int styleResource) {
        super(context, attributes, styleResource);

        // In the data adapter, column 5 (labeled odometer) shows getTotalKm, column 6
        // (consumption) shows getTotalFuel and column 7 (depot) shows getFuelLevel.
        final int[] headers = new int[] {
                R.string.report_col_status,
                R.string.report_col_trailer,
                R.string.report_col_speed,
                R.string.report_col_engine_speed,
                R.string.report_col_time,
                R.string.report_col_odometer,
                R.string.report_col_consumption,
                R.string.report_col_depot,
                R.string.report_col_driver,
                R.string.report_col_address
        };

        // Header text size, paddings, typeface and color apply to all ten header cells alike.
        SimpleTableHeaderAdapter headerAdapter = new SimpleTableHeaderAdapter(context, headers);
        headerAdapter.setTextSize(15);
        headerAdapter.setPaddings(15, 15, 0, 15);
        headerAdapter.setTypeface(Typeface.NORMAL);
        headerAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(headerAdapter);

        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(ContextCompat.getColor(context, R.color.table_data_row_even),ContextCompat.getColor(context, R.color.table_data_row_odd)));
        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // The model is created for ten columns to match the ten headers. Any column index outside
        // 0 to 9 passed to it or to setColumnComparator would not correspond to a rendered column.
        TableColumnDpWidthModel columnModel = new TableColumnDpWidthModel(getContext(), 10);
        // The status icon column is the narrowest at 100; the driver column gets 200 and the
        // address column 300. The total is 100 + 7 × 125 + 200 + 300 = 1475.
        columnModel.setColumnWidth(0, 100);
        columnModel.setColumnWidth(1, 125);
        columnModel.setColumnWidth(2, 125);
        columnModel.setColumnWidth(3, 125);
        columnModel.setColumnWidth(4, 125);
        columnModel.setColumnWidth(5, 125);
        columnModel.setColumnWidth(6, 125);
        columnModel.setColumnWidth(7, 125);
        columnModel.setColumnWidth(8, 200);
        columnModel.setColumnWidth(9, 300);
        setColumnModel(columnModel);

        // Index 0 sorts the status icon column, whose cell shows only a colored dot.
        setColumnComparator(0, MovementComparators.getMovingProducerComparator());
        setColumnComparator(1, MovementComparators.getMovingTrailerComparator());
        setColumnComparator(2, MovementComparators.getMovingSpeedComparator());
        setColumnComparator(3, MovementComparators.getMovingCycleComparator());
        setColumnComparator(4, MovementComparators.getMovingDateComparator());
        setColumnComparator(5, MovementComparators.getMovingKmComparator());
        setColumnComparator(6, MovementComparators.getMovingFuelComparator());
        setColumnComparator(7, MovementComparators.getMovingFuelLevelComparator());
        setColumnComparator(8, MovementComparators.getMovingDriverComparator());
        setColumnComparator(9, MovementComparators.getMovingAdressComparator());

    }
}
