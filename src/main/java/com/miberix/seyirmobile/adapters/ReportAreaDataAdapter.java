/*
 * Renders each cell of a ReportArea table as a new TextView, choosing how to format it from the
 * column index. Text columns show as given, the duration shows as hours, minutes and seconds, and
 * decimal columns show one fraction digit with grouping. Every cell gets a 15 dp left inset and 5
 * pixels of top and bottom padding.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.rest.model.ReportArea;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ReportAreaDataAdapter extends TableDataAdapter<ReportArea> {

    public ReportAreaDataAdapter(Context context, List<ReportArea> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportArea reportArea = getRowData(rowIndex);
        View renderedView = null;

        // The column indices here must stay in the same order as the headers and comparators in
        // ReportAreaSortableView. An index outside 0–9 returns null.
        switch (columnIndex) {
            case 0:
                renderedView = renderString(reportArea.getPlate());
                break;
            case 1:
                renderedView = renderString(reportArea.getStartTime());
                break;
            case 2:
                renderedView = renderString(reportArea.getStopTime());
                break;
            case 3:
                renderedView = renderDuration(reportArea.getDuration());
                break;
            case 4:
                // Fuel goes through renderKm, so it uses the same one-decimal format as the
                // distance columns.
                renderedView = renderKm(reportArea.getFuel());
                break;
            case 5:
                renderedView = renderKm(reportArea.getKm());
                break;
            case 6:
                // "%s" turns the number into plain text with no grouping or fixed decimals.
                renderedView = renderString(String.format("%s", reportArea.getMaxSpeed()));
                break;
            case 7:
                renderedView = renderString(String.format("%s", reportArea.getDamperCount()));
                break;
            case 8:
                renderedView = renderKm(reportArea.getOdometer());
                break;
            case 9:
                renderedView = renderString(reportArea.getDriver());
                break;
        }

        return renderedView;
    }

    private View renderString(String value) {
        TextView textView = new TextView(getContext());
        // Any text containing "01.01.0001" is shown as "-". The value must be non-null, because
        // contains is called on it.
        if (value.contains("01.01.0001"))
            textView.setText("-");
        else
            textView.setText(value);
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderDuration(int value) {
        TextView textView = new TextView(getContext());
        // Splits seconds into h:m:s; for example, 3725 gives 3725/3600 = 1, 125/60 = 2 and 3725%60
        // = 5, so the cell reads "01:02:05". The hours field grows past two digits from 100 hours
        // up.
        textView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", value / 3600, value % 3600 / 60, (value % 60)));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderKm(double value) {
        TextView textView = new TextView(getContext());
        // The formatter uses the default locale's symbols and half-even rounding; for example,
        // 12345.67 shows as "12,345.7" under English separators.
        textView.setText(new DecimalFormat("#,##0.0").format(value));
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    // 15dp converted using the screen density
    private int convertDpToPixel() {
        // For example, densityDpi 320 gives 320 / 160 × 15 = 30 pixels.
        return Math.round(getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 15.0F);
    }
}
