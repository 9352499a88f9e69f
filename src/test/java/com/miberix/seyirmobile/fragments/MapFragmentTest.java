package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.FleetScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import fleetserver.FleetServer;
import fleetserver.ServerUsers;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private FleetServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MapFragment map;
    private GoogleMap google;

    @Before
    public void startTheServer() throws Exception {
        server = startServer();
        setServerTime(server, AT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in with the map as main screen and waits for the vehicles' markers. */
    private void openMap(boolean cluster) throws Exception {
        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_CLUSTER_ON, cluster);
        controller = login("demo", "demo123");
        main = controller.get();
        map = (MapFragment) shown(main);
        google = DetailScreens.map(map, R.id.main_map);
        waitFor(() -> !visible(google).isEmpty());
        pass(1);
    }

    private static List<Marker> visible(GoogleMap google) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : google.getMarkers())
            if (marker.isVisible()) markers.add(marker);
        return markers;
    }

    /** The visible vehicle icon (not plate label or cluster) markers. */
    private static List<Marker> icons(GoogleMap google) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : visible(google))
            if (marker.getIcon().getResourceId() != 0) markers.add(marker);
        return markers;
    }

    /** The visible icon marker at the vehicle's position, or null. */
    private static Marker iconOf(GoogleMap google, Vehicle vehicle) {
        LatLng at = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
        for (Marker marker : icons(google))
            if (marker.getPosition().equals(at)) return marker;
        return null;
    }

    /** Waits until the markers rendered (off the main thread) number {@code count}. */
    private static void shows(int count, Supplier<List<Marker>> markers) {
        waitFor(() -> markers.get().size() == count);
    }

    @Test
    public void showsARotatedStateIconPerVehicleRefreshedWhileShown() throws Exception {
        openMap(false);
        List<Vehicle> fleet = fleet();
        assertEquals(6, fleet.size());
        shows(6, () -> icons(google));
        shows(12, () -> visible(google));
        int[] iconOfState = {0, R.drawable.n_green_arrow, R.drawable.n_orange_dot, R.drawable.n_red_dot, R.drawable.n_gray_dot};
        for (Vehicle vehicle : fleet) {
            Marker marker = iconOf(google, vehicle);
            assertNotNull(vehicle.getPlate(), marker);
            assertEquals(iconOfState[vehicle.getIcon()], marker.getIcon().getResourceId());
            assertEquals(vehicle.getAngle().intValue(), marker.getRotation(), 0);
            assertTrue(marker.isFlat());
        }

        // Ten minutes later on the server, the next poll moves the driving vehicles.
        setServerTime(server, AT.plusMinutes(10));
        Vehicle moved = vehicle(fleet(), "34 ANL 102");
        assertNull(iconOf(google, moved));
        pass(11);
        assertNotNull(iconOf(google, moved));

        // No polls while the app is in the background; back in front, the map is refreshed at once.
        controller.pause();
        setServerTime(server, AT.plusMinutes(20));
        moved = vehicle(fleet(), "34 ANL 102");
        pass(25);
        assertNull(iconOf(google, moved));
        controller.resume();
        Vehicle now = moved;
        waitFor(() -> iconOf(google, now) != null);

        // The app goes away while the poll its return sent is on its way: that poll is the last.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        controller.pause();
        setServerTime(server, AT.plusMinutes(25));
        Vehicle later = vehicle(fleet(), "34 ANL 102");
        assertNotEquals(now.getLatitude(), later.getLatitude(), 0);
        pass(25);
        assertNull(iconOf(google, later));
    }

    @Test
    public void markerTapShowsTheVehicleAndItsDetailButtonOpensDetail() throws Exception {
        openMap(false);
        Vehicle vehicle = vehicle(fleet(), "34 ANL 105");
        google.clickMarker(iconOf(google, vehicle));
        pass(1);

        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, map.detailSheet.getState());
        assertEquals("34 ANL 105", text(map.getView(), R.id.plate));
        assertEquals(vehicle.getAddress(), text(map.getView(), R.id.address));
        assertEquals(String.valueOf(vehicle.getSpeed()), text(map.getView(), R.id.speed));
        assertEquals(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()), google.getCameraPosition().target);
        assertEquals(16f, google.getCameraPosition().zoom, 0);

        main.findViewById(R.id.go_detail).performClick();
        pass(1);
        assertTrue(shown(main) instanceof DetailFragment);
        assertEquals("34 ANL 105", main.getTitle().toString());
    }

    @Test
    public void clustersOnlySixOrMoreShownItemsAndZoomsToThem() throws Exception {
        openMap(true);
        List<Vehicle> fleet = fleet();
        // Six vehicles give twelve items (icon and plate label each): framed together they make one cluster.
        shows(1, () -> visible(google));
        Marker cluster = visible(google).get(0);
        assertEquals(0, cluster.getIcon().getResourceId());

        // Zoomed out by hand, a tap on the cluster zooms to its vehicles.
        google.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 3f));
        pass(1);
        google.clickMarker(visible(google).get(0));
        pass(1);
        assertTrue(google.getCameraPosition().zoom > 5);
        for (Vehicle vehicle : fleet)
            assertTrue(google.getProjection().getVisibleRegion().latLngBounds.contains(new LatLng(vehicle.getLatitude(), vehicle.getLongitude())));

        // Near the maximum zoom nothing clusters; "fit markers" frames them all again, clustered.
        google.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 17f));
        shows(12, () -> visible(google));
        menu(main, R.id.fit_markers);
        shows(1, () -> visible(google));

        // Framed, the two driving vehicles and the three stopped ones lie apart. Zoomed out so that they fall
        // together, two vehicles are four items, too few to cluster; three are six, clustered.
        filter(main, R.id.fab_filter_1);
        pass(1);
        google.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 3f));
        pass(1);
        shows(4, () -> visible(google));
        filter(main, R.id.fab_filter_3);
        pass(1);
        google.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 3f));
        shows(1, () -> visible(google));
    }

    @Test
    public void filtersByStateAndGroupUntilCleared() throws Exception {
        // 34 ANL 103 becomes 34 ANL 10, a part of the plate 34 ANL 101 but of no group's list of plates.
        ServerUsers.vehicle(server, 1, 103).addProperty("plate", "34 ANL 10");
        openMap(false);
        List<Vehicle> fleet = fleet();

        filter(main, R.id.fab_filter_3);
        shows(3, () -> icons(google));
        for (String plate : new String[]{"34 ANL 101", "34 ANL 10", "34 ANL 104"})
            assertNotNull(iconOf(google, vehicle(fleet, plate)));

        // The group choice comes from the server the first time, then from Room; it replaces the state filter.
        filter(main, R.id.fab_filter_5);
        pickGroup(map, "Europe Distribution");
        assertEquals(3, MiberixDatabase.getMiberixDb(context).groupDao().getAllActives().size());
        shows(3, () -> icons(google));
        for (String plate : new String[]{"34 ANL 101", "34 ANL 102", "34 ANL 106"})
            assertNotNull(iconOf(google, vehicle(fleet, plate)));

        // State and group combine: the one driving vehicle of the group.
        filter(main, R.id.fab_filter_1);
        shows(1, () -> icons(google));
        assertNotNull(iconOf(google, vehicle(fleet, "34 ANL 102")));

        TextView clear = findText(main.findViewById(R.id.fragment_container), main.getString(R.string.main_clear_filter));
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shows(6, () -> icons(google));
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void settingsSheetSavesAndAppliesAreasClusteringTrafficAndMapType() throws Exception {
        openMap(true);
        shows(1, () -> visible(google));
        main.findViewById(R.id.mapFab).performClick();
        pass(1);
        MapSettingsSheetFragment sheet = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MapSettingsSheetFragment) sheet = (MapSettingsSheetFragment) fragment;
        Dialog dialog = sheet.getDialog();
        // Going to the background writes the saved state, the sheet's arguments included, to a parcel.
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).start().resume();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();

        dialog.findViewById(R.id.areas).performClick();
        assertTrue(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_AREAS_ON, false));
        assertEquals(MapStyleOptions.loadRawResourceStyle(context, R.raw.night_mode).getJson(), google.getMapStyle().getJson());

        dialog.findViewById(R.id.traffic).performClick();
        assertTrue(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_TRAFFIC_ON, false));
        assertTrue(google.isTrafficEnabled());

        // A map type turns the night style off.
        dialog.findViewById(R.id.map2).performClick();
        assertEquals(4, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_MAP_TYPE, 0));
        assertEquals(4, google.getMapType());
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_AREAS_ON, true));
        assertEquals(MapStyleOptions.loadRawResourceStyle(context, R.raw.default_mode).getJson(), google.getMapStyle().getJson());

        dialog.findViewById(R.id.cluster).performClick();
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_CLUSTER_ON, true));
        menu(main, R.id.fit_markers);
        shows(12, () -> visible(google));

        dialog.findViewById(R.id.close_sheet).performClick();
        pass(1);
        assertFalse(dialog.isShowing());

        // A map opened later starts from the saved settings.
        drawer(main, R.id.nav_list);
        drawer(main, R.id.nav_map);
        settle(main);
        GoogleMap reopened = DetailScreens.map(shown(main), R.id.main_map);
        waitFor(() -> !visible(reopened).isEmpty());
        pass(1);
        assertTrue(reopened.isTrafficEnabled());
        assertEquals(4, reopened.getMapType());
        shows(12, () -> visible(reopened));
    }

    @Test
    public void followMeTracksTheDeviceLocationOnlyWhenThereIsOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openMap(false);
        CameraPosition before = google.getCameraPosition();

        // No fix yet: the icon stays "not fixed" and the camera stays; a second tap turns following off again.
        menu(main, R.id.track_me);
        pass(1);
        assertEquals(R.drawable.ic_gps_not_fixed_white_24dp, trackIcon());
        assertEquals(before.target, google.getCameraPosition().target);
        menu(main, R.id.track_me);

        shadowOf(locationManager).simulateLocation(location(41.05, 29.01, 12f));
        pass(1);
        assertEquals(before.target, google.getCameraPosition().target);
        menu(main, R.id.track_me);
        pass(1);
        assertEquals(R.drawable.ic_gps_fixed_white_24dp, trackIcon());
        assertEquals(new LatLng(41.05, 29.01), google.getCameraPosition().target);
        assertEquals(16f, google.getCameraPosition().zoom, 0);

        // The camera follows the next fix, and the speed of the fix before it shows.
        shadowOf(locationManager).simulateLocation(location(41.06, 29.02, 20f));
        pass(1);
        assertEquals(new LatLng(41.06, 29.02), google.getCameraPosition().target);
        assertNotNull(findText(main.findViewById(R.id.fragment_container), "12 km/s"));
    }

    private int trackIcon() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        return shadowOf(toolbar.getMenu().findItem(R.id.track_me).getIcon()).getCreatedFromResId();
    }

    private static Location location(double latitude, double longitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
