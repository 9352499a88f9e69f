/*
 * Renders the cells of a sixteen-column ReportPerformance table. getCellView picks the row and
 * sends each column to one of four helpers: renderString for text, renderDouble for one-decimal
 * amounts, renderLt for whole numbers and renderDuration for second counts shown as hh:mm:ss. Each
 * helper creates a fresh TextView with the same density-scaled left padding and 5 px vertical
 * padding. Columns 6 to 15 alternate time and fuel. Work time comes first, then total fuel, km and
 * average fuel, then drive, idle and pto time, each followed by its fuel.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.rest.model.ReportPerformance;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ReportPerformanceDataAdapter extends TableDataAdapter<ReportPerformance> {

    public ReportPerformanceDataAdapter(Context context, List<ReportPerformance> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportPerformance log = getRowData(rowIndex);
        View renderedView = null;

        // Only the text before the first space of the date is shown in column 1. The split runs
        // for every column, including those that don't use it.
        String[] types = log.getDate().split(" ");

        switch (columnIndex) {
            case 0:
                renderedView = renderString(log.getVehicle());
                break;
            case 1:
                renderedView = renderString(types[0]);
                break;
            case 2:
                renderedView = renderString(String.format("%s", log.getAvgSpeed()));
                break;
            case 3:
                renderedView = renderString(String.format("%s", log.getMaxSpeed()));
                break;
            case 4:
                // intValue truncates the engine speed before renderLt formats it, so 1799.9 shows
                // as 1,799 rather than 1,800.
                renderedView = renderLt(log.getAvgEngineSpeed().intValue());
                break;
            case 5:
                renderedView = renderLt(log.getMaxEngineSpeed().intValue());
                break;
            case 6:
                // Times are passed as int seconds and formatted by renderDuration; fuel and km
                // values go through renderDouble with one decimal.
                renderedView = renderDuration(log.getWorkTime());
                break;
            case 7:
                renderedView = renderDouble(log.getTotalFuel());
                break;
            case 8:
                renderedView = renderDouble(log.getKm());
                break;
            case 9:
                renderedView = renderDouble(log.getAvgFuel());
                break;
            case 10:
                renderedView = renderDuration(log.getDriveTime());
                break;
            case 11:
                renderedView = renderDouble(log.getDriveTotalFuel());
                break;
            case 12:
                renderedView = renderDuration(log.getIdleTime());
                break;
            case 13:
                renderedView = renderDouble(log.getIdleTotalFuel());
                break;
            case 14:
                renderedView = renderDuration(log.getPtoTime());
                break;
            case 15:
                renderedView = renderDouble(log.getPtoTotalFuel());
                break;
        }
        // Column indexes outside 0 to 15 match no case and return null.
        return renderedView;
    }

    private View renderString(final String value) {
        TextView textView = new TextView(getContext());
        // Any value containing "01.01.0001" is replaced by "-"; this also covers the date part
        // shown in column 1.
        String tmp = value.contains("01.01.0001") ? "-" : value;
        textView.setText(String.valueOf(tmp));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    private View renderDouble(final double value) {
        TextView textView = new TextView(getContext());
        DecimalFormat formatter = new DecimalFormat("#,##0.0");
        textView.setText(formatter.format(value));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    /**
     * Formats without decimals. Since both callers pass already-truncated ints, it only adds
     * grouping: 12345 shows as 12,345.
     */
    private View renderLt(final double value) {
        TextView textView = new TextView(getContext());
        DecimalFormat formatter = new DecimalFormat("#,##0");
        textView.setText(formatter.format(value));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private View renderDuration(int seconds) {
        TextView textView = new TextView(getContext());
        // Integer division splits the seconds: 3725 gives 3725 / 3600 = 1 hour, 125 / 60 = 2
        // minutes and 5 seconds, shown as 01:02:05. Hours above 99 print more digits. The default
        // locale decides which digit characters appear.
        String tmp = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        textView.setText(tmp);

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }

    private int convertDpToPixel() {
        Resources r = getResources();
        // Scales 15 dp by the display density. The 5 px vertical padding stays unscaled.
        float px = 15f * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
