/*
 * Builds the cells of the area report table. getCellView maps each of twelve column indexes to one
 * ReportArea field and a renderer, and every renderer makes a new TextView with density-scaled
 * left padding. Date and time cells show one piece of a space-split string, duration becomes
 * hh:mm:ss, and fuel, daily km and odometer get two decimals with grouping. The column order here
 * has to match the headers and comparators set up in AreaSortableReportView.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.model.ReportArea;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class AreaReportTableDataAdapter extends TableDataAdapter<ReportArea> {

    public AreaReportTableDataAdapter(Context context, List<ReportArea> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportArea reportArea = getRowData(rowIndex);
        View renderedView = null;

        // Indexes outside 0 to 11 reach the empty default and return a null view.
        switch (columnIndex) {
            case 0:
                renderedView = renderString(reportArea.get_Plate()); // Plate
                break;
            case 1:
                renderedView = renderDateString(reportArea.get_SDate(), 0); // Entry Date
                break;
            case 2:
                renderedView = renderDateString(reportArea.get_STime(), 1); // Entry Time
                break;
            case 3:
                renderedView = renderDateString(reportArea.get_FDate(), 0); // Exit Date
                break;
            case 4:
                renderedView = renderDateString(reportArea.get_FTime(), 1); // Exit Time
                break;
            case 5:
                renderedView = renderDuration(reportArea.get_Duration()); // Duration
                break;
            case 6:
                // Fuel is an int here and widens to double, so 42 is shown as "42.00".
                renderedView = renderKm(reportArea.get_Fuel()); // Fuel
                break;
            case 7:
                renderedView = renderKm(reportArea.get_Km()); // Daily Km
                break;
            case 8:
                // String.format uses the default locale for these integers.
                renderedView = renderString(String.format("%d", reportArea.get_Speed())); // Max Speed
                break;
            case 9:
                renderedView = renderString(String.format("%d", reportArea.get_Damper())); // Trailer
                break;
            case 10:
                renderedView = renderKm(reportArea.get_Kmcounter()); // Odometer
                break;
            case 11:
                renderedView = renderString(reportArea.get_Driver()); // Driver
                break;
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

    /**
     * Index 0 gives the text before the first space and 1 the text after it, so "a b" with index 1
     * shows "b". A value with no space makes index 1 throw ArrayIndexOutOfBoundsException.
     */
    private View renderDateString(final String value, final int index) {
        final TextView textView = new TextView(getContext());
        String[] dateValue = value.split(" ");
        textView.setText(dateValue[index]);
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderDuration(final int value) {
        final TextView textView = new TextView(getContext());
        // 3725 seconds gives 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5, shown as "01:02:05"; hours
        // are not capped, so 90000 shows "25:00:00".
        String timeString = String.format("%02d:%02d:%02d", value / 3600, (value % 3600) / 60, (value % 60));
        textView.setText(timeString);
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderKm(final double value) {
        final TextView textView = new TextView(getContext());
        // 12345.678 is shown as "12,345.68", using DecimalFormat's default HALF_EVEN rounding and
        // the default locale's separators.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        textView.setText(df.format(value));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    /**
     * Left padding for every cell is 15 scaled by densityDpi/160, for example 15 * 320/160 = 30 px. Top
     * and bottom padding stay at a raw 5 px.
     */
    public int convertDpToPixel() {
        Resources r = getResources();
        float px = 15;
        // The float cast keeps the fraction: 240/160 gives 1.5, where integer division would give
        // 1.
        double Density = r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        px *= Density;
        return Math.round(px);
    }
}
