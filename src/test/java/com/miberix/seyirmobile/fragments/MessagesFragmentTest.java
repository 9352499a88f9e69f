package com.miberix.seyirmobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.MessageParameters;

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
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) AppSession.row(list, position).findViewById(viewId)).getText().toString();
    }

    /** J15: the latest message of each vehicle, searched, refreshed, and a tap opens that vehicle's conversation. */
    @Test
    public void listsTheLatestMessagePerVehicleAndOpensItsConversation() throws Exception {
        MainActivity main = AppSession.login("demo", "demo123");
        MessagesFragment fragment = (MessagesFragment) AppSession.drawer(main, R.id.nav_messages);
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.messagesRv);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(main.getString(R.string.menu_messaging), main.getTitle().toString());
        assertEquals(View.GONE, root.findViewById(R.id.empty_view).getVisibility());

        fragment.onQueryTextChange("call the office");
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("34 ANL 102", text(list, 0, R.id.dialogName));
        fragment.onQueryTextChange("");
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Another session sends a message to 34 ANL 103; a pull on the list shows it as that vehicle's latest.
        MessageParameters other = new MessageParameters();
        other.setDeviceIds("5003");
        other.setMessageText("Refuel at the depot.");
        assertEquals(200, ApiModule.connectMiberix().createMessage(other).execute().code());
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeContainer);
        AppSession.pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
        AppTestSupport.waitFor(() -> text(list, 0, R.id.dialogLastMessage).equals("Refuel at the depot."));
        assertEquals("34 ANL 103", text(list, 0, R.id.dialogName));
        assertEquals(3, list.getAdapter().getItemCount());

        AppSession.tap(AppSession.row(list, 0));
        MessagesDialogFragment conversation = (MessagesDialogFragment) AppSession.shown(main);
        assertEquals("34 ANL 103", main.getTitle().toString());
        RecyclerView chat = conversation.requireView().findViewById(R.id.navMessagesList);
        AppTestSupport.waitFor(() -> chat.getAdapter().getItemCount() == 2);
    }
}
