/*
 * Shows and saves three map settings: a traffic switch, a location switch and a choice of map
 * type. Each change is written at once to DbHelper preferences, and a RequestURLGenerator is then
 * built from the application context. onCreateView reuses one cached view, creates db and the
 * generator, and fills the controls through screenLoad. onResume runs screenLoad again on every
 * resume after the first. A GoogleApiClient with the location API is built once, connected in
 * onStart and disconnected in onStop. It is used to ask the user to turn location on when the
 * location switch is turned on while GPS is off.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

public class SettingsMapFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.swTrafficStatus)
    Switch swTrafficStatus;
    @BindView(R.id.swLocation)
    Switch swLocation;
    @BindView(R.id.btnMapType)
    Button btnMapType;
    //initialize variables
    private int isResume = 0;
    private DbHelper db;
    /**
     * Inflated only once and reused whenever the view is recreated, so the controls keep their
     * state across returns to this screen.
     */
    private View v;
    private RequestURLGenerator requestURLGenerator;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the 1-based map type read under mapType: 1 is map, 2 topographic and 3 hybrid,
     * matching the button texts in screenLoad.
     */
    private int selectedMap;

    /**
     * Only the GPS provider is checked, so location available from the network alone counts as off
     * here.
     */
    private boolean checkGpsStatus() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void screenLoad() {
        //Select and check traffic and location button
        if (db.getAllPreferences(3) == 1) {
            // The traffic switch is only ever turned on here; for any other stored value it keeps
            // whatever state the reused view already holds.
            swTrafficStatus.setChecked(true);
        }
        // The switch shows on only when the preference is 1 and GPS is enabled, so with GPS turned
        // off elsewhere it shows off while the stored preference is still 1.
        if ((db.getAllPreferences(4) == 1) && checkGpsStatus()) {
            swLocation.setChecked(true);
        } else {
            swLocation.setChecked(false);
        }
        //selected map type
        selectedMap = (int) requestURLGenerator.url_Preferences().get("mapType");
        // A value outside 1 to 3 leaves the button text as it was.
        switch (selectedMap) {
            case 1:
                btnMapType.setText(R.string.settings_map_type_map_text);
                break;
            case 2:
                btnMapType.setText(R.string.settings_map_type_topografic_text);
                break;
            case 3:
                btnMapType.setText(R.string.settings_map_type_hybird_text);
                break;
        }
    }

    private void setUpGoogleClient() {
        // The client is built once per fragment instance; onStart and onStop use it, so
        // onCreateView has to run first.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient
                    .Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // The request asks for an update every 10 seconds, at most every 5 seconds, at high
        // accuracy; here it only shapes the settings check, and no location updates are started.
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // setAlwaysShow(true) makes Play services show the enable-location dialog without offering
        // the user a way to never see it again.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(mLocationRequest);

        // The check runs asynchronously through the client that onStart connected, and its answer
        // arrives later in the callback.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Only the case the user can fix in a dialog is handled; success and settings
                    // that cannot be changed are both ignored.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The user's answer goes to the activity's onActivityResult with
                            // request code 50, not to this fragment.
                            status.startResolutionForResult(
                                    getActivity(),
                                    50);
                        } catch (IntentSender.SendIntentException ex) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Change Map Type
     */
    @OnClick(R.id.btnMapType)
    public void openMapTypeDialog() {
        // The order of this array fixes the indexes used below: 0 is map, 1 topographic and 2
        // hybrid.
        final CharSequence[] mapTypeArray = new CharSequence[]{getActivity().getString(R.string.settings_map_type_map_text),
                getActivity().getString(R.string.settings_map_type_topografic_text),
                getActivity().getString(R.string.settings_map_type_hybird_text)
        };
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.settings_map_type_title))
                .setCancelable(false)
                .setSingleChoiceItems(mapTypeArray, selectedMap - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The checked row is read only when OK is pressed, so Cancel discards the
                        // choice; setCancelable(false) leaves these two buttons as the only way to
                        // close the dialog.
                        int selectedMapTypeId = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        switch (selectedMapTypeId) {
                            case 0:
                                btnMapType.setText(R.string.settings_map_type_map_text);
                                break;
                            case 1:
                                btnMapType.setText(R.string.settings_map_type_topografic_text);
                                break;
                            case 2:
                                btnMapType.setText(R.string.settings_map_type_hybird_text);
                                break;
                        }
                        //save defaulted map in local preferences
                        db.updatePreferences("user_map", Integer.toString(selectedMapTypeId + 1));
                        // The choice is saved and kept 1-based, so topographic at index 1 is
                        // stored as "2" and is preselected next time. The generator field is then
                        // replaced, so later screenLoad calls read mapType from an instance
                        // created after this write.
                        selectedMap = selectedMapTypeId + 1;
                        //create new instance of request class
                        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
        dialog.show();
    }

    /**
     * Change status of Traffic
     */
    @OnClick(R.id.swTrafficStatus)
    public void changeTrafficStatus() {
        // Stores "1" or "0" from the switch's state at the moment the click is handled.
        db.updatePreferences("user_traffic", swTrafficStatus.isChecked() ? "1" : "0");
        RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
    }

    /**
     * Change status of Location
     */
    @OnClick(R.id.swLocation)
    public void changeLocationStatus() {
        if (swLocation.isChecked()) {
            // With GPS off, turning the switch on starts the settings check. The preference
            // becomes 1 at once, whether or not the user then enables GPS.
            if (!checkGpsStatus()) createLocationRequest();
            db.updatePreferences("user_location", "1");
        } else {
            db.updatePreferences("user_location", "0");
        }
        RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a return to this fragment the first inflated view is reused, and it must leave its
        // old parent before the framework can attach it to the new container.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_settings_map, container, false);
        }
        // The generator and db must both exist before screenLoad below, which reads from each of
        // them.
        requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());//create new instance of request class
        ButterKnife.bind(this, v);//Bind All Views on Class
        getActivity().setTitle(R.string.settings_map_title);
        db = new DbHelper(getActivity().getApplicationContext());
        //Google API client
        setUpGoogleClient();
        //Load
        screenLoad();
        return v;
    }

    @Override
    public void onStart() {
        // The client is connected from here until onStop, the span in which createLocationRequest
        // can use it for the settings check.
        mGoogleApiClient.connect();//Connect Google API
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onCreateView, which has already called screenLoad.
        // isResume 0 skips the reload and becomes 1, and every later resume reloads, so a GPS
        // change made while away shows up.
        if (isResume > 0) screenLoad();
        isResume++;
    }

    @Override
    public void onPause() {
        super.onPause();
        GeneralHelper generalHelper = new GeneralHelper(getActivity());
        // Hides the soft keyboard through this fragment's view when the screen is left.
        generalHelper.closeKeyboard(getActivity(), v);
    }

    @Override
    public void onStop() {
        //Disconnect Google API
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * interface methods
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
