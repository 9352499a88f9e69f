/*
 * Shows a single alarm in a dialog that holds a map, with a marker at the alarm's position.
 * newInstance stores the Alarm in the arguments under "ALARMS". onViewCreated places or finds a
 * child SupportMapFragment and asks it for the map. onMapReady then reads the alarm back, adds a
 * marker with its info window open and moves the camera onto it. setRetainInstance keeps the
 * instance, and with it the arguments, across configuration changes.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.Alarm;

public class AlarmDialogFragment extends DialogFragment implements OnMapReadyCallback  {
    public AlarmDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alarm_dialog, container, false);
        // The dismiss view closes the whole dialog.
        View tv = view.findViewById(R.id.dismiss);
        tv.setOnClickListener(view1 -> {
            dismiss();
        });
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag reuses a map fragment that the child manager restored, so a second map
        // is not stacked in the same container.
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");
            ft.commit();
            // Running the add right away attaches the map fragment before getMapAsync is called on
            // it.
            fm.executePendingTransactions();
        }

        // The map delivers itself to onMapReady once it is ready.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        Bundle bundle = getArguments();
        // Without an alarm argument the map keeps its default camera and shows no marker.
        if (bundle.getSerializable("ALARMS")!=null){
            Alarm model = (Alarm)bundle.getSerializable("ALARMS");
            // The alarm title has the form "title|snippet". The part before the first pipe becomes
            // the marker title and the second part, when present, becomes its snippet.
            String[] titleParts = model.getAlarmTitle().split("\\|");
            // showInfoWindow opens the marker's bubble at once, so the title is visible without a
            // tap.
            googleMap.addMarker(new MarkerOptions().position(model.getPosition()).title(titleParts[0]).snippet(titleParts.length > 1 ? titleParts[1] : null)).showInfoWindow();
            // Jumps the camera, without animation, to the alarm at zoom level 16.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(model.getPosition(),
                    16.0f));
        }

    }

    public static AlarmDialogFragment newInstance(Alarm model) {
        AlarmDialogFragment bf = new AlarmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ALARMS", model);
        bf.setArguments(bundle);
        return bf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its arguments when the activity is recreated.
        setRetainInstance(true);
    }
}
