/*
 * Tests the messages list: one row per vehicle with its latest text, a search through
 * onQueryTextChange, pull-to-refresh, and opening a conversation from a row. A second test checks
 * that an error arriving after the user has left the screen leaves the screen shown at that time
 * as it is. Each test has its own FleetServer and logs in as demo.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The latest message of each vehicle, searched, refreshed, and a tap opens that vehicle's conversation. */
    @Test
    public void listsTheLatestMessagePerVehicleAndOpensItsConversation() throws Exception {
        MainActivity main = login("demo", "demo123").get();
        // drawer selects the menu item and returns the fragment it shows.
        MessagesFragment fragment = (MessagesFragment) drawer(main, R.id.nav_messages);
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.messagesRv);
        // The empty view is checked only after the three rows have loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(main.getString(R.string.menu_messaging), main.getTitle().toString());
        assertEquals(View.GONE, root.findViewById(R.id.empty_view).getVisibility());

        // Calls the fragment's SearchView listener directly. The query matches a message text, and
        // only one vehicle's latest message contains it.
        fragment.onQueryTextChange("call the office");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("34 ANL 102", text(row(list, 0), R.id.dialogName));
        // An empty query brings back all three rows.
        fragment.onQueryTextChange("");
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Another session sends a message to 34 ANL 103; a pull on the list shows it as that vehicle's latest.
        MessageParameters other = new MessageParameters();
        // Creates a message for device 5003 through the REST API, outside the app's screens, so
        // only a refresh can show it.
        other.setDeviceIds("5003");
        other.setMessageText("Refuel at the depot.");
        assertEquals(200, ApiModule.connectMiberix().createMessage(other).execute().code());
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeContainer);
        pullToRefresh(swipe);
        // The spinner is already cleared when pullToRefresh returns, but the new rows are awaited
        // afterwards.
        assertFalse(swipe.isRefreshing());
        // The vehicle with the newest message moves to row 0. The count stays at three because
        // each vehicle keeps one row.
        waitFor(() -> text(row(list, 0), R.id.dialogLastMessage).equals("Refuel at the depot."));
        assertEquals("34 ANL 103", text(row(list, 0), R.id.dialogName));
        assertEquals(3, list.getAdapter().getItemCount());

        tap(row(list, 0));
        MessagesDialogFragment conversation = (MessagesDialogFragment) shown(main);
        assertEquals("34 ANL 103", main.getTitle().toString());
        RecyclerView chat = conversation.requireView().findViewById(R.id.navMessagesList);
        // The opened conversation must load this vehicle's two messages.
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anErrorThatComesAfterTheScreenIsLeftIsDropped() throws Exception {
        MainActivity main = login("demo", "demo123").get();
        // Ends the session held under the stored bearer token, so the next request from the app
        // fails.
        endSession(server, SharedPrefencesHelper.BEARER_TOKEN);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_messages, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        // After the back press, the map screen must be what is shown, so the late error does not
        // change the screen.
        backBeforeTheReply(main);
        assertTrue(shown(main) instanceof MapFragment);
    }
}
