/*
 * Shows the active driver's details for one driver id. The details are fetched from the API on
 * every resume, behind a progress dialog, and bound into the layout. Values tapped in the layout
 * come back through onClickItems, which opens a mail chooser for an email address or offers a call
 * or an SMS for an 11-character phone number.
 */
package com.miberix.seyirmobile.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentDriverXBinding;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Driver;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverFragment extends Fragment {

    private FragmentDriverXBinding binding;
    private int driverId = 0;

    public DriverFragment() {
        // Required empty public constructor
    }

    public static DriverFragment newInstance(int driverId) {
        DriverFragment fragment = new DriverFragment();
        Bundle args = new Bundle();
        // Stored as a boxed Integer; getInt in onCreate still reads it back as an int.
        args.putSerializable("DRIVER_ID", driverId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or zero id leaves driverId at 0, and that 0 is still sent to the API.
        if (getArguments() != null && getArguments().getInt("DRIVER_ID") != 0)
            driverId = getArguments().getInt("DRIVER_ID");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_x, container, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the driver and shows the progress dialog each time the screen
        // comes back to the front.
        driver();
    }

    public void onClickItems(String item) {
        // The email pattern is tested first; a value that matches neither pattern is ignored.
        if (Patterns.EMAIL_ADDRESS.matcher(item).matches()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { item });
            // Use the activity title as the mail subject
            if (getActivity() != null)
                intent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.driver_by_miberix));
            // The chooser opens only if some app can handle the send intent.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                startActivity(Intent.createChooser(intent, getString(R.string.driver_send_mail)));
        } else if (Patterns.PHONE.matcher(item).matches() && item.length() == 11 && getContext() != null) {
            final String[] options = { getString(R.string.driver_call), getString(R.string.driver_send_mail)};
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(item + getString(R.string.driver_msg_1));
            dialog.setNegativeButton(R.string.general_dismiss, null);
            dialog.setItems(options, (dialog1, which) -> {
                switch (which) {
                    case 0:
                        // Without the CALL_PHONE permission no call is placed. The permission is
                        // requested with code 1, and the user has to pick the option again.
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent sendIntent = new Intent(Intent.ACTION_CALL);
                            sendIntent.setData(Uri.parse("tel:" + item));
                            startActivity(sendIntent);
                        } else if (getActivity() != null)
                            ActivityCompat.requestPermissions(getActivity(), new String[]{ Manifest.permission.CALL_PHONE }, 1);
                        break;
                    case 1:
                    // The second option opens an SMS composer for the number with a preset message
                    // body.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse("smsto:" + item));
                        sendIntent.putExtra("sms_body", getString(R.string.driver_by_miberix));
                        startActivity(sendIntent);
                    break;
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Retrieves data from the API about the "Driver" section. "Active driver information"
     */
    private void driver() {
        Call<Driver> call = ApiModule.connectMiberix().driver(driverId);
        DelayedProgressDialog progressDialog = new DelayedProgressDialog();
        progressDialog.show(getChildFragmentManager(), "dialog");
        call.enqueue(new Callback<Driver>() {
            @Override
            public void onResponse(Call<Driver> call, Response<Driver> response) {
                // If the fragment is detached, the response is ignored before the binding is
                // touched.
                if (getActivity() == null) return;
                if (response.isSuccessful())
                    binding.setDriver(response.body());
                else
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_driver), response.code(), response.errorBody());
                progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<Driver> call, Throwable t) {
                progressDialog.cancel();
                try {
                    // getString needs an attached fragment. Any exception from the alert is
                    // swallowed, after the progress dialog has already been closed.
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_driver), t);
                } catch (Exception e) {
                }
            }
        });
    }
}
