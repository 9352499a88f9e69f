package com.miberix.seyirmobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.utils.CustomInMessageViewHolder;
import com.miberix.seyirmobile.utils.CustomOutMessageViewHolder;

import java.time.Clock;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesDialogFragmentTest {

    private FleetServer server;
    private MainActivity main;
    private MessagesDialogFragment conversation;
    private RecyclerView chat;
    private ViewGroup input;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as demo and opens 34 ANL 101's conversation from the messages list. */
    private void openConversation() {
        main = AppSession.login("demo", "demo123");
        RecyclerView list = AppSession.drawer(main, R.id.nav_messages).requireView().findViewById(R.id.messagesRv);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        int row = 0;
        while (!((TextView) AppSession.row(list, row).findViewById(R.id.dialogName)).getText().toString().equals("34 ANL 101")) {
            row++;
        }
        AppSession.tap(AppSession.row(list, row));
        conversation = (MessagesDialogFragment) AppSession.shown(main);
        chat = conversation.requireView().findViewById(R.id.navMessagesList);
        input = conversation.requireView().findViewById(R.id.navMessagesInput);
        AppTestSupport.waitFor(() -> chat.getAdapter().getItemCount() == 3);
    }

    private String text(int position) {
        return ((TextView) AppSession.row(chat, position).findViewById(R.id.messageText)).getText().toString();
    }

    /** Types a text and taps send (the input's third view); waits for the conversation to show it. */
    private void send(String text) {
        int before = chat.getAdapter().getItemCount();
        ((EditText) input.getChildAt(1)).setText(text);
        AppSession.tap(input.getChildAt(2));
        AppTestSupport.waitFor(() -> chat.getAdapter().getItemCount() == before + 1);
    }

    /** The server's clock moves on, so the next message is the newest by its time. */
    private void aMinuteLater() {
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(1)));
    }

    private BottomSheetBehavior<View> sheet() {
        return BottomSheetBehavior.from(conversation.requireView().findViewById(R.id.nav_bottom_sheet));
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) conversation.getChildFragmentManager().findFragmentById(R.id.navi_map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** Taps the newest message and checks the chooser it starts views the point (geo:lat,lng?q=lat,lng). */
    private void assertNewestOpens(double latitude, double longitude) {
        AppSession.tap(AppSession.row(chat, 0));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String[] parts = view.getDataString().split("[:,?=]");
        assertEquals("geo", parts[0]);
        assertEquals(latitude, Double.parseDouble(parts[1]), 1e-9);
        assertEquals(longitude, Double.parseDouble(parts[2]), 1e-9);
        assertEquals(parts[1] + parts[2], parts[4] + parts[5]);
    }

    /** J16: incoming and outgoing messages; a text is sent and shown, an empty text is not sent. */
    @Test
    public void showsTheConversationAndSendsText() throws Exception {
        openConversation();
        assertEquals("34 ANL 101", main.getTitle().toString());
        assertEquals("Next delivery", text(0));
        assertTrue(chat.findViewHolderForAdapterPosition(0) instanceof CustomOutMessageViewHolder);
        assertEquals("OK, loading now.", text(1));
        assertTrue(chat.findViewHolderForAdapterPosition(1) instanceof CustomInMessageViewHolder);
        assertEquals("Load the cold goods at Ambarli first.", text(2));

        AppSession.tap(input.getChildAt(2));
        ShadowLooper.idleMainLooper();
        send("On my way?");
        assertEquals("On my way?", text(0));
        assertTrue(chat.findViewHolderForAdapterPosition(0) instanceof CustomOutMessageViewHolder);
        assertEquals("", ((EditText) input.getChildAt(1)).getText().toString());

        MessageParameters asked = new MessageParameters();
        asked.setDeviceIds("5001");
        assertEquals(4, ApiModule.connectMiberix().messages(asked).execute().body().size());
    }

    /** J16: an area picked from the list (Area/All, then Room) is drawn and sent as the message's location. */
    @Test
    public void sendsAPickedAreaAsTheLocation() {
        openConversation();
        AppSession.tap(input.getChildAt(0));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet().getState());

        AppSession.tap(conversation.requireView().findViewById(R.id.nav_area));
        DialogFragment areas = (DialogFragment) conversation.getChildFragmentManager().findFragmentByTag("dialog_selection");
        RecyclerView rows = areas.requireView().findViewById(R.id.dialog_list);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals(3, MiberixDatabase.getMiberixDb(main).areaDao().getAllActives().size());
        ((SearchView) areas.requireView().findViewById(R.id.search_view_dialogs)).setQuery("levent", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getAdapter().getItemCount());
        AppSession.tap(AppSession.row(rows, 0).findViewById(R.id.name));

        assertNull(conversation.getChildFragmentManager().findFragmentByTag("dialog_selection"));
        assertEquals(View.VISIBLE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        GoogleMap map = map();
        assertEquals(1, map.getPolygons().size());
        assertEquals(main.getColor(R.color.polygon_border), map.getPolygons().get(0).getStrokeColor());
        assertEquals(main.getColor(R.color.polygon_fill), map.getPolygons().get(0).getFillColor());
        send("Deliver to the Levent zone.");
        assertEquals(View.GONE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        assertNewestOpens(41.079, 29.01);

        // A minute later the second pick lists the areas saved in Room; a circle area this time.
        aMinuteLater();
        AppSession.tap(conversation.requireView().findViewById(R.id.nav_area));
        DialogFragment again = (DialogFragment) conversation.getChildFragmentManager().findFragmentByTag("dialog_selection");
        RecyclerView saved = again.requireView().findViewById(R.id.dialog_list);
        ShadowLooper.idleMainLooper();
        assertEquals(3, saved.getAdapter().getItemCount());
        int row = 0;
        while (!((TextView) AppSession.row(saved, row).findViewById(R.id.name)).getText().toString().equals("Ambarli Depot")) {
            row++;
        }
        AppSession.tap(AppSession.row(saved, row).findViewById(R.id.name));
        assertEquals(1, map.getCircles().size());
        assertEquals(main.getColor(R.color.polygon_border), map.getCircles().get(0).getStrokeColor());
        assertEquals(main.getColor(R.color.polygon_fill), map.getCircles().get(0).getFillColor());
        send("Load at the depot.");
        assertNewestOpens(40.9675, 28.69);
    }

    /** J16: a long press on the shown map gives the location of the next message. */
    @Test
    public void sendsAPointPressedOnTheMap() {
        openConversation();
        AppSession.tap(input.getChildAt(0));
        AppSession.tap(conversation.requireView().findViewById(R.id.nav_map));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet().getState());
        assertEquals(View.VISIBLE, conversation.requireView().findViewById(R.id.nav_frame).getVisibility());
        GoogleMap map = map();
        map.longClickMap(new LatLng(41.01, 28.95));
        assertEquals(main.getString(R.string.nav_marker_title), map.getMarkers().get(0).getTitle());
        send("Meet me here.");
        assertNewestOpens(41.01, 28.95);

        // A minute later the next text carries no location: tapping it starts nothing.
        aMinuteLater();
        send("Thanks.");
        assertEquals("Thanks.", text(0));
        AppSession.tap(AppSession.row(chat, 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J16: the vehicle detail menu's "messaging" item opens that vehicle's conversation. */
    @Test
    public void opensFromTheVehicleDetailMenu() {
        main = AppSession.login("demo", "demo123");
        RecyclerView vehicles = AppSession.drawer(main, R.id.nav_list).requireView().findViewById(R.id.vehicle_rv);
        AppTestSupport.waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!((TextView) AppSession.row(vehicles, row).findViewById(R.id.plate)).getText().toString().equals("34 ANL 102")) {
            row++;
        }
        AppSession.tap(AppSession.row(vehicles, row));
        assertTrue(AppSession.shown(main) instanceof DetailFragment);
        assertTrue(shadowOf(main).clickMenuItem(R.id.messaging));
        ShadowLooper.idleMainLooper();
        conversation = (MessagesDialogFragment) AppSession.shown(main);
        assertEquals("34 ANL 102", main.getTitle().toString());
        chat = conversation.requireView().findViewById(R.id.navMessagesList);
        AppTestSupport.waitFor(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals("Please call the office.", text(0));
    }
}
