/*
 * Lets the user manage saved accounts. The active user is shown in two text rows. The other
 * (passive) users fill a swipe list whose menu can edit, delete or make a user active, and a
 * button adds a new user. Adding, editing and activating all go through the same two Volley
 * requests, getGroupsTask then userLoginTask. Only a confirmed login reaches loginToSystemSuccess,
 * which writes to DbHelper and redraws through fillListView. The progress spinner is toggled
 * rather than set, and userIp and userPort, taken from the active user, are shared by the login
 * request and the rows stored for new users.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.SettingsFleetAdapter;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.tbl_Users;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFleetFragment extends Fragment {

    /**
     * Inflated layout kept in the fragment so that a later onCreateView reuses it instead of
     * inflating a new one.
     */
    private View v;
    private GeneralHelper generalHelper;
    private DbHelper db;
    private RequestURLGenerator requestURLGenerator;
    /**
     * Inputs of the add-user dialog. addUser reassigns them for each new dialog, and the sign-in
     * button reads them when pressed.
     */
    private EditText etFleetUsername, etFleetPassword;
    /**
     * Looked up in the activity's layout, not this fragment's view. It lists every stored user
     * name.
     */
    private Spinner spinner;

    /**
     * Server address of the active user. fillListView sets these, and they stay null until it has
     * run at least once.
     */
    private String userIp, userPort;

    //butterknife.
    @BindView(R.id.listUsersFleet)
    SwipeMenuListView listUsersFleet;
    @BindView(R.id.tvRowFleet)
    TextView tvRowFleet;
    @BindView(R.id.tvRowUser)
    TextView tvRowUser;
    @BindView(R.id.ibAddUser)
    ImageButton ibAddUser;
    @BindView(R.id.tvEmptyFleets)
    TextView tvEmptyFleets;
    @BindView(R.id.spin_kit_fleet)
    SpinKitView progressBar;

    /**
     * Flips the spinner instead of setting a fixed state, so calls must pair up: one when a
     * request starts and exactly one on each way it ends. isShown is also false while an ancestor
     * view is hidden.
     */
    private void progressCircleStatus() {
        progressBar.setVisibility(progressBar.isShown() ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the whole screen from the database: active-user rows, swipe menu, passive list,
     * empty notice and the user spinner. It runs on create and after every change.
     */
    private void fillListView() {
        new RequestURLGenerator(getActivity().getApplicationContext());
        // Each pass overwrites the same fields, so with several active rows the last one wins.
        // With none, userIp and userPort keep their previous values.
        for (tbl_Users todo : requestURLGenerator.url_GetActiveUser()) {
            userIp = todo.getUser_ip();
            userPort = todo.getUser_port();
            tvRowUser.setText(todo.getUser_name());
            tvRowFleet.setText(todo.getUser_fleet());
        }

        // Each row gets three items in a fixed order, and onMenuItemClick depends on that order:
        // index 0 edits, 1 deletes, 2 makes the user active.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                openItem.setBackground(R.color.colorM5);
                // set item width
                openItem.setWidth(dp2px());
                openItem.setIcon(R.drawable.ic_border_color_white_24dp);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(R.color.colorM3);
                // set item width
                deleteItem.setWidth(dp2px());
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete_forever_white_24dp);
                menu.addMenuItem(deleteItem);

                // create "pass" item
                SwipeMenuItem passItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                passItem.setBackground(R.color.colorM4);
                // set item width
                passItem.setWidth(dp2px());
                // set a icon
                passItem.setIcon(R.drawable.ic_forward_white_24dp);
                menu.addMenuItem(passItem);
            }
        };
        // set creator
        listUsersFleet.setMenuCreator(creator);
        // Row positions here must match the separate url_GetPassiveUsers call in onMenuItemClick,
        // which holds only while that list keeps its order between the two calls.
        SettingsFleetAdapter settingsFleetAdapter = new SettingsFleetAdapter(getActivity(), requestURLGenerator.url_GetPassiveUsers());
        listUsersFleet.setAdapter(settingsFleetAdapter);

        // The empty notice comes from db.getPassiveTblUsers, a separate query from the one that
        // feeds the adapter.
        if (db.getPassiveTblUsers().size() == 0) {
            tvEmptyFleets.setVisibility(View.VISIBLE);

        } else {
            tvEmptyFleets.setVisibility(View.GONE);
        }

        // Spinner entries are the map keys (user names). HashMap gives no fixed order, and
        // duplicate names collapse into one entry.
        Map<String, String> fleetItems = fillFleetSpn();
        ArrayList<String> spnCountryKey = new ArrayList<>(fleetItems.keySet());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spn_lay, spnCountryKey);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Preselects the active user's name. get(0) needs at least one active user in the table.
        spinner.setSelection(dataAdapter.getPosition(db.getActiveUser().get(0).getUser_name()));

        new RequestURLGenerator(getActivity().getApplicationContext());
    }

    /**
     * Maps each stored user name to its password. When two users share a name, the later one
     * replaces the earlier entry.
     */
    private Map<String, String> fillFleetSpn() {
        Map<String, String> map = new HashMap<>();
        List<tbl_Users> tblUsersList = RequestURLGenerator.url_GetAllUsers();
        for (tbl_Users item : tblUsersList) {
            map.put(item.getUser_name(), item.getUser_password());
        }
        return map;
    }

    /**
     * First step of a login. caseType 0 adds a user, 1 edits one, 2 makes one active. Without a
     * connection nothing happens and the spinner is left untouched. Otherwise the groups service
     * is asked for the user's groups, and the name of the first group whose parent_id is "0" is
     * passed on as the fleet.
     */
    private void getGroupsTask(int caseType, String userName, String userPassword) {
        boolean netCheck = generalHelper.checkConnection(getView());
        if (netCheck) {
            progressCircleStatus();
            // Adding a name that is already stored stops here. The second toggle hides the spinner
            // shown just above, then an alert explains why.
            if (db.haveUserActive(userName) && caseType == 0) {
                progressCircleStatus();
                generalHelper.generalAlert(getActivity(), R.string.login_control_have_msg, R.string.login_control_title);
            } else {
                // url_GetGroupsNew supplies a format string with two placeholders for name and
                // password. Uri.encode keeps characters such as & or spaces from breaking the
                // query.
                String URL_GetGroups = String.format(requestURLGenerator.url_GetGroupsNew(), Uri.encode(userName), Uri.encode(userPassword));
                JsonObjectRequest req = new JsonObjectRequest(URL_GetGroups, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    JSONArray jsonArray = response.getJSONArray("GetGroups");
                                    boolean parentOk = false;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Example: for [{parent_id "4"}, {parent_id "0",
                                        // group_name "A"}] the loop stops at the second entry and
                                        // logs in with fleet "A". No "0" entry, or a missing key,
                                        // ends in loginToSystemError.
                                        if (jsonArray.getJSONObject(i).getString("parent_id").equals("0")) {
                                            parentOk = true;
                                            userLoginTask(caseType, userName, userPassword, jsonArray.getJSONObject(i).getString("group_name"));
                                            break;
                                        }
                                    }
                                    if (!parentOk)
                                        loginToSystemError();
                                } catch (JSONException ignored) {
                                    loginToSystemError();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Without a networkResponse (for example a timeout or no
                                // connection) the generic login error is shown. Otherwise the
                                // Volley error text is shown. Both branches hide the spinner.
                                if (error.networkResponse == null)
                                    loginToSystemError();
                                else {
                                    progressCircleStatus();
                                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                                }
                            }
                        });

                AppController.getInstance().addToRequestQueue(req);
            }
        }
    }

    /**
     * Second step. It calls the UserLogin service with the same credentials, and when the first
     * element's Login is "True" it passes that element's Auth value on as the user level.
     */
    private void userLoginTask(int caseType, String userName, String userPassword, String userFleet) {
        // Built from userIp and userPort, so even a brand-new user is checked against the active
        // user's server.
        String URL_UserLogin = "http://" + userIp + ":" + userPort + "/mobilservices/mobil_service.aspx?f=UserLogin&u=" + Uri.encode(userName) + "&p=" + Uri.encode(userPassword);
        JsonObjectRequest req = new JsonObjectRequest(URL_UserLogin, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("UserLogin");
                            // Only element 0 is read. Any other Login value, an empty array or a
                            // missing key leads to loginToSystemError.
                            if (jsonArray.getJSONObject(0).getString("Login").equals("True")) {
                                loginToSystemSuccess(caseType, userName, userPassword, userFleet, jsonArray.getJSONObject(0).getInt("Auth"));
                            } else {
                                loginToSystemError();
                            }
                        } catch (JSONException ignored) {
                            loginToSystemError();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error.networkResponse == null)
                            loginToSystemError();
                        else {
                            progressCircleStatus();
                            generalHelper.volleyErrorAlert(getActivity(), error.toString());
                        }
                    }
                });

        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Applies a confirmed login: hides the spinner, updates the database according to caseType,
     * then redraws with fillListView.
     */
    private void loginToSystemSuccess(int caseType, String userName, String userPassword, String userFleet, int userLevel) {
        progressCircleStatus();
        switch (caseType) {
            case 0:
                // Checked again so that a name stored while the requests were running is not
                // inserted twice. The new row keeps the base service URL and the encoded
                // credential query apart, and it is stored as not active (false).
                if (!db.haveUserActive(userName)) {
                    tbl_Users tblUsers = new tbl_Users(userIp, userPort, userName, userPassword, userLevel, userFleet,
                            "http://" + userIp + ":" + userPort + "/mobilservices/mobil_service.aspx?f="
                            , "&u=" + Uri.encode(userName) + "&p=" + Uri.encode(userPassword), false);
                    db.insertTblUsers(tblUsers);
                }
                break;
            case 1:
                // An edit keeps the name and replaces the password, fleet, level and credential
                // query.
                db.updateEditUser(userName, userPassword, userFleet, userLevel, "&u=" + Uri.encode(userName) + "&p=" + Uri.encode(userPassword));
                break;
            case 2:
                // Makes this user the active one, then relaunches the hosting activity with its
                // own intent and finishes the old one so the app reloads with the new account.
                db.updateActiveUser(userName, userFleet, userLevel);
                //restart the activity.
                Intent i = getActivity().getIntent();
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                getActivity().finish();
                break;
        }
        fillListView();
    }

    /**
     * Common failure path: hides the spinner and shows the login error. Callers must therefore
     * have the spinner showing.
     */
    private void loginToSystemError() {
        progressCircleStatus();
        generalHelper.generalAlert(getActivity(), R.string.login_control_msg, R.string.login_control_title);
    }

    /**
     * Width of each swipe item: 45 dp converted to pixels for the screen density. For example,
     * density 2.0 gives 90 px, and the int cast truncates any fraction.
     */
    private int dp2px() {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
    }

    /**
     * Handler for the add button. A dialog asks for name and password, and sign-in starts
     * getGroupsTask with caseType 0 and the trimmed input.
     */
    @OnClick(R.id.ibAddUser)
    public void addUser() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.user_add_dialog, null);
        etFleetUsername = (EditText) alertLayout.findViewById(R.id.etFleetUsername);
        etFleetPassword = (EditText) alertLayout.findViewById(R.id.etFleetPassword);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setView(alertLayout);
        alert.setCancelable(true);
        alert.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton(R.string.login_sign_in, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getGroupsTask(0, etFleetUsername.getText().toString().trim(), etFleetPassword.getText().toString().trim());
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    public SettingsFleetFragment() {
        // Required empty public constructor
    }

    /**
     * Reuses the stored view when there is one, first detaching it from its old parent because a
     * view cannot have two parents. It then creates the helpers, binds the views and wires up the
     * list.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_settings_fleet, container, false);
        }

        generalHelper = new GeneralHelper(getActivity());
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
        //butterknife.
        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.settings_fleet_title);
        // db must exist before fillListView runs, because fillListView queries it.
        db = new DbHelper(getActivity().getApplicationContext());
        // Comes from the activity, so the activity's layout must contain spnAllUsers while this
        // fragment is shown.
        spinner = (Spinner) getActivity().findViewById(R.id.spnAllUsers);

        fillListView();
        // Tapping a row opens its swipe menu, just as swiping does.
        listUsersFleet.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listUsersFleet.smoothOpenMenu(position);
            }
        });

        listUsersFleet.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The list is queried again here, and all three cases read the user's name and
                // password from this snapshot by position.
                List<tbl_Users> tblUsersList = requestURLGenerator.url_GetPassiveUsers();
                final String processUserName = tblUsersList.get(position).getUser_name();
                final String processUserPassword = tblUsersList.get(position).getUser_password();
                switch (index) {
                    case 0:
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View alertLayoutEdit = inflater.inflate(R.layout.user_edit_dialog, null);
                        EditText tvFleetUsernameEdit = (EditText) alertLayoutEdit.findViewById(R.id.etFleetUsernameEdit);
                        final EditText tvFleetPasswordEdit = (EditText) alertLayoutEdit.findViewById(R.id.etFleetPasswordEdit);
                        tvFleetUsernameEdit.setText(processUserName);
                        // The name is shown but locked, so an edit can only change that user's
                        // password.
                        tvFleetUsernameEdit.setEnabled(false);

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setView(alertLayoutEdit)
                                .setTitle(getActivity().getString(R.string.settings_fleet_edit_title))
                                .setCancelable(true)
                                .setPositiveButton(R.string.settings_fleet_edit_action, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getGroupsTask(1, processUserName, tvFleetPasswordEdit.getText().toString().trim());
                                    }
                                })
                                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog alert1 = builder1.create();
                        alert1.show();
                        break;
                    // Delete removes the user locally without any server call, then redraws.
                    case 1:

                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                        builder2.setMessage(getActivity().getString(R.string.settings_fleet_delete_msg))
                                .setTitle(getActivity().getString(R.string.settings_fleet_delete_title))
                                .setCancelable(true)
                                .setPositiveButton(R.string.settings_fleet_delete_action, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        db.deleteFleetTblUsers(processUserName);
                                        fillListView();
                                    }
                                })
                                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog alert2 = builder2.create();
                        alert2.show();
                        break;
                    // Activating reuses the stored password, so the server check runs again before
                    // the user becomes active.
                    case 2:

                        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                        builder3.setMessage(getActivity().getString(R.string.settings_fleet_pass_msg))
                                .setTitle(getActivity().getString(R.string.settings_fleet_pass_title))
                                .setCancelable(true)
                                .setPositiveButton(R.string.settings_fleet_pass_action, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getGroupsTask(2, processUserName, processUserPassword);
                                    }
                                })
                                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog alert3 = builder3.create();
                        alert3.show();
                        break;
                }

                // In this list library, returning false closes the opened menu after the click.
                return false;
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any soft keyboard left open by a dialog or field when the fragment pauses.
        generalHelper.closeKeyboard(getActivity(), v);
    }
}
