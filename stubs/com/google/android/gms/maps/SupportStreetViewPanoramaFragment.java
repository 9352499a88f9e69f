// Stand-in for the Google Maps SDK class SupportStreetViewPanoramaFragment: an empty view holding a stand-in panorama.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A fragment whose view is an empty FrameLayout. */
public class SupportStreetViewPanoramaFragment extends Fragment {
    private final List<OnStreetViewPanoramaReadyCallback> callbacks = new ArrayList<>();
    private StreetViewPanorama panorama;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        panorama = new StreetViewPanorama();
        deliver();
    }

    @Override
    public void onDestroyView() {
        panorama = null;
        super.onDestroyView();
    }

    /** Calls back from the main looper once the fragment's view exists. */
    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        callbacks.add(callback);
        if (panorama != null) deliver();
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (panorama != null && !callbacks.isEmpty()) callbacks.remove(0).onStreetViewPanoramaReady(panorama);
        });
    }
}
