/*
 * Renders the cells of an eight-column ReportSensorTemp table. Column 0 is an inflated status-dot
 * image. The rest are TextViews from renderString or renderDouble, each with a density-scaled left
 * padding and 5 px vertical padding. renderDouble prints "-" for the exact value 255.0.
 * renderString prints "-" for text containing "01.01.0001". Because of these two rules,
 * placeholder readings show as a dash rather than a number.
 */
package com.miberix.seyirmobile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportSensorTemp;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ReportSensorTemperatureDataAdapter extends TableDataAdapter<ReportSensorTemp> {

    public ReportSensorTemperatureDataAdapter(Context context, List<ReportSensorTemp> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportSensorTemp sensor = getRowData(rowIndex);
        View renderedView = null;

        // Only the text before the first space of getDataTimeTime is shown, in column 2 (labeled
        // time). The split runs for every column.
        String[] types = sensor.getDataTimeTime().split(" ");

        switch (columnIndex) {
            case 0:
                renderedView = renderVehicleIcon(sensor.getStatu(), parentView);
                break;
            case 1:
                renderedView = renderString(sensor.getDataDate());
                break;
            case 2:
                renderedView = renderString(types[0]);
                break;
            case 3:
                // The odometer goes through renderDouble too, so it also shows "-" when it equals
                // exactly 255.0.
                renderedView = renderDouble(sensor.getOdometre());
                break;
            case 4:
                renderedView = renderString(String.valueOf(sensor.getSpeed()));
                break;
            case 5:
                renderedView = renderDouble(sensor.getT1());
                break;
            case 6:
                renderedView = renderDouble(sensor.getT2());
                break;
            case 7:
                renderedView = renderString((sensor.getshortAddress()));
                break;
        }
        // Column indexes outside 0 to 7 match no case and return null.
        return renderedView;
    }
    private View renderString(final String value) {
        TextView textView = new TextView(getContext());
        String tmp = value.contains("01.01.0001") ? "-" : value;
        textView.setText(String.valueOf(tmp));

        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    private View renderDouble(final double value) {
        TextView textView = new TextView(getContext());
        
        // Only an exact value of 255.0 is replaced. Other values, such as 21.37, print with one
        // decimal as 21.4 using the default locale's symbols.
        if(value == 255.0){
            textView.setText("-");
        }else{
            DecimalFormat formatter = new DecimalFormat("#,##0.0");
            textView.setText(formatter.format(value));
        }
        
        textView.setPadding(convertDpToPixel(), 5, 0, 5);
        return textView;
    }
    private View renderVehicleIcon(int status, ViewGroup parent) {
        View v = getLayoutInflater().inflate(R.layout.table_cell_image, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.imageView);
        // Status 3, 2 and 1 select the red, orange and green dot drawables; any other value shows
        // the gray dot.
        switch (status) {
            case 3:
                image.setImageResource(R.drawable.n_red_dot);
                break;
            case 2:
                image.setImageResource(R.drawable.n_orange_dot);
                break;
            case 1:
                image.setImageResource(R.drawable.n_green_dot);
                break;
            default:
                image.setImageResource(R.drawable.n_gray_dot);
                break;
        }

        return v;
    }
    private int convertDpToPixel() {
        Resources r = getResources();
        // Scales 15 dp by the display density, as the other adapters do. The vertical 5 px stays
        // unscaled.
        float px = 15f * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
