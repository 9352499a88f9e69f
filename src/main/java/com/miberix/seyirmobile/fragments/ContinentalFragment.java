/*
 * Fetches tire readings for one device and shows them as a grid of tire models through data
 * binding. newInstance passes the device id. onCreateView inflates the binding and starts the
 * request. On success, updateUi flattens the axles into a list, pads it to 24 entries and binds
 * it. The options menu flips the binding between two display types. The fetched Continental is
 * kept so updateDefValues, which the layout can reach through the handler binding, can write a
 * tire's values into it.
 */
package com.miberix.seyirmobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentContinentalXBinding;
import com.miberix.seyirmobile.model.TireModel;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Continental;
import com.miberix.seyirmobile.rest.model.ContinentalAxis;
import com.miberix.seyirmobile.rest.model.ContinentalTire;
import com.miberix.seyirmobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContinentalFragment extends Fragment {
    private FragmentContinentalXBinding binding;
    /**
     * Display type passed to the binding; it starts true and flips on every menu selection.
     */
    private boolean pressure = true;
    private MenuItem continental;
    /**
     * Stays 0 when no non-zero device id was given.
     */
    private int deviceId = 0;
    private Continental cont;

    public static ContinentalFragment newInstance(int deviceId) {
        ContinentalFragment homeFragment = new ContinentalFragment();
        Bundle bundle = new Bundle();
        // The int is boxed into an Integer, which getInt reads back in onCreate.
        bundle.putSerializable("DEVICE_ID", deviceId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null && getArguments().getInt("DEVICE_ID") != 0) {
            deviceId = getArguments().getInt("DEVICE_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_continental_x, container, false);
        binding.setHandler(this);
        // The binding must exist before the request starts, because updateUi writes into it.
        continental();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.continental_menu, menu);
        binding.setType(pressure);
        // The item is kept so onOptionsItemSelected can rename it later.
        continental = menu.findItem(R.id.continental);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The mode flips for whichever item is selected; the new title names the mode that the
        // next selection would switch to.
        pressure = !pressure;
        if (pressure) {
            continental.setTitle(R.string.continental_temp);
        } else {
            continental.setTitle(R.string.continental_pressuere);
        }
        binding.setType(pressure);
        return true;
    }


    private void continental() {
        JsonObject json = new JsonObject();
        json.addProperty("deviceId", deviceId);
        json.addProperty("alarmType", -1);
        ApiModule.connectMiberix().continental(json).enqueue(new Callback<Continental>() {
            @Override
            public void onResponse(@NonNull Call<Continental> call, @NonNull Response<Continental> response) {
                // Drops the reply if the fragment is no longer attached to an activity.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // An empty body makes requireNonNull throw here.
                    updateUi(Objects.requireNonNull(response.body()));
                } else {
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_detail), response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Continental> call, @NonNull Throwable t) {
                // Any exception from building the alert, such as getString failing on a detached
                // fragment, is swallowed.
                try {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_detail), t);
                } catch (Exception ignored) {
                }
            }
        });
    }


    private void updateUi(Continental cont) {
        // Kept for updateDefValues; it stays null until a successful response arrives.
        this.cont = cont;
        List<ContinentalAxis> axiesList = cont.getContinentalAxes();
        List<TireModel> list = new ArrayList();
        for (ContinentalAxis axis : axiesList) {
            for (ContinentalTire tire : axis.getContinentalTires()) {
                // An axle with more than two tires adds one entry per tire, each with true as the
                // first argument. Otherwise four entries are added from the first two tires and
                // the loop breaks; for tires A and B the result is A(true), A(false), A(false),
                // B(true). This branch needs at least two tires in the axle.
                if (axis.getTireCount() > 2) {
                    list.add(new TireModel(true, tire.getTirePressure(), tire.getTireTemperature(), tire.getPressureLimit(), tire.getLastUpdateDate()));
                } else {
                    ContinentalTire tire1 = axis.getContinentalTires().get(0);
                    ContinentalTire tire2 = axis.getContinentalTires().get(1);
                    list.add(new TireModel(true, tire1.getTirePressure(), tire1.getTireTemperature(), tire1.getPressureLimit(), tire1.getLastUpdateDate()));
                    list.add(new TireModel(false, tire.getTirePressure(), tire.getTireTemperature(), tire.getPressureLimit(), tire.getLastUpdateDate()));
                    list.add(new TireModel(false, tire.getTirePressure(), tire.getTireTemperature(), tire.getPressureLimit(), tire.getLastUpdateDate()));
                    list.add(new TireModel(true, tire2.getTirePressure(), tire2.getTireTemperature(), tire2.getPressureLimit(), tire2.getLastUpdateDate()));
                    break;
                }
            }
        }
        // Pads with zeroed false entries until the list holds 24; starting from 8 entries, 16 are
        // added. The loop always adds at least one entry, so a list that already holds 24 or more
        // never meets the size check and gains 24 placeholders.
        int index = 0;
        while (index < 24) {
            list.add(new TireModel(false, 0, 0, 0, ""));
            if (list.size() == 24)
                break;
            ++index;
        }
        cont.setTireModelList(list);
        // Rebinding pushes the new tire list into the layout.
        binding.setContinental(cont);
    }

    /**
     * Requires a completed response, since cont is set only in updateUi.
     */
    public void updateDefValues(TireModel model) {
        cont.setTextPsi(String.valueOf(model.defPsi));
        cont.setTextDatatime(model.datatime);
    }

}
