/*
 * Tests the conversation screen for a single vehicle end to end under Robolectric. Each test
 * starts a FleetServer, logs in through the AppTestSupport helpers and drives the UI with taps and
 * waits. openConversation walks the messages list in the drawer to the row for one plate and sets
 * main, conversation, chat and input, so send, sheet and assertNewestOpens work only after it has
 * run. The location tests pick an area or long-press the map, send a text, and then check the geo
 * intent that the newest message starts. Between two sends in one test, the server clock is moved
 * forward by a minute.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.utils.CustomInMessageViewHolder;
import com.miberix.seyirmobile.utils.CustomOutMessageViewHolder;

import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesDialogFragmentTest {

    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private FleetServer server;
    /**
     * This field and the next three are set by openConversation, or in part by
     * opensFromTheVehicleDetailMenu, and stay null until then.
     */
    private MainActivity main;
    private MessagesDialogFragment conversation;
    private RecyclerView chat;
    private ViewGroup input;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as demo and opens 34 ANL 101's conversation from the messages list. */
    private void openConversation() {
        main = login("demo", "demo123").get();
        RecyclerView list = drawer(main, R.id.nav_messages).requireView().findViewById(R.id.messagesRv);
        // Blocks until the drawer list holds its three conversations, because the scan below reads
        // rows by position.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        int row = 0;
        // Scans from the top until a row's dialogName reads the plate, so that plate must be among
        // the loaded rows.
        while (!text(row(list, row), R.id.dialogName).equals("34 ANL 101")) {
            row++;
        }
        tap(row(list, row));
        // shown(main) is the fragment on screen now, and the cast holds only if the tap opened the
        // conversation.
        conversation = (MessagesDialogFragment) shown(main);
        chat = conversation.requireView().findViewById(R.id.navMessagesList);
        input = conversation.requireView().findViewById(R.id.navMessagesInput);
        // The seeded conversation for this vehicle has three messages, which the first test reads
        // one by one.
        waitFor(() -> chat.getAdapter().getItemCount() == 3);
    }

    /** Types a text and taps send (the input's third view); waits for the conversation to show it. */
    private void send(String text) {
        // The count is taken before sending, so the wait below looks for exactly one more row. For
        // example, it goes from 3 to 4.
        int before = chat.getAdapter().getItemCount();
        ((EditText) input.getChildAt(1)).setText(text);
        // The input's children are used by position: 0 opens the location sheet, 1 is the text
        // field and 2 is the send button.
        tap(input.getChildAt(2));
        waitFor(() -> chat.getAdapter().getItemCount() == before + 1);
    }

    private BottomSheetBehavior<View> sheet() {
        // The bottom sheet holds the location choices nav_area and nav_map that the location tests
        // tap.
        return BottomSheetBehavior.from(conversation.requireView().findViewById(R.id.nav_bottom_sheet));
    }

    /** Taps the newest message and checks the chooser it starts views the point (geo:lat,lng?q=lat,lng). */
    private void assertNewestOpens(double latitude, double longitude) {
        // Row 0 is the newest message, because the chat lists the newest first.
        tap(row(chat, 0));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Splitting on ':', ',', '?' and '=' turns "geo:41.01,28.95?q=41.01,28.95" into geo,
        // 41.01, 28.95, q, 41.01, 28.95. Indexes 1 and 2 are the point and indexes 4 and 5 are the
        // query.
        String[] parts = view.getDataString().split("[:,?=]");
        assertEquals("geo", parts[0]);
        assertEquals(latitude, Double.parseDouble(parts[1]), 1e-9);
        assertEquals(longitude, Double.parseDouble(parts[2]), 1e-9);
        // The query coordinates must match the geo point as text, not only as numbers.
        assertEquals(parts[1] + parts[2], parts[4] + parts[5]);
    }

    /** Incoming and outgoing messages are shown, and a text typed and sent is shown as the newest. */
    @Test
    public void showsTheConversationAndSendsText() throws Exception {
        openConversation();
        assertEquals("34 ANL 101", main.getTitle().toString());
        // Newest first: row 0 is the latest outgoing text and row 2 is the oldest message of the
        // three.
        assertEquals("Next delivery", text(row(chat, 0), R.id.messageText));
        assertTrue(chat.findViewHolderForAdapterPosition(0) instanceof CustomOutMessageViewHolder);
        assertEquals("OK, loading now.", text(row(chat, 1), R.id.messageText));
        assertTrue(chat.findViewHolderForAdapterPosition(1) instanceof CustomInMessageViewHolder);
        assertEquals("Load the cold goods at Ambarli first.", text(row(chat, 2), R.id.messageText));

        send("On my way?");
        assertEquals("On my way?", text(row(chat, 0), R.id.messageText));
        assertTrue(chat.findViewHolderForAdapterPosition(0) instanceof CustomOutMessageViewHolder);
        // After a send, the text field is emptied.
        assertEquals("", ((EditText) input.getChildAt(1)).getText().toString());

        // Asks the server for device 5001's messages through the REST API. Four, the three seeded
        // plus one, shows that the text was stored on the server and not only drawn in the list.
        MessageParameters asked = new MessageParameters();
        asked.setDeviceIds("5001");
        assertEquals(4, ApiModule.connectMiberix().messages(asked).execute().body().size());
    }

    /** An area picked from the list (Area/All, then Room) is drawn and sent as the message's location. */
    @Test
    public void sendsAPickedAreaAsTheLocation() {
        openConversation();
        // Input child 0 opens the location sheet fully expanded.
        tap(input.getChildAt(0));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet().getState());

        tap(conversation.requireView().findViewById(R.id.nav_area));
        // The area picker is a child dialog of the conversation under the tag "dialog_selection".
        DialogFragment areas = (DialogFragment) conversation.getChildFragmentManager().findFragmentByTag("dialog_selection");
        RecyclerView rows = areas.requireView().findViewById(R.id.dialog_list);
        // The adapter may still be null before the area list arrives, hence the null check before
        // the count.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Loading the list also stored all three areas as active in the local Room database.
        assertEquals(3, MiberixDatabase.getMiberixDb(main).areaDao().getAllActives().size());
        ((SearchView) areas.requireView().findViewById(R.id.search_view_dialogs)).setQuery("levent", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping the name picks the area and closes the picker, as the next line checks.
        tap(row(rows, 0).findViewById(R.id.name));

        assertNull(conversation.getChildFragmentManager().findFragmentByTag("dialog_selection"));
        assertEquals(View.VISIBLE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        // DetailScreens.map gets the GoogleMap held by the conversation's navi_map container.
        GoogleMap map = DetailScreens.map(conversation, R.id.navi_map);
        // The picked area is drawn as one polygon in the polygon_border and polygon_fill colours.
        assertEquals(1, map.getPolygons().size());
        assertEquals(main.getColor(R.color.polygon_border), map.getPolygons().get(0).getStrokeColor());
        assertEquals(main.getColor(R.color.polygon_fill), map.getPolygons().get(0).getFillColor());
        send("Deliver to the Levent zone.");
        // Sending hides the map frame again.
        assertEquals(View.GONE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        // These are the coordinates the sent message carries for the Levent area.
        assertNewestOpens(41.079, 29.01);

        // A minute later the second pick lists the areas saved in Room; a circle area this time.
        setServerTime(server, LocalDateTime.now(ZONE).plusMinutes(1));
        // The second pick only idles the main looper and uses no waitFor, so its three rows must
        // be ready as soon as queued work has run.
        tap(conversation.requireView().findViewById(R.id.nav_area));
        DialogFragment again = (DialogFragment) conversation.getChildFragmentManager().findFragmentByTag("dialog_selection");
        RecyclerView saved = again.requireView().findViewById(R.id.dialog_list);
        ShadowLooper.idleMainLooper();
        assertEquals(3, saved.getAdapter().getItemCount());
        int row = 0;
        // Finds the depot row by its name, wherever it falls in the list.
        while (!text(row(saved, row), R.id.name).equals("Ambarli Depot")) {
            row++;
        }
        tap(row(saved, row).findViewById(R.id.name));
        // A circle area is drawn as a circle, in the same colours as the polygon.
        assertEquals(1, map.getCircles().size());
        assertEquals(main.getColor(R.color.polygon_border), map.getCircles().get(0).getStrokeColor());
        assertEquals(main.getColor(R.color.polygon_fill), map.getCircles().get(0).getFillColor());
        send("Load at the depot.");
        assertNewestOpens(40.9675, 28.69);
    }

    /** A long press on the shown map gives the location of the next message. */
    @Test
    public void sendsAPointPressedOnTheMap() {
        openConversation();
        tap(input.getChildAt(0));
        tap(conversation.requireView().findViewById(R.id.nav_map));
        // Choosing the map hides the sheet and shows the map frame.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet().getState());
        assertEquals(View.VISIBLE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        GoogleMap map = DetailScreens.map(conversation, R.id.navi_map);
        // The long press puts a marker titled nav_marker_title, and its point becomes the location
        // of the next message.
        map.longClickMap(new LatLng(41.01, 28.95));
        assertEquals(main.getString(R.string.nav_marker_title), map.getMarkers().get(0).getTitle());
        send("Meet me here.");
        assertNewestOpens(41.01, 28.95);

        // A minute later the next text carries no location, even with the map shown again but no
        // point pressed: tapping it starts nothing.
        setServerTime(server, LocalDateTime.now(ZONE).plusMinutes(1));
        // The map is shown again, but no point is pressed before this send.
        tap(input.getChildAt(0));
        tap(conversation.requireView().findViewById(R.id.nav_map));
        send("Thanks.");
        assertEquals("Thanks.", text(row(chat, 0), R.id.messageText));
        tap(row(chat, 0));
        // Null means that tapping the message started no activity, so the message has no location.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The vehicle detail menu's "messaging" item opens that vehicle's conversation. */
    @Test
    public void opensFromTheVehicleDetailMenu() {
        // This test reaches the conversation from the vehicle list and its detail menu instead of
        // the messages list.
        main = login("demo", "demo123").get();
        RecyclerView vehicles = drawer(main, R.id.nav_list).requireView().findViewById(R.id.vehicle_rv);
        // The vehicle list may have no adapter at first, so it waits for a non-null adapter with
        // rows.
        waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!text(row(vehicles, row), R.id.plate).equals("34 ANL 102")) {
            row++;
        }
        tap(row(vehicles, row));
        assertTrue(shown(main) instanceof DetailFragment);
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.messaging));
        // Runs the fragment transaction posted by the menu item before the shown fragment is read.
        ShadowLooper.idleMainLooper();
        conversation = (MessagesDialogFragment) shown(main);
        assertEquals("34 ANL 102", main.getTitle().toString());
        chat = conversation.requireView().findViewById(R.id.navMessagesList);
        // This vehicle's conversation holds a single message.
        waitFor(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals("Please call the office.", text(row(chat, 0), R.id.messageText));
    }
}
