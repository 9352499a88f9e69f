/*
 * Builds one Android TextView per cell for a table of ReportKm rows. The table calls getCellView
 * with a row and a column index. Columns 0 to 3 show the row's plate, the first part of its start
 * time, its daily km and its odometer. Every cell gets the same density-scaled left padding from
 * convertDpToPixel.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.rest.model.ReportKm;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ReportKmDataAdapter extends TableDataAdapter<ReportKm> {

    public ReportKmDataAdapter(Context context, List<ReportKm> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportKm km = getRowData(rowIndex);
        View renderedView = null;

        // Splitting on single spaces keeps only the text before the first space for column 1: "DAY
        // TIME" shows "DAY", and a value with no space shows whole. The split runs for every
        // column, so getStartTime is read even for cells that don't use it.
        String[] types = km.getStartTime().split(" ");

        // Any column index outside 0 to 3 matches no case, and the method returns null.
        switch (columnIndex) {
            case 0:
                renderedView = renderString(km.getPlate());
                break;
            case 1:
                renderedView = renderString(types[0]);
                break;
            case 2:
                renderedView = renderDouble(km.getKm().doubleValue());
                break;
            case 3:
                renderedView = renderDouble(km.getOdometer().doubleValue());
                break;
        }
        return renderedView;
    }
    private View renderString(final String value) {
        TextView textView = new TextView(getContext());
        // Any value containing "01.01.0001" is shown as a single "-" instead of the value.
        String tmp = value.contains("01.01.0001") ? "-" : value;
        textView.setText(String.valueOf(tmp));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    private View renderDouble(final double value) {
        TextView textView = new TextView(getContext());
        // Shows one grouping separator and exactly one decimal, using the default locale's
        // symbols: 1234.56 shows as 1,234.6 in an English locale.
        DecimalFormat formatter = new DecimalFormat("#,##0.0");

        textView.setText(formatter.format(value));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    private int convertDpToPixel() {
        Resources r = getResources();
        // Scales 15 dp by the display density: at 320 dpi this gives 30 px. The 5 px vertical
        // padding is not scaled.
        float px = 15f * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
