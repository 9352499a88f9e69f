/*
 * Fetches one driver's live driving and rest figures from the REST API and renders them into a set
 * of numbered panels with a status icon and an alarm text. onCreateView reads the driver id,
 * inflates the binding, wires pull-to-refresh and starts the request. A successful response enters
 * calculateCurrent, which fills the first panels and then hands the same body down a fixed chain:
 * checkAlarm, calculateDailyWork, calculateDailyRest, calculateWeeklyWork and calculateWeeklyRest.
 * Each step treats the response counts as minutes, multiplies them by 60 to get seconds, and turns
 * seconds back into hours and minutes for display. All steps write through the shared binding, so
 * they must only run after onCreateView has set it.
 */
package com.miberix.seyirmobile.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.FragmentLiveDriveX3Binding;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.LiveDrive;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDriveFragment extends Fragment {

    /**
     * Set in onCreateView and used by every rendering method; a response arriving before it is set
     * would have nowhere to write.
     */
    private FragmentLiveDriveX3Binding binding;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Copied from the arguments on each view creation and sent with every request, including
     * refreshes.
     */
    private int driverId;

    /**
     * The id is stored under "DRIVER_ID" as a boxed Integer and read back with getInt, so the key
     * here and in onCreateView must stay identical.
     */
    public static LiveDriveFragment newInstance(int driverId) {
        LiveDriveFragment fragment = new LiveDriveFragment();

        Bundle args = new Bundle();
        args.putSerializable("DRIVER_ID", driverId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        // getArguments returns null when the fragment was not built through newInstance, and this
        // line would then throw.
        driverId = getArguments().getInt("DRIVER_ID");

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_drive_x3, container, false);
        swipeContainer = binding.swiperefresh;

        // The refresh listener is wired before the first load, and the load runs again on every
        // view re-creation.
        initSwipeLayout();
        liveDrive();

        return binding.getRoot();
    }

    /**
     * Shows the progress dialog before the request is queued. Every outcome cancels it, whether it
     * is a success, an HTTP error or a failure, unless the screen is gone and the dialog with it.
     */
    private void liveDrive() {
        // A fresh Call and a fresh dialog are made per request, since a Retrofit Call can be
        // enqueued only once.
        Call<LiveDrive> call = ApiModule.connectMiberix().liveDrive(driverId);
        final DelayedProgressDialog progress = new DelayedProgressDialog();
        progress.show(getChildFragmentManager(), "dialog");

        call.enqueue(new Callback<LiveDrive>() {
            @Override
            public void onResponse(Call<LiveDrive> call, Response<LiveDrive> response) {
                if (getActivity() == null) return;

                if (response.isSuccessful()) {

                    // Starts the rendering chain; every panel is rebuilt from this one body.
                    calculateCurrent(response.body());

                } else {
                    try {
                        // For a non-2xx code the raw error body is shown; if reading it throws
                        // IOException no alert appears, but the dialog below is still cancelled.
                        DialogUtils.responseAlert(getActivity(), getString(R.string.method_driver),
                                response.code(),
                                response.errorBody().string());
                    } catch (IOException ignored) {}
                }
                progress.cancel();
            }

            @Override
            public void onFailure(Call<LiveDrive> call, Throwable t) {
                // Cancelled before the alert so the dialog is gone even when the alert cannot be
                // shown.
                progress.cancel();
                try {
                    // Any exception here is dropped, such as getString throwing
                    // IllegalStateException when the fragment is no longer attached.
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_driver), t);
                } catch (Exception ignored) {}
            }
        });
    }

    private void initSwipeLayout() {
        swipeContainer.setColorSchemeResources(R.color.active_blue,
                R.color.green,
                R.color.orange,
                R.color.red);

        // Waits one second and then fetches again, unless the screen has been left by then. The
        // spinner is cleared at once, not when the data arrives, because the progress dialog
        // covers the load.
        swipeContainer.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if (getActivity() == null) return;
            liveDrive();
            swipeContainer.setRefreshing(false);
        }, 1000));
    }

    private void checkAlarm(String alarmType) {

        String alert;
        // Maps a two-character code to its message; any other non-null code falls to the 00
        // message. A null code throws NullPointerException, because switching on a null String
        // fails before default is reached.
        switch (alarmType) {
            case "01":
                alert = getString(R.string.live_drive_alarm_01);
                break;
            case "02":
                alert = getString(R.string.live_drive_alarm_02);
                break;
            case "03":
                alert = getString(R.string.live_drive_alarm_03);
                break;
            case "04":
                alert = getString(R.string.live_drive_alarm_04);
                break;
            case "05":
                alert = getString(R.string.live_drive_alarm_05);
                break;
            case "06":
                alert = getString(R.string.live_drive_alarm_06);
                break;
            case "07":
                alert = getString(R.string.live_drive_alarm_07);
                break;
            case "08":
                alert = getString(R.string.live_drive_alarm_08);
                break;
            case "09":
                alert = getString(R.string.live_drive_alarm_09);
                break;
            case "0A":
                alert = getString(R.string.live_drive_alarm_0A);
                break;
            case "0B":
                alert = getString(R.string.live_drive_alarm_0B);
                break;
            case "0C":
                alert = getString(R.string.live_drive_alarm_0C);
                break;
            default:
                alert = getString(R.string.live_drive_alarm_00);
        }

        binding.alert.setText(alert);
    }

    private void calculateCurrent(LiveDrive body) {

        // Unused drive minutes, turned into seconds a few lines below.
        int drivePeriod = body.getNotUsedDrivePeriod().intValue();

        int restPeriod;
        // The first positive source wins: unused rest period, then available rest period, then
        // unused daily rest; if the first two are zero or negative, the daily rest value is taken
        // even when it is zero.
        if (body.getNotUsedRestPeriod().intValue() > 0) {
            restPeriod = body.getNotUsedRestPeriod().intValue();
        } else if (body.getAvaliableRestPeriod() > 0) {
            restPeriod = body.getAvaliableRestPeriod().intValue();
        } else {
            restPeriod = body.getNotUsedDailyRest().intValue();
        }

        restPeriod = 60 * restPeriod;
        drivePeriod = 60 * drivePeriod;

        double totalDrivePeriod = 16200;
        // 16200 seconds is 4.5 hours; for example, 90 unused minutes give 5400 seconds and (16200
        // - 5400) / 16200 * 100 = 66.67, shown as 66.
        double percentDrivePeriod = ( (totalDrivePeriod - drivePeriod) / totalDrivePeriod ) * 100;

        double totalRestPeriod = 60 * 24 * 60;
        double percentRestPeriod = 100;

        double totalMinimumPeriod = 45;
        // Integer division brings the seconds back to whole minutes before they are compared with
        // the minute thresholds.
        double minimumPeriod = restPeriod / 60;

        // For 1 to 45 minutes the bar is measured against 45, so 15 minutes gives (45 - 15) / 45 *
        // 100 = 66.67. From 46 to 540 the bar stays at 100, above 540 it is measured against
        // totalRestPeriod, and zero or negative also leaves 100.
        if (minimumPeriod > 0 && minimumPeriod <= 45) {
            double rest = totalMinimumPeriod - minimumPeriod;
            percentRestPeriod = (rest / totalMinimumPeriod) * 100;
        } else if (minimumPeriod > 0 && minimumPeriod <= 540) {
            // Herhangi birşey yapılmıcak.
        } else if (minimumPeriod > 0) {
            double rest = totalRestPeriod - minimumPeriod;
            percentRestPeriod = (rest / totalRestPeriod) * 100;
        }

        binding.c1p.setProgress((int) percentDrivePeriod);
        binding.c2p.setProgress((int) percentRestPeriod);

        String driveTitle = getString(R.string.live_drive_m_1);

        // The checks run in order and a later match overwrites an earlier one, so status 0 with no
        // drive time shows m_3 even when the rest period is also zero.
        if (body.getCurrentStatus() == 3 && body.getNotUsedDrivePeriod() == 0) {
            driveTitle = getString(R.string.live_drive_no_drive);
        }

        if (body.getCurrentStatus() == 0 && body.getNotUsedRestPeriod() == 0) {
            driveTitle = getString(R.string.live_drive_no_rest);
        }

        if (body.getCurrentStatus() == 0 && drivePeriod == 0) {
            driveTitle = getString(R.string.live_drive_m_3);
        }

        binding.dataDate.setText(body.getDataDate());
        binding.c1T.setText(driveTitle);

        String t1, t2;
        // The hour and minute numbers get a 2x size span while the unit labels stay at normal
        // size; the view is cleared first because append would otherwise keep old text on refresh.
        SpannableString a1 = new SpannableString("" + zamanla2(drivePeriod)[0]);
        SpannableString b1 = new SpannableString("" + zamanla2(drivePeriod)[1]);

        a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
        b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

        binding.c1M.setText("");
        binding.c1M.append(a1);
        binding.c1M.append(getString(R.string.hour));
        binding.c1M.append(b1);
        binding.c1M.append(getString(R.string.minute));

        t1 = "" + zamanla2(restPeriod)[0];
        t2 = "" + zamanla2(restPeriod)[1];

        a1 = new SpannableString(t1);
        b1 = new SpannableString(t2);

        a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
        b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

        binding.c2M.setText("");
        binding.c2M.append(a1);
        binding.c2M.append(getString(R.string.hour));
        binding.c2M.append(b1);
        binding.c2M.append(getString(R.string.minute));

        String title = "";
        int id = 0;

        // Only statuses 0 to 3 have a title and icon; any other status leaves an empty title and
        // an image id of 0.
        switch (body.getCurrentStatus()) {
            case 0:
                title = getString(R.string.live_drive_title_0);
                id = R.drawable.drive_0;
                break;
            case 1:
                title = getString(R.string.live_drive_title_1);
                id = R.drawable.drive_1;
                break;
            case 2:
                title = getString(R.string.live_drive_title_2);
                id = R.drawable.drive_2;
                break;
            case 3:
                title = getString(R.string.live_drive_title_3);
                id = R.drawable.drive_3;
                break;
            default:
                break;
        }

        // The red border needs a Context to resolve the color; without one it falls back to white,
        // just like the no-alert case.
        if (body.isTimeAlert() && getContext() != null) {
            binding.driveType.setBorderColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            binding.driveType.setBorderColor(Color.WHITE);
        }

        binding.driveType.setImageResource(id);
        binding.status.setText(title);

        // Continues the chain; the later panels are only filled when this method runs to its end.
        checkAlarm(body.getAlertType());
        calculateDailyWork(body);
    }

    private void calculateDailyWork(LiveDrive body) {

        // 36000 seconds is 10 hours, so 120 unused minutes give 7200 seconds and (36000 - 7200) /
        // 36000 * 100 = 80.
        int currentDailyWork = body.getNotUsedDailyDrive().intValue() * 60;
        int totalDailyWork = 60 * 60 * 10;

        float percentDailyWork = (((float) totalDailyWork - (float) currentDailyWork) / (float) totalDailyWork) * 100;

        // When there is no unused daily drive only the title changes, and c3M keeps whatever text
        // it held before.
        if (currentDailyWork == 0) {
            binding.c3T.setText(getString(R.string.live_drive_daily_work));
        } else {
            binding.c3T.setText(getString(R.string.live_drive_m_3));
            SpannableString a1 = new SpannableString("" + hourFormat(currentDailyWork)[0]);
            SpannableString b1 = new SpannableString("" + hourFormat(currentDailyWork)[1]);

            a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
            b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

            binding.c3M.setText("");
            binding.c3M.append(a1);
            binding.c3M.append(getString(R.string.hour));
            binding.c3M.append(b1);
            binding.c3M.append(getString(R.string.minute));
        }

        // Counts outside 1 to 9 leave c3D untouched, so an earlier value can stay on screen after
        // a refresh.
        if (body.getRemainingLongDriveCount() > 0 && body.getRemainingLongDriveCount() < 10) {
            binding.c3D.setText(String.format(getString(R.string.live_drive_long_count), body.getRemainingLongDriveCount()));
        }

        binding.c3p.setProgress((int) percentDailyWork);

        calculateDailyRest(body);
    }

    private void calculateDailyRest(LiveDrive body) {

        int remainingDailyRest = body.getRemainingDailyRest().intValue() * 60;

        // 12 * 60 is 720 minutes; above it the remaining rest is shown and the c4T title is left
        // unchanged.
        if (body.getNotUsedDailyRest() > 12 * 60) {
            SpannableString a1 = new SpannableString("" + hourFormat(remainingDailyRest)[0]);
            SpannableString b1 = new SpannableString("" + hourFormat(remainingDailyRest)[1]);

            a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
            b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

            binding.c4M.setText("");
            binding.c4M.append(a1);
            binding.c4M.append(getString(R.string.hour));
            binding.c4M.append(b1);
            binding.c4M.append(getString(R.string.minute));
        } else {

            // Both branches set the same empty-rest title, and only a positive remaining value
            // also refreshes the time text.
            if (body.getRemainingDailyRest() > 0) {
                SpannableString a1 = new SpannableString("" + hourFormat(remainingDailyRest)[0]);
                SpannableString b1 = new SpannableString("" + hourFormat(remainingDailyRest)[1]);

                a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
                b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

                binding.c4M.setText("");
                binding.c4M.append(a1);
                binding.c4M.append(getString(R.string.hour));
                binding.c4M.append(b1);
                binding.c4M.append(getString(R.string.minute));

                binding.c4T.setText(getString(R.string.live_drive_rest_empty));
            } else {
                binding.c4T.setText(getString(R.string.live_drive_rest_empty));
            }

        }

        // Same 1 to 9 window as the long-drive count, and likewise c4D is left as it was outside
        // it.
        if (body.getRemainingShortRestCount() > 0 && body.getRemainingShortRestCount() < 10) {
            binding.c4D.setText(String.format(getString(R.string.live_drive_short_count), body.getRemainingShortRestCount()));
        }

        calculateWeeklyWork(body);
    }

    private void calculateWeeklyWork(LiveDrive body) {

        // 3360 minutes is 56 hours (201600 seconds), so 1680 unused minutes give 100 - 50 = 50.
        int currentWeeklyDrive = body.getNotUsedWeeklyDrive().intValue() * 60;
        int totalWeeklyDrive = 3360 * 60;
        float percentWeeklyDrive = 100 - (((float) currentWeeklyDrive / (float) totalWeeklyDrive) * 100);

        // With nothing left only the title changes, and c5M keeps its previous text.
        if (body.getNotUsedWeeklyDrive() > 0) {
            SpannableString a1 = new SpannableString("" + hourFormat(currentWeeklyDrive)[0]);
            SpannableString b1 = new SpannableString("" + hourFormat(currentWeeklyDrive)[1]);

            a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);
            b1.setSpan(new RelativeSizeSpan(2f), 0, b1.length(), 0);

            binding.c5M.setText("");
            binding.c5M.append(a1);
            binding.c5M.append(getString(R.string.hour));
            binding.c5M.append(b1);
            binding.c5M.append(getString(R.string.minute));
        } else {
            binding.c5T.setText(getString(R.string.live_drive_full_weekly));
        }

        binding.c5p.setProgress((int) percentWeeklyDrive);
        calculateWeeklyRest(body);
    }

    private void calculateWeeklyRest(LiveDrive body) {
        // The bar shows the remaining share of used plus remaining rest; for example, 1440 used
        // and 1260 remaining minutes give 86400 / 162000 * 100 = 53.33 and 100 - 53.33 = 46.67,
        // shown as 46. When both are zero the float division yields NaN, and the int cast turns it
        // into 0.
        float restTime = body.getNotUsedWeeklyRest() * 60;
        float weeklyRest = restTime + (body.getRemainingWeeklyRest() * 60);
        float percentWeeklyRest = 100 - ((restTime / weeklyRest) * 100);

        if (body.getRemainingWeeklyRest() > 0) {

            // Expected end of the weekly rest, from now plus the remaining minutes
            Date date = new Date((long) (System.currentTimeMillis() + (body.getRemainingWeeklyRest() * 60) * 1000F));

            // The formatted date is split on spaces: the first piece is enlarged and the second is
            // appended after a space at normal size.
            String t1 = GeneralHelper.dateToString(date).split(" ")[0];
            SpannableString a1 = new SpannableString(t1);
            a1.setSpan(new RelativeSizeSpan(2f), 0, a1.length(), 0);

            binding.c6M.setText("");
            binding.c6M.append(a1);
            binding.c6M.append(" " + GeneralHelper.dateToString(date).split(" ")[1]);
            binding.c6D.setText(getString(R.string._24_sa_dinlenme));
        } else {
            binding.c6T.setText(getString(R.string.live_drive_weekly_1));
            binding.c6D.setText(R.string._45_sa_dinlenme);
        }

        binding.c6p.setProgress((int) percentWeeklyRest);
    }

    /**
     * Turns seconds into hours and minutes, with whole days added to the hours and leftover
     * seconds dropped; 93784 gives one day, 2 hours and 3 minutes, returned as {26, 3}. Integer
     * division truncates toward zero, so negative input gives non-positive parts, such as -90
     * becoming {0, -1}.
     */
    private int[] hourFormat(int sonuc){
        int cal = sonuc;
        int gun= cal/(24*60*60);
        cal= cal-gun*(24*60*60);
        int saat= cal/(60*60);
        cal= cal-saat*(60*60);
        int dakika= cal/60;
        saat=saat+24*gun;
        return new int[]{saat, dakika};
    }

    /**
     * Same arithmetic as hourFormat, used for the two current-period panels.
     */
    private int[] zamanla2(int sonuc){
        int cal = sonuc;
        int gun= cal/(24*60*60);
        cal= cal-gun*(24*60*60);
        int saat= cal/(60*60);
        cal= cal-saat*(60*60);
        int dakika= cal/60;
        saat=saat+24*gun;
        return new int[]{saat, dakika};
    }
}
