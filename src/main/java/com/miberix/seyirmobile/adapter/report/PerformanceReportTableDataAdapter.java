/*
 * Renders each ReportPerformance row as sixteen TextView cells of the performance-report table,
 * with the column index choosing both the field and its formatter. Plate and date are shown as
 * strings, speeds with %d, engine cycles as whole numbers, fuel and km with two decimals, and the
 * four durations as hh:mm:ss. Every render helper builds a fresh TextView with the same
 * density-scaled left padding and 5-pixel top and bottom padding. An index outside 0 to 15 yields
 * a null view.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberix.seyirmobile.model.ReportPerformance;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class PerformanceReportTableDataAdapter extends TableDataAdapter<ReportPerformance>
{
    public PerformanceReportTableDataAdapter(final Context context, final List<ReportPerformance> data)
    {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView)
    {
        final ReportPerformance reportPerformance = getRowData(rowIndex);
        View renderedView = null;
        // The date is split for every cell, even in columns that never use it, and only element 0,
        // the text before the first space, is shown in column 1. A date with no space yields a
        // one-element array holding the whole string, and a null date throws for every column.
        String[] date_value = reportPerformance.get_Date().split(" ");
        switch (columnIndex)
        {
            case 0:
                renderedView = renderString(reportPerformance.get_Plate());
                break;
            case 1:
                renderedView = renderString(date_value[0]);
                break;
            case 2:
                // %d formats with the default locale, so digits may differ from the DecimalFormat
                // columns only if that locale uses other numerals.
                renderedView = renderString(String.format("%d", reportPerformance.get_AvgSpeed()));
                break;
            case 3:
                renderedView = renderString(String.format("%d", reportPerformance.get_MaxSpeed()));
                break;
            case 4:
                // renderLt takes a double, so the cycle value is widened and shown with no
                // decimals, 1850 as 1,850.
                renderedView = renderLt(reportPerformance.get_AvgCycle());
                break;
            case 5:
                renderedView = renderLt(reportPerformance.get_MaxCycle());
                break;
            case 6:
                renderedView = renderDuration(reportPerformance.get_WorkTime());
                break;
            case 7:
                // Total fuel shows two decimals with grouping, so 12345.678 appears as 12,345.68.
                renderedView = renderDouble(reportPerformance.get_TotalFuel());
                break;
            case 8:
                // Km is shown as stored with two decimals; unlike the moving adapter, it is not
                // divided by 1000.
                renderedView = renderDouble(reportPerformance.get_Km() );
                break;
            case 9:
                renderedView = renderDouble(reportPerformance.get_AvgFuel());
                break;
            case 10:
                renderedView = renderDuration(reportPerformance.get_DriveTime());
                break;
            case 11:
                renderedView = renderDouble(reportPerformance.get_DriveTotalFuel());
                break;
            case 12:
                renderedView = renderDuration(reportPerformance.get_IdleTime());
                break;
            case 13:
                renderedView = renderDouble(reportPerformance.get_IdleTotalFuel());
                break;
            case 14:
                renderedView = renderDuration(reportPerformance.get_PtoTime());
                break;
            case 15:
                renderedView = renderDouble(reportPerformance.get_PtoTotalFuel());
                break;

        }

        // When no case matched, renderedView is still null and that null is returned.
        return renderedView;
    }

    private View renderString(final String value) {
        final TextView textView = new TextView(getContext());
        textView.setText(value);
        final int dpValue = convertDpToPixel();
        // Only the left padding scales with density; the vertical 5 pixels are the same on every
        // screen.
        textView.setPadding(dpValue, 5, 0, 5);
        return textView;
    }

    private View renderDouble(double value) {
        final TextView textView = new TextView(getContext());
        // #,##0.00 always prints two decimals, so 3 shows as 3.00.
        textView.setText(new DecimalFormat("#,##0.00").format(value));
        final int dpValue = convertDpToPixel();
        textView.setPadding(dpValue, 5, 0, 5);
        return textView;
    }
    private View renderLt(double value) {
        final TextView textView = new TextView(getContext());
        // #,##0 rounds half-even, so 2.5 shows as 2 and 3.5 as 4.
        textView.setText(new DecimalFormat("#,##0").format(value));
        final int dpValue = convertDpToPixel();
        textView.setPadding(dpValue, 5, 0, 5);
        return textView;
    }
    private View renderDuration(int value) {
        final TextView textView = new TextView(getContext());
        // Splits a count of seconds into hours, minutes and seconds, so 3725 gives 01:02:05; hours
        // are not wrapped at 24, so 90000 shows as 25:00:00.
        String workTime = String.format("%02d:%02d:%02d", value / 3600, (value % 3600) / 60, (value % 60));
        textView.setText(workTime);
        final int dpValue = convertDpToPixel();
        textView.setPadding(dpValue, 5, 0, 5);
        return textView;
    }

    /**
     * Same formula as the moving adapter: 15 times the density dpi over 160, so 320 dpi gives 30 pixels. It
     * runs again for every cell.
     */
    public int convertDpToPixel()
    {
        final Resources resources = getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(15f * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
