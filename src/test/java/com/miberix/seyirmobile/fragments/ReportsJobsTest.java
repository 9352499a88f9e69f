/*
 * Runs each report, at list positions 0 to 5, through ReportsDriver against a FleetServer, logged
 * in as demo in setUp. The from and to fields span the turn of a year, built from the year of last
 * month. After a report, the tests check the title and subtitle, the column count, row contents,
 * on-screen totals recomputed from the rows, and sorting by header clicks. Other tests cover form
 * validation, empty and failed replies, a reply that comes while the activity is stopped or after
 * the form is left, and a list error that comes after its dialog is closed.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentReportsAreaXBinding;
import com.miberix.seyirmobile.databinding.FragmentReportsMovementXBinding;
import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.rest.model.ReportKm;
import com.miberix.seyirmobile.rest.model.ReportMovement;
import com.miberix.seyirmobile.rest.model.ReportPerformance;
import com.miberix.seyirmobile.rest.model.ReportSensorTemp;
import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;
import com.miberix.seyirmobile.searchable.AreasDialogFragment;
import com.miberix.seyirmobile.searchable.VehiclesDialogFragment;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import fleetserver.FleetServer;

/** Each report run as a user runs it: login, drawer → reports → form → result table, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobsTest {

    /**
     * Vehicle plate and trailer plate as the vehicle list shows them and the result title repeats
     * them. Movement rows are checked against the trailer part.
     */
    private static final String PLATE_101 = "34 ANL 101 - 34 TR 501";

    /**
     * Set to null by the test that stops the server early, which is why tearDown checks for null.
     */
    private FleetServer server;
    private ReportsDriver app;
    // over a New Year: 30 December to 1 January
    private final Calendar from = newYear(-2, 0, 0);
    /**
     * 1 January at 23:59, the last minute of the range.
     */
    private final Calendar to = newYear(0, 23, 59);

    @Before
    public void setUp() throws Exception {
        server = startServer();
        app = new ReportsDriver(login("demo", "demo123"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private String string(int id) {
        return app.activity.getString(id);
    }

    /** A day around the 1 January of last month's year (0: that day), at the given time. */
    private static Calendar newYear(int day, int hour, int minute) {
        // Example: in March, lastMonth gives 1 February of this year, the month set to January
        // gives 1 January, and day -2 gives 30 December of the year before. In January, last month
        // falls in the previous year, so that year's 1 January is used.
        Calendar at = ReportsDriver.lastMonth(1, hour, minute);
        at.set(Calendar.MONTH, Calendar.JANUARY);
        at.add(Calendar.DAY_OF_MONTH, day);
        return at;
    }

    /** Sorts by a date column: its moments, read with the pattern of the cell, rise up to the end of the range. */
    private <T> void sortsByMoment(int column, String pattern, Function<T, String> cell) {
        // Sorts first, then checks that the parsed moments never decrease and none lies after the
        // end of the range.
        ReportsDriver.sortBy(app.table(), column);
        long last = Long.MIN_VALUE;
        for (T row : app.<T>rows()) {
            // The cell is parsed with the column's own display pattern in the default locale.
            long at = new SimpleDateFormat(pattern, Locale.getDefault()).parse(cell.apply(row), new ParsePosition(0)).getTime();
            // last starts at Long.MIN_VALUE, so the first row is checked only against the upper
            // bound.
            assertTrue(last <= at && at <= to.getTimeInMillis());
            last = at;
        }
    }

    private static String day(String isoDate) {
        // The first ten characters are the date part of the timestamp, used to count distinct
        // days.
        return isoDate.substring(0, 10);
    }

    /**
     * Collects CheckBoxes depth-first in layout order and does not look inside a CheckBox.
     */
    private static List<View> checkBoxes(View view, List<View> found) {
        if (view instanceof CheckBox) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkBoxes(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void movementReportOfOneVehicleOnTheTickedDay() {
        app.openReport(0);
        assertTrue(shown(app.activity) instanceof ReportsMovementFragment);
        app.chooseVehicle(PLATE_101);
        app.pickRange(from, to);
        String range = app.text(R.id.select_date);
        Calendar middle = newYear(-1, 12, 0);
        // Maps Calendar's Sunday=1 to Saturday=7 onto Monday=0: Monday (2) gives 0 and Sunday (1)
        // gives 6. The first seven boxes are weekdays from Monday, and middle is 31 December at
        // noon.
        int weekday = (middle.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<View> boxes = checkBoxes(shown(app.activity).requireView(), new ArrayList<>());
        // Fourteen boxes in all. 7 + 2, the third after the weekdays, is the one that turns on
        // notifyIgniInfo, as the assertion shows.
        assertEquals(14, boxes.size());
        boxes.get(weekday).performClick();
        boxes.get(7 + 2).performClick();
        FragmentReportsMovementXBinding form = DataBindingUtil.getBinding(shown(app.activity).requireView());
        // The days array holds 1 at the index of the ticked weekday.
        assertEquals(1, form.getParameters().getDays()[weekday]);
        assertTrue(form.getParameters().isNotifyIgniInfo());

        app.report();

        assertEquals(PLATE_101, app.activity.getTitle().toString());
        assertEquals(range, app.activity.getSupportActionBar().getSubtitle().toString());
        assertEquals(10, app.table().getColumnCount());
        List<ReportMovement> rows = app.rows();
        assertTrue(rows.size() > 10);
        Set<String> days = new HashSet<>();
        for (ReportMovement row : rows) {
            days.add(day(row.getDataDate()));
            assertEquals("34 TR 501", row.getTrailer());
        }
        // Of the three days in the range, only the ticked one appears.
        assertEquals(1, days.size());

        // time column: by record time, again reversed; odometer column: by total km
        List<ReportMovement> byTime = new ArrayList<>(rows);
        // The expected order compares the record-time strings.
        byTime.sort((a, b) -> a.getDataDate().compareTo(b.getDataDate()));
        ReportsDriver.sortBy(app.table(), 4);
        assertEquals(byTime, app.rows());
        // A second click on the same header reverses the order.
        ReportsDriver.sortBy(app.table(), 4);
        assertEquals(byTime.get(byTime.size() - 1), app.rows().get(0));
        // The explicit type argument is needed because get is chained on the generic rows().
        assertEquals(byTime.get(0), app.<ReportMovement>rows().get(rows.size() - 1));
        ReportsDriver.sortBy(app.table(), 5);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportMovement>rows().get(i - 1).getTotalKm() <= app.<ReportMovement>rows().get(i).getTotalKm());
        }
    }

    @Test
    public void aReportThatComesBackWhileTheAppIsAwayOpensOnReturn() {
        app.openReport(0);
        app.chooseVehicle(PLATE_101);
        app.pickRange(from, to);
        Fragment form = shown(app.activity);
        // Clicks directly instead of calling report(), so nothing waits. The activity is paused,
        // its state saved and stopped, and the result screen then arrives while it is stopped.
        form.requireView().findViewById(R.id.btn_report).performClick();
        app.controller.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> shown(app.activity) != form);
        app.controller.start().resume();
        assertEquals(PLATE_101, app.activity.getTitle().toString());
        assertTrue(app.rows().size() > 10);
    }

    @Test
    public void kmReportOfTwoGroupsKeepsItsResultAcrossTheOrientationChange() {
        app.openReport(1);
        assertTrue(shown(app.activity) instanceof ReportsKmFragment);
        app.chooseGroups("Europe Distribution", "Anatolia and Thrace");
        app.pickRange(from, to);

        app.report();

        // The title joins the chosen group names with commas.
        assertEquals("Europe Distribution,Anatolia and Thrace", app.activity.getTitle().toString());
        List<ReportKm> rows = app.rows();
        Set<String> plates = new TreeSet<>();
        Set<String> days = new TreeSet<>();
        double sum = 0;
        for (ReportKm row : rows) {
            plates.add(row.getPlate());
            days.add(day(row.getStartTime()));
            sum += row.getKm();
        }
        // 106 of the first group is parked and sends nothing
        assertEquals(new TreeSet<>(Arrays.asList("34 ANL 101", "34 ANL 102", "34 ANL 103", "34 ANL 104", "34 ANL 105")), plates);
        // At least three distinct days of the three-day range.
        assertTrue(days.size() >= 3);
        // The footer sum uses one decimal and grouping separators, recomputed here from the rows.
        assertEquals(new DecimalFormat("#,##0.0").format(sum), app.text(R.id.tvDailySum));

        ReportsDriver.sortBy(app.table(), 2);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportKm>rows().get(i - 1).getKm() <= app.<ReportKm>rows().get(i).getKm());
        }
        sortsByMoment(1, "dd.MM.yyyy HH:mm:ss", ReportKm::getStartTime);

        ReportsResultFragment result = (ReportsResultFragment) shown(app.activity);
        // The result screen asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.getRequestedOrientation());
        Configuration landscape = new Configuration(app.activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        landscape.screenWidthDp = 800;
        landscape.screenHeightDp = 400;
        // The simulated rotation must keep the same activity and result fragment, so the rows
        // survive without a new request.
        app.controller.configurationChange(landscape);
        ReportsDriver.idle();
        assertSame(app.activity, app.controller.get());
        assertSame(result, shown(app.activity));
        assertEquals(rows.size(), app.rows().size());
    }

    @Test
    public void areaReportAsksForTheAreaAndSumsTheVisits() {
        app.openReport(2);
        assertTrue(shown(app.activity) instanceof ReportsAreaFragment);
        app.chooseGroups("Europe Distribution");
        app.pickRange(from, to);

        // With no area chosen, the report button opens the area dialog first.
        app.click(R.id.btn_report);
        assertTrue(app.selectionDialog() instanceof AreasDialogFragment);
        ReportsDriver.clickRow(app.selectionList(), R.id.name, "Ambarli Depot");
        assertEquals("Ambarli Depot", app.text(R.id.select_area));
        app.report();

        List<ReportArea> rows = app.rows();
        assertFalse(rows.isEmpty());
        int duration = 0;
        int maxSpeed = 0;
        double km = 0;
        double fuel = 0;
        for (ReportArea row : rows) {
            duration += row.getDuration();
            maxSpeed = Math.max(maxSpeed, row.getMaxSpeed());
            km += row.getKm();
            fuel += row.getFuel();
        }
        // Total seconds as hh:mm:ss. For example, 3725 gives 01:02:05.
        assertEquals(String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60), app.text(R.id.tvWorkSum));
        assertEquals(new DecimalFormat("#,##0.0").format(km), app.text(R.id.tvKmSum));
        assertEquals(new DecimalFormat("#,##0.0").format(fuel), app.text(R.id.tvConsumptionSum));
        assertEquals(String.valueOf(maxSpeed), app.text(R.id.tvMaxSpeed));
        ReportsDriver.sortBy(app.table(), 3);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportArea>rows().get(i - 1).getDuration() <= app.<ReportArea>rows().get(i).getDuration());
        }
        sortsByMoment(1, "HH:mm:ss dd.MM.yyyy", ReportArea::getStartTime);

        // back on the form, "just in area" keeps only the visits with a stop
        app.activity.onBackPressed();
        ReportsDriver.idle();
        assertTrue(shown(app.activity) instanceof ReportsAreaFragment);
        app.chooseGroups("Europe Distribution");
        app.pickRange(from, to);
        app.chooseArea("Ambarli Depot");
        // The first checkbox on the area form sets justInArea, as the next line checks.
        checkBoxes(shown(app.activity).requireView(), new ArrayList<>()).get(0).performClick();
        assertTrue(((FragmentReportsAreaXBinding) DataBindingUtil.getBinding(shown(app.activity).requireView())).getParameters().isJustInArea());
        app.report();
        // the stand-in's vehicles pass the depot without stopping
        assertEquals(string(R.string.report_null_data), app.snack());
    }

    @Test
    public void performanceReportOfAGroupWithItsTotals() {
        app.openReport(3);
        assertTrue(shown(app.activity) instanceof ReportsPerformanceFragment);
        app.chooseGroups("Cold Chain");
        app.pickRange(from, to);

        app.report();

        List<ReportPerformance> rows = app.rows();
        // The performance table has sixteen columns.
        assertEquals(16, app.table().getColumnCount());
        Set<String> plates = new TreeSet<>();
        double km = 0;
        int work = 0;
        int maxSpeed = 0;
        for (ReportPerformance row : rows) {
            plates.add(row.getVehicle());
            km += row.getKm();
            work += row.getWorkTime();
            maxSpeed = Math.max(maxSpeed, row.getMaxSpeed());
        }
        // In the reply, the Cold Chain group covers these two vehicles.
        assertEquals(new TreeSet<>(Arrays.asList("34 ANL 101", "34 ANL 105")), plates);
        assertEquals(new DecimalFormat("#,##0.0").format(km), app.text(R.id.tvKm));
        assertEquals(String.format("%02d:%02d:%02d", work / 3600, work % 3600 / 60, work % 60), app.text(R.id.tvWorktime));
        assertEquals(String.valueOf(maxSpeed), app.text(R.id.tvMaxSpeed));
        ReportsDriver.sortBy(app.table(), 8);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportPerformance>rows().get(i - 1).getKm() <= app.<ReportPerformance>rows().get(i).getKm());
        }
        // The date column shows only the day, so the parse pattern has no time.
        sortsByMoment(1, "dd.MM.yyyy", ReportPerformance::getDate);
    }

    @Test
    public void temperatureReportAtTheChosenFrequency() {
        app.openReport(4);
        assertTrue(shown(app.activity) instanceof ReportsTempSensorFragment);
        app.click(R.id.select_vehicle);
        // the vehicle list searches by plate
        RecyclerView list = app.selectionList();
        ((SearchView) app.selectionDialog().requireView().findViewById(R.id.search_view_dialogs)).setQuery("101", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ReportsDriver.clickRow(list, R.id.name, PLATE_101);
        app.pickRange(from, to);
        Spinner frequency = shown(app.activity).requireView().findViewById(R.id.data_spinner);
        // The chosen spinner position gives rows 60 minutes apart, as checked below.
        frequency.setSelection(5);
        ReportsDriver.idle();

        app.report();

        assertEquals(PLATE_101, app.activity.getTitle().toString());
        assertEquals(8, app.table().getColumnCount());
        List<ReportSensorTemp> rows = app.rows();
        // At least one row per hour for three days.
        assertTrue(rows.size() >= 3 * 24);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
        for (int i = 1; i < rows.size(); i++) {
            // Rows are compared in the order the reply gives them, before any sort.
            assertEquals(60, ChronoUnit.MINUTES.between(
                    LocalDateTime.parse(rows.get(i - 1).getDataDate() + " " + rows.get(i - 1).getDataTimeTime(), shown),
                    LocalDateTime.parse(rows.get(i).getDataDate() + " " + rows.get(i).getDataTimeTime(), shown)));
        }
        ReportsDriver.sortBy(app.table(), 5);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportSensorTemp>rows().get(i - 1).getT1() <= app.<ReportSensorTemp>rows().get(i).getT1());
        }
        sortsByMoment(1, "dd.MM.yyyy", ReportSensorTemp::getDataDate);
    }

    @Test
    public void temperatureSummaryOfAGroupPerVehicleDayAndSensor() {
        app.openReport(5);
        assertTrue(shown(app.activity) instanceof ReportsTempSensorSummaryFragment);
        app.chooseGroups("Cold Chain");
        app.pickRange(from, to);

        app.report();

        assertEquals(7, app.table().getColumnCount());
        List<ReportSensorTempSummary> rows = app.rows();
        Set<String> sensors = new TreeSet<>();
        Set<String> days = new TreeSet<>();
        for (ReportSensorTempSummary row : rows) {
            sensors.add(row.getPlate() + " " + row.getSensorTitle());
            days.add(day(row.getStartTime()));
            assertTrue(row.getMin() <= row.getAvg() && row.getAvg() <= row.getMax());
        }
        // 101 has two sensors, 105 one
        assertEquals(new TreeSet<>(Arrays.asList("34 ANL 101 T1", "34 ANL 101 T2", "34 ANL 105 T1")), sensors);
        assertTrue(days.size() >= 3);
        // One row per sensor per day: three sensors times the number of days.
        assertEquals(sensors.size() * days.size(), rows.size());
        ReportsDriver.sortBy(app.table(), 4);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(app.<ReportSensorTempSummary>rows().get(i - 1).getMax() <= app.<ReportSensorTempSummary>rows().get(i).getMax());
        }
        // In this table the start time is column 0.
        sortsByMoment(0, "dd.MM.yyyy HH:mm:ss", ReportSensorTempSummary::getStartTime);
    }

    @Test
    public void formsAskForAMissingVehicleAndRejectATooLongRange() {
        app.openReport(1);
        // Pressing report without a vehicle opens the vehicle dialog instead of running.
        app.click(R.id.btn_report);
        assertTrue(app.selectionDialog() instanceof VehiclesDialogFragment);
        app.selectionDialog().dismiss();
        ReportsDriver.idle();

        String range = app.text(R.id.select_date);
        // The first of last month minus five days is more than a month back. The range is rejected
        // with report_date_range_msg_1, and the label keeps the previous range.
        Calendar start = ReportsDriver.lastMonth(1, 0, 0);
        start.add(Calendar.DAY_OF_MONTH, -5);
        app.pickRange(start, Calendar.getInstance());
        assertEquals(string(R.string.report_date_range_msg_1), app.snack());
        assertEquals(range, app.text(R.id.select_date));
        // a year to the day is too long as well
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        app.pickRange(yearAgo, Calendar.getInstance());
        assertEquals(range, app.text(R.id.select_date));
    }

    @Test
    public void noRowsAndNoServerGiveTheirMessages() {
        app.openReport(1);
        // This vehicle sends nothing, so the reply has no rows, the null-data bar is shown and the
        // form stays.
        app.chooseVehicle("34 ANL 106");
        app.pickRange(from, to);
        Object form = shown(app.activity);
        app.report();
        assertEquals(string(R.string.report_null_data), app.snack());
        assertSame(form, shown(app.activity));

        // With the server stopped the request cannot connect, so the connection error bar is
        // shown. Setting server to null makes tearDown skip stop.
        server.stop();
        server = null;
        app.report();
        assertEquals(string(R.string.dialog_connect_error_msg), app.snack());
        assertSame(form, shown(app.activity));
    }

    @Test
    public void aReportThatComesBackAfterTheFormIsLeftIsDropped() {
        app.openReport(1);
        app.chooseVehicle("34 ANL 106");
        app.pickRange(from, to);
        // Clicks without waiting, so the back press comes before the reply. The reports list must
        // then stay shown.
        shown(app.activity).requireView().findViewById(R.id.btn_report).performClick();
        backBeforeTheReply(app.activity);
        assertTrue(shown(app.activity) instanceof ReportsFragment);

        // The same check through the area report, with its area already chosen.
        app.openReport(2);
        app.chooseGroups("Europe Distribution");
        app.pickRange(from, to);
        app.chooseArea("Ambarli Depot");
        shown(app.activity).requireView().findViewById(R.id.btn_report).performClick();
        backBeforeTheReply(app.activity);
        assertTrue(shown(app.activity) instanceof ReportsFragment);
    }

    @Test
    public void aListErrorThatComesAfterItsDialogIsClosedIsDropped() throws Exception {
        app.openReport(2);
        Fragment form = shown(app.activity);
        // With the session ended, each list request fails. For both the group and the area button,
        // the dialog opens, replies are awaited, and the dialog is closed before the test goes on.
        endSession(server, SharedPrefencesHelper.BEARER_TOKEN);
        for (int button : new int[]{R.id.select_group, R.id.select_area}) {
            form.requireView().findViewById(button).performClick();
            form.getChildFragmentManager().executePendingTransactions();
            awaitReplies();
            ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("dialog_selection")).requireView()
                    .findViewById(R.id.btn_dismiss_dialog).performClick();
            form.getChildFragmentManager().executePendingTransactions();
            pass(1);
        }
        // The form is still on screen, so no late error moved it.
        assertSame(form, shown(app.activity));
    }
}
