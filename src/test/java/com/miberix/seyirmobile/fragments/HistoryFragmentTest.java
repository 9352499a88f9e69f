/*
 * Exercises the vehicle route history screen against a local fleet server whose clock is set to
 * 14:00 today. It covers the drawn route with its list and seek bar, timed playback with a speed
 * menu, and the range picker with its three-day limit and its report of an empty range. The range
 * picker is driven through its own buttons: pick opens the date dialog and then the time dialog,
 * idling the main looper after each click so the next dialog is the latest one shown. findButton
 * locates the picker's start and end buttons by position. dialog() reads Robolectric's latest
 * dialog, which lets the tests wait for a picker or an alert to appear.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        setServerTime(server, LocalDate.now().atTime(14, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The latest dialog shown, if still showing (date and time pickers included). */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so waitFor calls and casts see only a dialog
        // that is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Picks the start date {@code daysAgo} days back at 08:00 in the range picker, as its date and time dialogs are used. */
    private static void pickStart(AlertDialog picker, int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Counts back on the calendar from now, so 5 days back from 10 March is 5 March, and month
        // and year ends are crossed the same way.
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        pick(picker, 0, day);
    }

    /** Picks the range picker's start (0) or end (1) on that day at 08:00. */
    private static void pick(AlertDialog picker, int end, Calendar day) {
        // The picker's start and end buttons carry no id, so they are found by their order among
        // such buttons: 0 is the start and 1 the end.
        findButton((ViewGroup) picker.getWindow().getDecorView(), end).performClick();
        // Each idle lets the dialog opened by the click come up before dialog() is read; without
        // it the cast would see the previous dialog or null.
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) dialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) dialog();
        // Hour and minute are fixed at 08:00 whichever day is picked.
        time.updateTime(8, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The {@code index}-th Button (not a dialog button) under {@code root}. */
    private static Button findButton(ViewGroup root, int index) {
        // A one-element array carries the count of id-less Buttons seen so far through the
        // recursive calls, which could not change a plain int argument.
        int[] seen = {0};
        return findButton(root, index, seen);
    }

    private static Button findButton(ViewGroup root, int index, int[] seen) {
        for (int i = 0; i < root.getChildCount(); i++) {
            // Buttons that have an id, such as the dialog's own positive and negative buttons, are
            // not counted. The search goes depth first in child order.
            if (root.getChildAt(i) instanceof Button && root.getChildAt(i).getId() == android.view.View.NO_ID) {
                // The post-increment compares the count before this button, so index 0 returns the
                // first id-less button found.
                if (seen[0]++ == index) return (Button) root.getChildAt(i);
            } else if (root.getChildAt(i) instanceof ViewGroup) {
                Button found = findButton((ViewGroup) root.getChildAt(i), index, seen);
                if (found != null) return found;
            }
        }
        // Returns null when the subtree holds too few id-less Buttons, and the caller then keeps
        // searching its later children.
        return null;
    }

    @Test
    public void todaysRouteIsDrawnListedAndPlayedBackAtTheChosenSpeed() {
        MainActivity main = login("demo", "demo123").get();
        HistoryFragment history = (HistoryFragment) openFromDetail(main, "34 ANL 101", R.id.history);
        GoogleMap map = map(history, R.id.history_map);
        // Two polylines mean the route has been drawn; the first one holds the route's points.
        waitFor(() -> map.getPolylines().size() == 2);
        RecyclerView list = history.getView().findViewById(R.id.historyList);
        SeekBar seekBar = history.getView().findViewById(R.id.history_seekbar);
        int points = list.getAdapter().getItemCount();
        assertTrue(points > 10);
        assertEquals(points, map.getPolylines().get(0).getPoints().size());
        // The seek bar runs over point indices, so 30 points give a maximum of 29.
        assertEquals(points - 1, seekBar.getMax());

        // Play: a point every 1.5 s at 1x, every 0.75 s at 2x; the marker goes along.
        history.getView().findViewById(R.id.fab_animate).performClick();
        // The first step comes within 200 ms of starting playback, moving to point 1 and placing
        // one marker.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, seekBar.getProgress());
        assertEquals(1, map.getMarkers().size());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(2, seekBar.getProgress());
        assertEquals(map.getPolylines().get(0).getPoints().get(2), map.getMarkers().get(0).getPosition());
        menu(main, R.id.speed);
        assertEquals("2x", menuItem(main, R.id.speed).getTitle().toString());
        // The tick already waiting keeps its 1.5 s; the ones after it come every 0.75 s.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(3, seekBar.getProgress());
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        assertEquals(4, seekBar.getProgress());
        // Each selection cycles the speed item from 1x to 2x to 3x and back to 1x.
        menu(main, R.id.speed);
        assertEquals("3x", menuItem(main, R.id.speed).getTitle().toString());
        menu(main, R.id.speed);
        assertEquals("1x", menuItem(main, R.id.speed).getTitle().toString());
        // A tap on a listed point pauses nothing but moves the marker there.
        history.getView().findViewById(R.id.fab_animate).performClick();
        // Selecting list row 7 moves the seek bar and the marker to the route point at index 7.
        history.onItemClicked(7);
        assertEquals(7, seekBar.getProgress());
        assertEquals(map.getPolylines().get(0).getPoints().get(7), map.getMarkers().get(0).getPosition());
        // After the second tap on the play button no step follows: five seconds would be more than
        // three steps at 1x, yet progress stays at 7.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(7, seekBar.getProgress());
    }

    @Test
    public void anotherRangeComesFromThePickerWithinThreeDays() {
        MainActivity main = login("demo", "demo123").get();
        HistoryFragment history = (HistoryFragment) openFromDetail(main, "34 ANL 101", R.id.history);
        GoogleMap map = map(history, R.id.history_map);
        waitFor(() -> map.getPolylines().size() == 2);
        int today = map.getPolylines().get(0).getPoints().size();

        menu(main, R.id.date_range);
        AlertDialog picker = (AlertDialog) dialog();
        // The title is read through the platform's alertTitle view, looked up by name in the
        // android package.
        assertEquals("History range", ((android.widget.TextView) picker.findViewById(
                picker.getContext().getResources().getIdentifier("alertTitle", "id", "android"))).getText().toString());
        // Five days back to now is over the limit, so confirming shows the toast and draws no new
        // route.
        pickStart(picker, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please choose a range of at most 3 days.", ShadowToast.getTextOfLatestToast());

        menu(main, R.id.date_range);
        // The test keeps the same picker reference, so the menu must show the same dialog again.
        // Two days back is within the limit.
        pickStart(picker, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wider range must bring back more points than today alone, and the list must then
        // match the drawn route.
        waitFor(() -> map.getPolylines().size() == 2 && map.getPolylines().get(0).getPoints().size() > today);
        RecyclerView list = history.getView().findViewById(R.id.historyList);
        assertEquals(map.getPolylines().get(0).getPoints().size(), list.getAdapter().getItemCount());

        // Two days over New Year are within three days too.
        int toasts = ShadowToast.shownToastCount();
        Calendar day = Calendar.getInstance();
        // January 2 of last year keeps the range in the past. The end is picked first because the
        // calendar is then moved back two days, to December 31 of the year before, for the start.
        day.set(day.get(Calendar.YEAR) - 1, Calendar.JANUARY, 2);
        menu(main, R.id.date_range);
        pick(picker, 1, day);
        day.add(Calendar.DAY_OF_YEAR, -2);
        pick(picker, 0, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Here the day of year drops from 365 or 366 to 2, yet the span is only two days, so no
        // new toast may appear.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void anEmptyDayOpensThePickerAndAnEmptyRangeIsReported() {
        MainActivity main = login("demo", "demo123").get();
        // This vehicle has been parked for a month.
        HistoryFragment history = (HistoryFragment) openFromDetail(main, "34 ANL 106", R.id.history);
        // With no data for today the picker opens by itself, so the test waits for it instead of
        // opening it from the menu.
        waitFor(() -> dialog() instanceof AlertDialog);
        AlertDialog picker = (AlertDialog) dialog();
        // The default range is confirmed as it stands.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker may still be the latest dialog for a moment, so the wait is for a different
        // dialog.
        waitFor(() -> dialog() != null && dialog() != picker);
        Dialog alert = dialog();
        assertEquals("No data was found for the selected criteria.", message(alert));
        // Nothing is drawn for an empty range.
        assertTrue(map(history, R.id.history_map).getPolylines().isEmpty());
    }
}
