/*
 * Shows a bottom sheet of map display settings received under the "MAP_SETTINGS" argument and
 * flips individual flags when their views are clicked. The layout is bound to both this fragment,
 * as the click handler, and the settings object, and every toggle changes that one object in
 * place.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentMapBottomSheetDialogX2Binding;
import com.miberix.seyirmobile.model.MapSettings;

public class MapSettingsSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only when onCreate finds a non-null "MAP_SETTINGS" argument, otherwise it stays null.
     */
    private MapSettings mapSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mArgs = getArguments();
        if (mArgs != null && mArgs.getSerializable("MAP_SETTINGS") != null)
            mapSettings = (MapSettings) mArgs.getSerializable("MAP_SETTINGS");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMapBottomSheetDialogX2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_bottom_sheet_dialog_x2, container, false);
        // Exposes this fragment to the layout as its handler and the settings object as its data.
        binding.setHandler(this);
        binding.setMapSettings(this.mapSettings);
        return binding.getRoot();
    }

    /**
     * Each of areas, cluster and traffic inverts its flag, so a traffic value of false becomes
     * true; close_sheet dismisses the sheet and any other id is ignored.
     */
    public void onClickEvents(View v) {
        switch (v.getId()) {
            case R.id.areas:
                mapSettings.setAreas(!mapSettings.isAreas());
                break;
            case R.id.cluster:
                mapSettings.setCluster(!mapSettings.isCluster());
                break;
            case R.id.traffic:
                mapSettings.setTraffic(!mapSettings.isTraffic());
                break;
            case R.id.close_sheet:
                dismiss();
                break;
            default:
                break;
        }
    }
}
