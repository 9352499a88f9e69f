/*
 * Creates the cells of the km report table, one new TextView per cell. Column 0 shows the plate, 1
 * the text before the first space of the date string, 2 the daily km and 3 the odometer, the last
 * two with two decimals. Left padding is recomputed from screen density on every cell.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.model.ReportKm;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class KmReportTableDataAdapter extends TableDataAdapter<ReportKm> {

    public KmReportTableDataAdapter(Context context, List<ReportKm> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportKm reportKm = getRowData(rowIndex);
        String[] time;

        View renderedView = null;

        // The split runs for every cell, not just the date one, so the date string must be
        // non-null; a date with no space leaves the whole string in time[0].
        time = reportKm.get_kmDate().split(" ");

        switch (columnIndex) {
            case 0:
                renderedView = renderString(reportKm.get_kmPlate());
                break;
            case 1:
                renderedView = renderString(time[0]);
                break;
            case 2:
                renderedView = renderDouble(reportKm.get_kmKmeter());
                break;
            case 3:
                renderedView = renderDouble(reportKm.get_kmKmcounter());
                break;
            // Any index other than 0 to 3 returns a null view.
            default:
        }
        return renderedView;
    }

    private View renderString(final String value) {
        final TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderDouble(final double value) {
        final TextView textView = new TextView(getContext());
        // 1234.5 is shown as "1,234.50" with the default locale's separators.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        textView.setText(df.format(value));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    /**
     * 15 is scaled by densityDpi/160, so at 480 dpi the left padding is 45 px.
     */
    public int convertDpToPixel() {
        Resources r = getResources();
        float px = 15;
        // At 240 dpi, 240/160f is 1.5 and 15 * 1.5 = 22.5, which Math.round turns into 23 px.
        double Density = r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        px *= Density;
        return Math.round(px);
    }
}
