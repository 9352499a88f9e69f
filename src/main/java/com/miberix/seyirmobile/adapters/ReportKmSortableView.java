/*
 * Configures a sortable table for ReportKm rows entirely in its constructors. The one- and
 * two-argument constructors delegate to the three-argument one with the list-view style. That
 * constructor sets four header labels, white header text, alternating row backgrounds, sort arrows
 * and one comparator per column. Header and comparator positions must line up with the columns
 * ReportKmDataAdapter renders, so plate, date, daily km and odometer stay at indexes 0 to 3.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportKm;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class ReportKmSortableView extends SortableTableView<ReportKm> {

    public ReportKmSortableView(Context context) {
        this(context, null);
    }

    public ReportKmSortableView(Context context, AttributeSet attributes) {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public ReportKmSortableView(Context context, AttributeSet attributes, int styleResource) {
        super(context, attributes, styleResource);

        // The order of these string resources fixes the header order. A new column needs a label
        // here, a case in the data adapter and a comparator, all at the same index.
        final int[] headers = new int[] {
                R.string.report_col_plate,
                R.string.report_col_date,
                R.string.report_col_daily_km,
                R.string.report_col_odometer
        };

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
        // Each comparator is registered at the index of the column it sorts, so a tap on header 2
        // sorts by daily km.
        setColumnComparator(0, KmComparators.getPlateComparator());
        setColumnComparator(1, KmComparators.getDateProducerComparator());
        setColumnComparator(2, KmComparators.getKmProducerComparator());
        setColumnComparator(3, KmComparators.getOdoProducerComparator());

    }
}
