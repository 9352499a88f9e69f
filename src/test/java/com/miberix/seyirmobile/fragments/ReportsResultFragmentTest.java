/*
 * Robolectric tests that open the report result fragment directly, with rows parsed from inline
 * JSON, and check column sorting and footer totals. Each test logs in against a local fleet server
 * that setUp starts and tearDown stops. The show helper then builds the fragment's argument bundle
 * and commits the fragment into the activity's container. The driver object reads back the table,
 * its current row order and the footer texts. Assertions therefore compare either the very row
 * objects passed in or the formatted footer strings.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.login;
import static com.miberix.seyirmobile.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.rest.model.ReportMovement;
import com.miberix.seyirmobile.rest.model.ReportPerformance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.codecrafters.tableview.SortableTableView;
import fleetserver.FleetServer;

/** The result screen with known rows, opened as the report forms open it: the sorts and footers the stand-in's rows do not reach. */
@RunWith(RobolectricTestRunner.class)
public class ReportsResultFragmentTest {

    private FleetServer server;
    /**
     * Wraps the logged-in activity controller; its activity hosts the fragment container, and its
     * helpers read the table, the row order and the footer views.
     */
    private ReportsDriver app;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        app = new ReportsDriver(login("demo", "demo123"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the parsed list itself, so a test can compare the table's order against these same
     * row objects; the bundle gets a copy under the report-type key, next to a fixed title and
     * subtitle.
     */
    private <T extends Parcelable> ArrayList<T> show(String key, String json, TypeToken<ArrayList<T>> type) {
        ArrayList<T> rows = new Gson().fromJson(json, type.getType());
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "34 ANL 101");
        bundle.putString("SUBTITLE", "10.11.2026 00:00 - 12.11.2026 23:59");
        bundle.putParcelableArrayList(key, new ArrayList<>(rows));
        // Replace plus addToBackStack opens the screen the way the report forms do; the commit
        // runs later, so the idle call must come before the table is read.
        app.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ReportsResultFragment.newInstance(bundle), "TAG")
                .addToBackStack("TAG")
                .commit();
        ReportsDriver.idle();
        return rows;
    }

    private static String header(SortableTableView<?> table, int column) {
        // Child 0 of the table is taken as its header row; each column there is a group whose
        // first child holds the title text.
        return ((TextView) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(column)).getChildAt(0)).getText().toString();
    }

    /** The movement time column sorts by moment across a month end, and the odometer column by values under 1 km apart. */
    @Test
    public void movementTimeAndOdometerColumnsSortByTheirOwnValues() {
        List<ReportMovement> rows = show("MOVEMENT", "["
                + "{'statu':1,'trailer':'','speed':40,'engine_speed':1300,'data_date':'2026-11-30T10:00:00','total_km':300.1,'total_fuel':20,'fuel_level':50,'driver':'A','address':'X'},"
                + "{'statu':1,'trailer':'','speed':50,'engine_speed':1400,'data_date':'2026-11-30T08:00:00','total_km':300.9,'total_fuel':30,'fuel_level':40,'driver':'A','address':'Y'},"
                + "{'statu':3,'trailer':'','speed':0,'engine_speed':0,'data_date':'2026-12-01T12:00:00','total_km':300.5,'total_fuel':10,'fuel_level':60,'driver':'A','address':'Z'}]",
                new TypeToken<ArrayList<ReportMovement>>() { });
        SortableTableView<ReportMovement> table = app.table();
        ReportMovement at10 = rows.get(0), at8 = rows.get(1), at12 = rows.get(2);

        // Checking the header first makes sure column 4 really is the time column before the test
        // sorts by it.
        assertEquals(app.activity.getString(R.string.report_col_time), header(table, 4));
        ReportsDriver.sortBy(table, 4);
        // Sorting by moment gives 30 Nov 08:00, then 30 Nov 10:00, then 1 Dec 12:00, even though
        // the December row has the smallest day number.
        assertEquals(Arrays.asList(at8, at10, at12), app.rows());

        assertEquals(app.activity.getString(R.string.report_col_odometer), header(table, 5));
        // The first click sorts ascending: 300.1, 300.5, 300.9; comparing whole kilometres alone
        // would tie all three at 300.
        ReportsDriver.sortBy(table, 5);
        assertEquals(Arrays.asList(at10, at12, at8), app.rows());
        // A second click on the same column reverses that order.
        ReportsDriver.sortBy(table, 5);
        assertEquals(Arrays.asList(at8, at12, at10), app.rows());
    }

    /** The area footer's damper count, and the performance footer's averages, engine speeds, fuel and drive and idle times. */
    @Test
    public void footersSumTheRows() {
        show("AREA", "[{'plate':'34 ANL 101','start_time':'2026-11-10T06:00:00','stop_time':'2026-11-10T07:02:05','duration':3725,"
                + "'fuel':1.25,'km':10.04,'max_speed':88,'damper_count':2,'odometer':5000,'driver':'A'},"
                + "{'plate':'34 ANL 102','start_time':'2026-11-10T08:00:00','stop_time':'2026-11-10T08:10:00','duration':600,"
                + "'fuel':2.5,'km':5,'max_speed':92,'damper_count':3,'odometer':7000,'driver':'B'}]",
                new TypeToken<ArrayList<ReportArea>>() { });
        // The damper counts 2 and 3 add up to 5.
        assertEquals("5", app.text(R.id.tvTrailerSum));

        show("PERFORM", "[{'vehicle':'34 ANL 101','date':'2026-11-10T00:00:00','avg_speed':50,'max_speed':90,'avg_engine_speed':1300,"
                + "'max_engine_speed':1450,'work_time':3600,'drive_time':3000,'idle_time':600,'pto_time':0,'km':40.5,'total_fuel':10,"
                + "'drive_total_fuel':9,'idle_total_fuel':1,'pto_total_fuel':0,'avg_fuel':24.7},"
                + "{'vehicle':'34 ANL 105','date':'2026-11-10T00:00:00','avg_speed':45,'max_speed':80,'avg_engine_speed':1200,"
                + "'max_engine_speed':1400,'work_time':1800,'drive_time':1500,'idle_time':300,'pto_time':0,'km':20,'total_fuel':5,"
                + "'drive_total_fuel':4.5,'idle_total_fuel':0.5,'pto_total_fuel':0,'avg_fuel':25}]",
                new TypeToken<ArrayList<ReportPerformance>>() { });
        // The speeds 50 and 45 average 47.5, and the footer shows 47.
        assertEquals("47", app.text(R.id.tvAvgSpeed));
        // The engine speeds 1300 and 1200 average 1250, shown with a grouping comma; the maximum
        // is the larger of 1450 and 1400.
        assertEquals("1,250", app.text(R.id.tvAvgEngineSpeed));
        assertEquals("1,450", app.text(R.id.tvMaxEngineSpeed));
        // Total fuel 10 + 5 gives 15.0; the expected average-consumption text, 7.5, keeps a
        // trailing space.
        assertEquals("15.0", app.text(R.id.tvConsumption));
        assertEquals("7.5 ", app.text(R.id.tvAvgConsumption));
        // Drive times 3000 + 1500 = 4500 s, which is 1 h 15 min; idle times 600 + 300 = 900 s,
        // which is 15 min; drive fuel 9 + 4.5 = 13.5.
        assertEquals("01:15:00", app.text(R.id.tvDrivetime));
        assertEquals("00:15:00", app.text(R.id.tvIdletime));
        assertEquals("13.5", app.text(R.id.tvDriveConsumption));
    }
}
