/*
 * Builds each cell of the sensor temperature summary table from one ReportSensorTempSummary row.
 * getCellView takes the row by index and picks a field by column: column 0 shows only the date
 * part of the start time, columns 1 to 3 show group name, plate and sensor title as text, and
 * columns 4 to 6 show max, min and average as two-decimal numbers. Each cell is a new TextView
 * with the same padding. The column numbers must stay aligned with the headers and comparators in
 * ReportSensorTemperatureSumSortableView.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ReportSensorTemperatureSumDataAdapter extends TableDataAdapter<ReportSensorTempSummary> {
    public ReportSensorTemperatureSumDataAdapter(Context context, List<ReportSensorTempSummary> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportSensorTempSummary rp = getRowData(rowIndex);
        View renderedView=null;
        String startTime = rp.getStartTime();
        // The split runs for every column, so a null start time makes any cell of that row throw.
        // For a start time shaped like dd.MM.yyyy HH:mm:ss, splitSt[0] holds the date. A value
        // with no space yields the whole string.
        String[] splitSt = startTime.split(" ");
        // A column index outside 0 to 6 falls through the switch, and the method returns null.
        switch (columnIndex) {
            case 0:
                renderedView= renderString(splitSt[0]);
                break;
            case 1:
                renderedView = renderString(rp.getGroupName());
                break;
            case 2:
                renderedView = renderString(rp.getPlate());
                break;
            case 3:
                renderedView = renderString(rp.getSensorTitle());
                break;
            case 4:
                renderedView = renderDouble(rp.getMax());
                break;
            case 5:
                renderedView = renderDouble(rp.getMin());
                break;
            case 6:
                renderedView = renderDouble(rp.getAvg());
                break;

        }
        return renderedView;
    }

    /**
     * Every text column passes through here, so any value containing 01.01.0001 is shown as a
     * dash, not only a date. A null value throws NullPointerException at contains.
     */
    private View renderString(final String value) {
        final TextView textView = new TextView(this.getContext());
        String minTime = value;
        if (minTime.contains("01.01.0001")) minTime="-";
        textView.setText(minTime);
        // setPadding takes pixels. The left side is the density-scaled value, top and bottom are 5
        // raw pixels, and the right side is 0.
        textView.setPadding(convertDpToPixel(), 5, 0, 5);

        return textView;
    }
    private View renderDouble(final double value) {
        final TextView textView = new TextView(this.getContext());
        // The pattern always keeps two decimals and groups thousands with the default locale's
        // symbols. For example, 1234.5 becomes 1,234.50 in an English locale, and 0 becomes 0.00.
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        textView.setText(formatter.format(value));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);

        return textView;
    }
    private View renderLt(final double value) {
        final TextView textView = new TextView(this.getContext());
        DecimalFormat formatter = new DecimalFormat("#,##0");
        textView.setText(formatter.format(value));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);

        return textView;
    }
    private  View renderDuration(int seconds) {
        final TextView textView = new TextView(this.getContext());
        String time;
        int h = seconds/3600;
        int m = (seconds%3600)/60;
        int s = seconds % 60;
        time = String.format(Locale.getDefault(), "%02d:%02d:%02d", h,m,s);
        textView.setText(time);
        textView.setPadding(convertDpToPixel(), 5, 0, 5);


        return textView;
    }
    private int convertDpToPixel() {
        float spValue = 15;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts 15 into pixels using the density dpi over 160. A screen at 320 dpi gives 30.
        return Math.round(spValue * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
