/*
 * Wraps an ActivityController and its MainActivity so that report tests can act like a user. They
 * open a report from the drawer, fill the selection dialogs and the date-range picker, press
 * report, and read the result table and the top error bars. Each click is followed by idle(), so
 * work posted on the main looper finishes before the next step. Most lookups go through
 * shown(activity), the fragment on screen now, so each call works only on the screen it is meant
 * for.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.drawer;
import static com.miberix.seyirmobile.AppTestSupport.row;
import static com.miberix.seyirmobile.AppTestSupport.shown;
import static com.miberix.seyirmobile.AppTestSupport.tap;
import static com.miberix.seyirmobile.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.codecrafters.tableview.SortableTableView;

/** Drives the report screens as a user would: drawer, form dialogs, the table. */
final class ReportsDriver {

    /**
     * Kept so that tests can drive lifecycle steps such as pause, stop, resume and configuration
     * change.
     */
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    ReportsDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
        // Taken once. A test checks that a configuration change keeps this same instance.
        this.activity = controller.get();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Drawer → reports → the report at this row of the list. */
    void openReport(int position) {
        drawer(activity, R.id.nav_reports);
        tap(row(activity.findViewById(R.id.reports_rv), position));
    }

    void click(int id) {
        // Asserts that the view is enabled first, so clicking a disabled control fails the test
        // instead of doing nothing.
        View view = shown(activity).requireView().findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        idle();
    }

    /** The selection dialog (vehicles, groups, areas) the form has open, or null. */
    DialogFragment selectionDialog() {
        DialogFragment dialog = (DialogFragment) shown(activity).getChildFragmentManager().findFragmentByTag("dialog_selection");
        // Returns the fragment only while its dialog is showing. A dismissed fragment still held
        // under the tag counts as none.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** The list of the open selection dialog once it has rows (from Room or the server). */
    RecyclerView selectionList() {
        DialogFragment dialog = selectionDialog();
        assertTrue("no selection dialog open", dialog != null);
        RecyclerView list = dialog.requireView().findViewById(R.id.dialog_list);
        // Rows come either from Room or from the server's reply, so it waits until at least one is
        // bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    void chooseVehicle(String plate) {
        click(R.id.select_vehicle);
        // In single-choice lists, tapping the name picks the entry and closes the dialog.
        clickRow(selectionList(), R.id.name, plate);
    }

    void chooseGroups(String... names) {
        click(R.id.select_group);
        RecyclerView list = selectionList();
        for (String name : names) {
            // The group dialog is multi-select: each name ticks its row's checkbox, and
            // dialog_filter applies the ticked groups.
            clickRow(list, R.id.dialog_checkbox, name);
        }
        selectionDialog().requireView().findViewById(R.id.dialog_filter).performClick();
        idle();
    }

    void chooseArea(String name) {
        click(R.id.select_area);
        clickRow(selectionList(), R.id.name, name);
    }

    /** Sets both ends in the date-range picker and confirms it with its OK button. */
    void pickRange(Calendar start, Calendar end) {
        click(R.id.select_date);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<Button> ends = new ArrayList<>();
        // The picker's direct Button children are taken in layout order, so index 0 is the start
        // and index 1 is the end.
        ViewGroup content = (ViewGroup) shadowOf(picker).getView();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof Button) {
                ends.add((Button) content.getChildAt(i));
            }
        }
        pick(ends.get(0), start);
        pick(ends.get(1), end);
        // The positive button confirms the range. The form may still reject it with an error bar
        // and keep its old label.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Each end opens a date dialog and then a time dialog, and getLatestDialog picks the one just
     * opened. Calendar.MONTH is zero-based, as updateDate expects.
     */
    private static void pick(Button end, Calendar at) {
        end.performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses the report button and waits until the answer has been handled. */
    void report() {
        Fragment form = shown(activity);
        // The latest dialog and the bar count are recorded before the press. The wait can then
        // detect a new screen, a new error bar, or a new appcompat AlertDialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        int bars = snacks().size();
        click(R.id.btn_report);
        // && binds tighter than ||, so the last case needs a dialog that is both new and an
        // appcompat AlertDialog.
        waitFor(() -> shown(activity) != form || snacks().size() > bars || ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        idle();
    }

    @SuppressWarnings("unchecked")
    <T> SortableTableView<T> table() {
        // The table exists only on the result screen, so other screens fail here.
        assertTrue(shown(activity) instanceof ReportsResultFragment);
        return (SortableTableView<T>) shown(activity).requireView().findViewById(R.id.tableView);
    }

    <T> List<T> rows() {
        // The adapter's data list holds the row objects in their displayed order, which changes
        // after each sort.
        return this.<T>table().getDataAdapter().getData();
    }

    /** Clicks the header of a table column. */
    static void sortBy(SortableTableView<?> table, int column) {
        ((ViewGroup) table.getChildAt(0)).getChildAt(column).performClick();
        idle();
    }

    String text(int id) {
        return AppTestSupport.text(shown(activity).requireView(), id);
    }

    /** The text of the latest error bar shown at the top, or "". */
    String snack() {
        List<String> texts = snacks();
        // Takes the last bar found by the depth-first walk of the decor view.
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1);
    }

    List<String> snacks() {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Bars are matched by the text id of the topsnackbar library, and children are visited in
        // order.
        if (view.getId() == com.androidadvance.topsnackbar.R.id.snackbar_text) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the row whose view {@code viewId} shows this text (that view itself when it takes taps). */
    static void clickRow(RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(viewId);
            // contentEquals compares against the view's CharSequence. If the view is clickable (a
            // checkbox) it is tapped itself, otherwise the whole row is tapped.
            if (text.contentEquals(view.getText())) {
                tap(view.isClickable() ? view : row(list, i));
                return;
            }
        }
        // Fails the test if no row shows the text.
        fail("no row " + text);
    }

    /** A day of the month before this one, at the given time. */
    static Calendar lastMonth(int day, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        // Example: on the 31st of a month that follows a 28-day month, add moves to the 28th, and
        // then the day, hour and minute are set on that month.
        at.add(Calendar.MONTH, -1);
        at.set(Calendar.DAY_OF_MONTH, day);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the moment is exact to the minute.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }
}
