// Stand-in for de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter (SortableTableView
// library): one header TextView per column from the given string resources.
package de.codecrafters.tableview.toolkit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the library class, which extends TableHeaderAdapter and also takes plain header strings,
 * this stub extends nothing and takes string resources only.
 */
public class SimpleTableHeaderAdapter {

    private final Context context;
    private final int[] headers;
    private int textSize = 18;
    private int paddingLeft = 20;
    private int paddingTop = 30;
    private int paddingRight = 20;
    private int paddingBottom = 30;
    private int typeface = Typeface.BOLD;
    private int textColor = 0x99000000;

    public SimpleTableHeaderAdapter(Context context, int... headerStringResources) {
        this.context = context;
        this.headers = headerStringResources;
    }

    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
    }

    public void setPaddings(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public void setTypeface(int typefaceStyle) {
        this.typeface = typefaceStyle;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public View getHeaderView(int columnIndex, ViewGroup parentView) {
        TextView textView = new TextView(context);
        if (columnIndex < headers.length) {
            textView.setText(headers[columnIndex]);
        }
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        textView.setTypeface(textView.getTypeface(), typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        return textView;
    }
}
