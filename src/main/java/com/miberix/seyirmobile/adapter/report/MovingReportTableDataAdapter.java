/*
 * Turns each ReportMoving row into one view per column of the moving-report table. Column 0 is an
 * icon inflated from a layout and picked by the status string; columns 1 to 8 are plain TextViews
 * built by renderString. The column order here has to match the header titles and comparators that
 * MovingSortableReportView sets up. Numbers are formatted with DecimalFormat, which takes its
 * grouping and decimal separators from the default locale. Every call creates a new view; nothing
 * is cached or reused between calls.
 */
package com.miberix.seyirmobile.adapter.report;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.ReportMoving;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MovingReportTableDataAdapter extends TableDataAdapter<ReportMoving>
{
    public MovingReportTableDataAdapter(final Context context, final List<ReportMoving> data)
    {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView)
    {
        final ReportMoving reportMoving = getRowData(rowIndex);
        View renderedView = null;
        // A column index outside 0 to 8 matches no case and leaves renderedView null, which is
        // then returned as is.
        switch (columnIndex)
        {
            case 0:
                renderedView = renderVehicleIcon(reportMoving, parentView);
                break;
            case 1:
                renderedView = renderString(String.format("%d", reportMoving.get_Speed()));
                break;
            case 2:
                renderedView = renderString(new DecimalFormat("#,##0").format(reportMoving.get_Cycle()));
                break;
            case 3:
                // Each space in the date string becomes " - ", so a "date time" value is shown as
                // "date - time".
                renderedView = renderString(reportMoving.get_DataDate().replace(" ", " - "));
                break;
            case 4:
                // Km is divided by 1000.0 before formatting, so a stored 1234567 shows as 1,234.57
                // and 1500 as 1.50.
                renderedView = renderString(new DecimalFormat("#,##0.00").format(reportMoving.get_Km() / 1000.0) );
                break;
            case 5:
                renderedView = renderString(new DecimalFormat("#,##0.00").format(reportMoving.get_Fuel()));
                break;
            case 6:
                renderedView = renderString(new DecimalFormat("#,##0.00").format(reportMoving.get_FuelLevel()));
                break;
            case 7:
                renderedView = renderString(reportMoving.get_Driver());
                break;
            case 8:
                renderedView = renderString(reportMoving.get_Address());
                break;
        }

        return renderedView;
    }

    private View renderString(final String value) {
        final TextView textView = new TextView(getContext());
        textView.setText(value);
        // Only the left padding is density-scaled through convertDpToPixel; the top and bottom
        // padding stay at 10 raw pixels on every screen.
        final int dpValue = convertDpToPixel();
        textView.setPadding(dpValue, 10, 0, 10);
        return textView;
    }


    private View renderVehicleIcon(final ReportMoving reportMoving, ViewGroup parentView) {
        // Inflated with attachToRoot false so the table can add the view itself, while parentView
        // still supplies the layout params.
        final View view = getLayoutInflater().inflate(R.layout.table_cell_image, parentView, false);
        final ImageView vehicleIcon = view.findViewById(R.id.imageView);
        final String status = reportMoving.get_Status();
        // A switch on a String throws NullPointerException when status is null; a non-null value
        // that matches no case leaves the ImageView without an image.
        switch (status) {
            case "1.png":
                vehicleIcon.setImageResource(R.drawable.i1);
                break;
            case "2.png":
                vehicleIcon.setImageResource(R.drawable.i2);
                break;
            case "3.png":
                vehicleIcon.setImageResource(R.drawable.i3);
                break;
            case "4.png":
                vehicleIcon.setImageResource(R.drawable.i4);
                break;
            case "5.png":
                vehicleIcon.setImageResource(R.drawable.i5);
                break;
            default:
                // unknown status: no icon
                break;
        }
        return view;
    }

    /**
     * Returns 15 scaled by the density dpi over 160, so 320 dpi gives 30 pixels. It runs again for
     * every text cell.
     */
    public int convertDpToPixel()
    {
        final Resources resources = getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(15f * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
