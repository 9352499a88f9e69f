/*
 * Renders the cells of a ten-column ReportMovement table. Column 0 becomes an inflated image cell
 * whose dot reflects the row's status code. Every other column becomes a TextView through
 * renderString, with numbers formatted first. Text cells get a left padding from convertDpToPixel
 * scaled to the screen density, plus a fixed 10 px top and bottom.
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
import com.miberix.seyirmobile.rest.model.ReportMovement;

import de.codecrafters.tableview.TableDataAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class ReportMovementDataAdapter extends TableDataAdapter<ReportMovement> {

    public ReportMovementDataAdapter(Context context, List<ReportMovement> data) {
        super(context, data);
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        ReportMovement mov = getRowData(rowIndex);
        View renderedView = null;

        switch (columnIndex) {
            case 0:
                // The parent is passed so the inflated layout takes its layout parameters from the
                // table without being attached to it.
                renderedView = renderVehicleIcon(mov.getStatu(), parentView);
                break;
            case 1:
                renderedView = renderString(mov.getTrailer());
                break;
            case 2:
                renderedView = renderString(String.format("%s", mov.getSpeed()));
                break;
            case 3:
                // The formatter is declared in this case and reassigned in cases 5 and 6, because
                // a switch shares one scope. "#,##0" drops decimals: 1234.6 shows as 1,235 with
                // the default locale's grouping.
                DecimalFormat formatter = new DecimalFormat("#,##0");
                renderedView = renderString((formatter.format(mov.getEngineSpeed())));
                break;
            case 4:
                renderedView = renderString(mov.getDataDate());
                break;
            case 5:
                // One decimal place: 98765.43 becomes 98,765.4.
                formatter = new DecimalFormat("#,##0.0");
                renderedView = renderString((formatter.format(mov.getTotalKm())));
                break;
            case 6:
                formatter = new DecimalFormat("#,##0.0");
                renderedView = renderString(formatter.format(mov.getTotalFuel()));
                break;
            case 7:
                renderedView = renderString(String.format("%s", mov.getFuelLevel()));
                break;
            case 8:
                renderedView = renderString(mov.getDriver());
                break;
            case 9:
                renderedView = renderString(mov.getAddress());
                break;
        }
        // Column indexes outside 0 to 9 match no case and return null.
        return renderedView;
    }

    /**
     * Here a value containing "01.01.0001" is shown unchanged, and the vertical padding is 10 px
     * rather than the 5 px the other report adapters use.
     */
    private View renderString(final String value) {
        TextView textView = new TextView(getContext());
        textView.setText(value);

        textView.setPadding(convertDpToPixel(), 10, 0, 10);
        return textView;
    }
    private View renderVehicleIcon(int status, ViewGroup parent) {
        View v = getLayoutInflater().inflate(R.layout.table_cell_image, parent, false);
        ImageView image = (ImageView) v.findViewById(R.id.imageView);
        // Status 3, 2 and 1 select the red, orange and green dot drawables; any other value,
        // including 0 or negatives, shows the gray dot.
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
        // At densityDpi 240, 15 * 1.5 = 22.5, which rounds to 23 px.
        float px = 15f * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
