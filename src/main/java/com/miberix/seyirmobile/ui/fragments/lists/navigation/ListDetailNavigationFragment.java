/*
 * Shows a vehicle's navigation message thread and lets the user post a new message to it. While
 * the fragment is resumed, a Timer fires every 30 seconds and posts getNavMessagesTask to the main
 * thread through a Handler. The Volley response from that task is turned into the ListView by
 * setAllGetDatas, and onPause cancels the timer again. Sending URL-encodes the typed text, builds
 * the send URL from the DEVICE_ID argument, and reloads the list when the reply's Task is true.
 * The arguments Bundle is shared state: it supplies the URLs and the plate, and the options menu
 * passes it on to the area fragment.
 */
package com.miberix.seyirmobile.ui.fragments.lists.navigation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.NavigationMessageAdapter;
import com.miberix.seyirmobile.model.NavigationMessage;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDetailNavigationFragment extends Fragment {
    private Bundle args;
    private View rootView;
    private GeneralHelper generalHelper;
    private RequestURLGenerator requestURLGenerator;
    private ProgressDialog progressDialog;
    /**
     * Counts list loads since the last send. Zero means the next load scrolls to the end; any
     * higher value means the current scroll position is kept.
     */
    private int setSelectionCount = 0;
    /**
     * Static, so the timer and its task belong to the class rather than one fragment instance;
     * onResume starts a new refresh cycle only when both are null.
     */
    private static Timer timer;
    private static TimerTask doAsynchronousTask;
    private Handler handler;
    /**
     * Holds the URL-encoded form of the typed message, filled by sendNavigationMessage before
     * sendNavMessageTask formats it into the send URL.
     */
    private String messageContent = "";
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.listNavigationMessages)
    ListView listNavigationMessages;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * The dialog is built on every start so that the response handlers have one to dismiss, but it
     * is only shown when getConnectionStatus reports a connection.
     */
    private void runningTask() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));
        if (generalHelper.getConnectionStatus(getActivity())) {
            progressDialog.show();
        }

        // TimerTask.run executes on the Timer's own background thread, so the fetch is handed to
        // this Handler, created on the thread calling onResume, to keep list and dialog updates on
        // the UI thread.
        handler = new Handler();
        timer = new Timer();
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        getNavMessagesTask();
                    }
                });
            }
        };
        // Refresh the message list every 30 seconds
        timer.schedule(doAsynchronousTask, 0, 30000L);

    }

    /**
     * Cancelling the Timer stops future runs, and purge drops cancelled tasks from its queue.
     * Nulling both statics is what lets the next onResume start a fresh cycle. Requests already
     * queued in Volley are left to complete.
     */
    private void stoppingTask() {
        generalHelper.closeSnack();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (doAsynchronousTask != null) {
            doAsynchronousTask.cancel();
            doAsynchronousTask = null;
        }
    }

    /**
     * Fetches the whole message list from the GET_NAV_MESSAGES URL in the arguments, and a
     * successful reply goes to setAllGetDatas. On failure the dialog is dismissed and the alert
     * depends on the reply: a null networkResponse means no HTTP reply arrived and shows the
     * user-not-found alert, otherwise the error text is shown.
     */
    private void getNavMessagesTask() {
        if (generalHelper.checkConnection(rootView)) {
            JsonObjectRequest req = new JsonObjectRequest(args.getString("GET_NAV_MESSAGES"),
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    setAllGetDatas(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Rebuilds the list from the GetNavMessages array, mapping each JSON object field by field
     * onto a NavigationMessage. A missing key or a non-numeric latitude or longitude throws
     * JSONException, which abandons the whole batch and leaves the previous adapter in place.
     */
    private void setAllGetDatas(JSONObject jsonObject) {
        try {
            JSONArray values = jsonObject.getJSONArray("GetNavMessages");

            if (values.length() > 0) {
                List<NavigationMessage> navigationMessageList = new ArrayList<>();
                for (int i = 0; i < values.length(); i++) {
                    JSONObject jsonObjectDroplet = values.getJSONObject(i);
                    NavigationMessage msg = new NavigationMessage();
                    msg.set_Id(jsonObjectDroplet.getString("id"));
                    msg.set_DateTime(jsonObjectDroplet.getString("date"));
                    msg.set_ReadDate(jsonObjectDroplet.getString("readdate"));
                    msg.set_SavedFrom(jsonObjectDroplet.getString("savedfrom"));
                    msg.set_SavedFromType(jsonObjectDroplet.getString("savedfromtype"));
                    msg.set_MessageType(jsonObjectDroplet.getString("messagetype"));
                    msg.set_Receiver(jsonObjectDroplet.getString("receiver"));
                    msg.set_MessageContent(jsonObjectDroplet.getString("message"));
                    msg.set_AreaId(jsonObjectDroplet.getString("areaid"));
                    msg.set_WorkName(jsonObjectDroplet.getString("workname"));
                    msg.set_Lat(jsonObjectDroplet.getDouble("latitude"));
                    msg.set_Long(jsonObjectDroplet.getDouble("longitude"));
                    msg.set_SendNow(jsonObjectDroplet.getString("sendnow"));
                    msg.set_State(jsonObjectDroplet.getString("state"));
                    msg.set_Deleted(jsonObjectDroplet.getString("deleted"));
                    msg.set_Seen(jsonObjectDroplet.getString("seen"));

                    navigationMessageList.add(msg);
                }
                listNavigationMessages.setVisibility(View.VISIBLE);

                // A fresh load scrolls to twice the last index, for example (5-1)*2 = 8 for 5
                // messages. After the first load since a send, the first visible row is reused
                // instead, so a timed refresh keeps the user's place.
                int setSelection = (navigationMessageList.size() - 1) * 2;

                if (setSelectionCount > 0) {
                    setSelection = listNavigationMessages.getFirstVisiblePosition();
                }

                // A new adapter is created on every load, which resets the list; setSelection then
                // restores the chosen position.
                NavigationMessageAdapter adapter = new NavigationMessageAdapter(getActivity(), navigationMessageList);
                adapter.notifyDataSetChanged();
                listNavigationMessages.setAdapter(adapter);
                listNavigationMessages.setSelection(setSelection);

                // Incremented only after a non-empty load, so an empty or unparsable reply leaves
                // the next load scrolling to the end.
                setSelectionCount++;
            } else {
                // An empty array hides the list and shows the no-data snack; with the timer
                // running, this repeats on each tick while the thread stays empty.
                generalHelper.generalTextSnack(rootView, R.string.null_data_msg);
                listNavigationMessages.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Runs after both the success path and the JSONException path; when the catch block has
        // already dismissed the dialog, this does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills the url_SendNavMessages format with the device ID, the encoded message and fixed
     * values, then sends it as a Volley request with no body, which makes it a GET.
     */
    private void sendNavMessageTask() {
        if (generalHelper.checkConnection(rootView)) {
            args = getArguments();
            String sendMessageUrl = String.format(requestURLGenerator.url_SendNavMessages(),
                    args.getString("DEVICE_ID"), "1", messageContent, "0", "",
                    "0", "0");
            JsonObjectRequest req = new JsonObjectRequest(sendMessageUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray values = response.getJSONArray("SendNavMessage");

                                // Every element is checked in turn: each true Task triggers a full
                                // reload and each false one shows the error snack, so a reply with
                                // several elements can do both.
                                if (values.length() > 0) {
                                    for (int i = 0; i < values.length(); i++) {
                                        if (values.getJSONObject(i).getBoolean("Task")) {
                                            getNavMessagesTask();
                                        } else {
                                            generalHelper.generalTextSnack(rootView, R.string.list_detail_navigation_error_msg);
                                        }
                                    }
                                } else {
                                    generalHelper.generalTextSnack(rootView, R.string.null_data_msg);
                                }
                            } catch (JSONException e) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                generalHelper.generalTextSnack(rootView, R.string.list_detail_navigation_error_msg);
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                // Handled the same way as a failed list fetch.
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (error.networkResponse == null) {
                        generalHelper.userNotFoundSystemAlert(getActivity());
                    } else {
                        generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    }
                }
            });

            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Empty text only shows an alert. Otherwise the text is URL-encoded as UTF-8 so that spaces
     * and symbols survive in the query string, for example 'a b' becomes 'a+b'. setSelectionCount
     * is reset so that the reload after a successful send scrolls to the newest message. The field
     * is cleared once the request is queued, before any reply.
     */
    @OnClick(R.id.btnSendNavMessage)
    public void sendNavigationMessage() {
        if (etMessage.getText().toString().length() == 0) {
            generalHelper.generalTextSnack(rootView, R.string.list_detail_navigation_null_alert);
        } else {
            generalHelper.closeKeyboard(getActivity(), rootView);

            try {
                messageContent = URLEncoder.encode(etMessage.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            setSelectionCount = 0;
            sendNavMessageTask();
            etMessage.setText("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the view is recreated, for
        // example on return from the back stack. It must first be detached from its old parent,
        // because adding a view that already has a parent throws.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_list_detail_navigation, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());

        // Binding runs on every call so that the annotated fields point into rootView before the
        // arguments are written into them.
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(R.string.list_detail_navigation_title);

        args = getArguments();
        tvPlate.setText(args.getString("PLATE"));
        // The user name comes from the userName entry of url_userKeys, not from the arguments.
        tvUserName.setText(requestURLGenerator.url_userKeys().get("userName"));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both statics are null only after stoppingTask has run or before any start, so this check
        // keeps a second timer from starting while one is still active.
        if (timer == null && doAsynchronousTask == null) {
            runningTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no refresh runs while the fragment is not in the foreground.
        generalHelper.closeKeyboard(getActivity(), rootView);
        stoppingTask();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_detail_navigation, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean returned = false;
        switch (item.getItemId()) {
            // Opens ListDetailNavigationAreaFragment with this fragment's arguments plus the
            // displayed plate and user name. The transaction replaces frame_container and goes on
            // the back stack under SUB_LIST, so Back returns here and the cached rootView is
            // reused.
            case R.id.vehicle_detail_message_new_post:
                Fragment fragment = new ListDetailNavigationAreaFragment();

                args.putString("PLATE", tvPlate.getText().toString());
                args.putString("USER", tvUserName.getText().toString());
                fragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment,
                        "SUB_LIST").addToBackStack("SUB_LIST").commit();
                returned = true;
                break;
            default:
                break;
        }
        // False for any other item lets the activity or other fragments handle it.
        return returned;
    }
}
