/*
 * Configures the sortable moving-report table: nine header titles, alternating row colours, bright
 * sort arrows, a fixed dp width for each column and one comparator per column from
 * MovingComparators. The constructor chain sends creation from both code and XML into the
 * three-argument constructor, so the setup runs the same way on every path. Column indexes are
 * shared with MovingReportTableDataAdapter.getCellView, so adding or moving a column means
 * changing the header list, the width model, the comparator wiring and the adapter's switch
 * together.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ReportMoving;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class MovingSortableReportView extends SortableTableView<ReportMoving>
{
    public MovingSortableReportView(Context context)
    {
        this(context, null);
    }

    public MovingSortableReportView(Context context, AttributeSet attributes)
    {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public MovingSortableReportView(Context context, AttributeSet attributes, int styleAttributes)
    {
        super(context, attributes, styleAttributes);

        // Nine titles in the same order as the adapter's columns 0 to 8, with status first and
        // address last.
        final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(context,
                R.string.reports_col_status, R.string.reports_col_speed, R.string.reports_col_engine_speed,
                R.string.reports_col_date, R.string.reports_col_odometer, R.string.reports_col_consumption, R.string.reports_col_depot,
                 R.string.reports_col_driver, R.string.reports_col_address);
        simpleTableHeaderAdapter.setTextSize(15);
        simpleTableHeaderAdapter.setPaddings(15, 15, 0, 15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(simpleTableHeaderAdapter);

        final int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        final int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);
        // Even and odd rows alternate between the two resource colours read just above.
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));

        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // The model is created for 9 columns and its widths, given in dp, total 1425 dp; the
        // address column is the widest at 300.
        TableColumnDpWidthModel tableColumnModel = new TableColumnDpWidthModel(getContext(), 9);
        tableColumnModel.setColumnWidth(0, 100);
        tableColumnModel.setColumnWidth(1, 125);
        tableColumnModel.setColumnWidth(2, 125);
        tableColumnModel.setColumnWidth(3, 200);
        tableColumnModel.setColumnWidth(4, 125);
        tableColumnModel.setColumnWidth(5, 125);
        tableColumnModel.setColumnWidth(6, 125);
        tableColumnModel.setColumnWidth(7, 200);
        tableColumnModel.setColumnWidth(8, 300);
        setColumnModel(tableColumnModel);

        // Comparator i matches header i, so the status column, which shows an icon, sorts by its
        // underlying status string.
        setColumnComparator(0, MovingComparators.getMovingProducerComparator());
        setColumnComparator(1, MovingComparators.getMovingSpeedComparator());
        setColumnComparator(2, MovingComparators.getMovingCycleComparator());
        setColumnComparator(3, MovingComparators.getMovingDateComparator());
        setColumnComparator(4, MovingComparators.getMovingKmComparator());
        setColumnComparator(5, MovingComparators.getMovingFuelComparator());
        setColumnComparator(6, MovingComparators.getMovingFuelLevelComparator());
        setColumnComparator(7, MovingComparators.getMovingDriverComparator());
        setColumnComparator(8, MovingComparators.getMovingAdressComparator());
    }
}
