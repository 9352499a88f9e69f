/*
 * Builds a sortable table of ReportKm rows with four columns whose header titles come from string
 * resources. The one- and two-argument constructors chain to the three-argument one, so every way
 * of creating the view runs the same setup: header styling, alternating row colours, bright sort
 * arrows and one comparator per column. Cell content is not produced here; a data adapter has to
 * be attached to the table separately.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ReportKm;

import de.codecrafters.tableview.SortableTableView;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;
import de.codecrafters.tableview.toolkit.SortStateViewProviders;
import de.codecrafters.tableview.toolkit.TableDataRowBackgroundProviders;

public class KmSortableReportView extends SortableTableView<ReportKm>
{
    public KmSortableReportView(Context context)
    {
        this(context, null);
    }

    public KmSortableReportView(Context context, AttributeSet attributes)
    {
        this(context, attributes, android.R.attr.listViewStyle);
    }

    public KmSortableReportView(Context context, AttributeSet attributes, int styleAttributes)
    {
        super(context, attributes, styleAttributes);

        // Titles are listed in column order, plate at index 0 through odometer at index 3, and
        // that order is the index scheme the comparators below rely on.
        final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(context,
                R.string.reports_col_plate, R.string.reports_col_date, R.string.reports_col_daily_km, R.string.reports_col_odometer);
        simpleTableHeaderAdapter.setTextSize(15);
        simpleTableHeaderAdapter.setPaddings(15, 15, 0, 15);
        simpleTableHeaderAdapter.setTypeface(Typeface.NORMAL);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        setHeaderAdapter(simpleTableHeaderAdapter);

        final int rowColorEven = ContextCompat.getColor(context, R.color.table_data_row_even);
        final int rowColorOdd = ContextCompat.getColor(context, R.color.table_data_row_odd);
        // Even and odd rows take their colours from resources, so a theme change only needs the
        // colour values updated.
        setDataRowBackgroundProvider(TableDataRowBackgroundProviders.alternatingRowColors(rowColorEven, rowColorOdd));

        setHeaderSortStateViewProvider(SortStateViewProviders.brightArrows());

        // Index i here must line up with header i above, or tapping one heading would sort the
        // rows by another field.
        setColumnComparator(0, KmComparators.getPlateComparator());
        setColumnComparator(1, KmComparators.getDateProducerComparator());
        setColumnComparator(2, KmComparators.getKmProducerComparator());
        setColumnComparator(3, KmComparators.getOdoProducerComparator());
    }
}
