// Stand-in for com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog
// (SingleDateAndTimePicker library): an AlertDialog with a start and an end date-time, each picked
// through the platform date and time pickers; OK (BUTTON_POSITIVE) hands [start, end] to the listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoubleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(List<Date> dates);
    }

    private final Builder builder;
    private final Date[] dates = new Date[2];
    private final Button[] dateButtons = new Button[2];
    private AlertDialog dialog;

    private DoubleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
        dates[0] = builder.tab0Date != null ? builder.tab0Date : new Date();
        dates[1] = new Date();
    }

    public void display() {
        if (dialog == null) {
            LinearLayout content = new LinearLayout(builder.context);
            content.setOrientation(LinearLayout.VERTICAL);
            addTab(content, 0, builder.tab0Text);
            addTab(content, 1, builder.tab1Text);
            dialog = new AlertDialog.Builder(builder.context)
                    .setTitle(builder.title)
                    .setView(content)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (builder.listener != null) {
                            builder.listener.onDateSelected(Arrays.asList(dates[0], dates[1]));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        dialog.show();
    }

    public void setTab1Date(Date date) {
        dates[1] = date;
        showDate(1);
    }

    public boolean isDisplaying() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    private void addTab(LinearLayout content, int tab, String text) {
        TextView label = new TextView(builder.context);
        label.setText(text);
        if (builder.mainColor != null) {
            label.setTextColor(builder.mainColor);
        }
        content.addView(label);
        dateButtons[tab] = new Button(builder.context);
        dateButtons[tab].setOnClickListener(v -> pick(tab));
        content.addView(dateButtons[tab]);
        showDate(tab);
    }

    private void showDate(int tab) {
        if (dateButtons[tab] != null) {
            dateButtons[tab].setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(dates[tab]));
        }
    }

    private void pick(int tab) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dates[tab]);
        DatePickerDialog datePicker = new DatePickerDialog(builder.context, (view, year, month, day) ->
                new TimePickerDialog(builder.context, (timeView, hour, minute) -> {
                    // The platform time picker offers every minute, so the choice is snapped down
                    // to a multiple of minutesStep: 10:07 with a step of 5 gives 10:05. The
                    // library's minute wheel lists only those multiples.
                    calendar.set(year, month, day, hour, minute - minute % builder.minutesStep);
                    dates[tab] = calendar.getTime();
                    showDate(tab);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (builder.maxDate != null) {
            datePicker.getDatePicker().setMaxDate(builder.maxDate.getTime());
        }
        datePicker.show();
    }

    public static class Builder {

        private final Context context;
        private int minutesStep = 1;
        private String title;
        private String tab0Text;
        private String tab1Text;
        private Date tab0Date;
        private Date maxDate;
        private Integer mainColor;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minutesStep(int minutesStep) {
            this.minutesStep = minutesStep;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tab0Text(String tab0Text) {
            this.tab0Text = tab0Text;
            return this;
        }

        public Builder tab1Text(String tab1Text) {
            this.tab1Text = tab1Text;
            return this;
        }

        public Builder tab0Date(Date tab0Date) {
            this.tab0Date = tab0Date;
            return this;
        }

        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public DoubleDateAndTimePickerDialog build() {
            return new DoubleDateAndTimePickerDialog(this);
        }
    }
}
