/*
 * Loads an area report from the URL in the fragment arguments, lists its rows in a sortable table
 * and fills a summary row with totals. onCreateView sizes the header and summary cells, then calls
 * getAreaReportTask, which shows a blocking progress dialog and queues a Volley JSON request. A
 * success goes to setAllDatas; a failure shows a retry snackbar. setAllDatas builds the ReportArea
 * list, adds up the totals in fields shared across loads, writes them into the bound TextViews and
 * gives the list to the table adapter. onResume and onPause switch the activity between landscape
 * and portrait while the fragment is in front.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.report.AreaReportTableDataAdapter;
import com.miberix.seyirmobile.adapter.report.AreaSortableReportView;
import com.miberix.seyirmobile.model.ReportArea;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsAreaResultFragment extends Fragment {
    @BindView(R.id.tvNullColumn)       TextView tvNullColumn;
    @BindView(R.id.tvWorkSum)          TextView tvWorkSum;
    @BindView(R.id.tvConsumptionSum)   TextView tvConsumptionSum;
    @BindView(R.id.tvKmSum)            TextView tvKmSum;
    @BindView(R.id.tvMaxSpeed)         TextView tvMaxSpeed;
    @BindView(R.id.tvTrailerSum)       TextView tvTrailerSum;
    @BindView(R.id.tvOdoSum)           TextView tvOdoSum;
    @BindView(R.id.tvNullColumnEnd)    TextView tvNullColumnEnd;
    @BindView(R.id.tvNullTitle)        TextView tvNullTitle;
    @BindView(R.id.tvEntryTitle)       TextView tvEntryTitle;
    @BindView(R.id.tvExitTitle)        TextView tvExitTitle;
    @BindView(R.id.tvNullEndTitle)     TextView tvNullEndTitle;

    /**
     * Root view kept across onCreateView calls, so a fragment coming back from the back stack
     * reuses its inflated layout.
     */
    private View v;
    private ProgressDialog progressDialog;
    private final GeneralHelper generalHelper = new GeneralHelper(getActivity());
    /**
     * Kept so onPause can dismiss the indefinite retry snackbar; onCreateView sets it back to
     * null.
     */
    private Snackbar snackbar;

    /**
     * Running totals written by setAllDatas. They are reset only when a response holds at least
     * one row, so an empty response leaves the last totals on screen.
     */
    private int workSum = 0;
    private int consumptionSum = 0;
    private double kmSum = 0;
    private int maxSpeed = 0;
    private int trailerSum = 0;

    /**
     * Does nothing when generalHelper reports no connection. Otherwise the dialog can't be
     * cancelled by touch or back, so it stays up until one of the two listeners dismisses it.
     */
    private void getAreaReportTask(final String url){
        if(generalHelper.checkConnection(getView())){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.reports_take_msg));
            progressDialog.show();

            JsonObjectRequest req = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setAllDatas(response);
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Dismisses first, so the dialog closes even when the view is already gone;
                    // the early return then avoids making a snackbar with no view to anchor to.
                    if(progressDialog.isShowing()){ progressDialog.dismiss(); }
                    if(getView() == null){ return; }
                    // The snackbar stays until acted on. Its OK action calls getAreaReportTask
                    // again with the same URL, which opens a new dialog and sends a new request.
                    snackbar = Snackbar.make(getView(), R.string.reports_time_out, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getAreaReportTask(url);
                                }
                            });
                    snackbar.show();
                }
            });
            // Sent through the app-wide request queue, so the listeners run later, after
            // onCreateView has returned.
            AppController.getInstance().addToRequestQueue(req);
        }
    }
    /**
     * Each element of "GetAreaReport" becomes one ReportArea. start_date and stop_date are each
     * passed twice, filling two pairs of constructor slots. On a JSONException the method leaves
     * the table as it is, closes the dialog and shows a message.
     */
    private void setAllDatas(JSONObject jsonObject){
        try {
            JSONArray values    = jsonObject.getJSONArray("GetAreaReport");
            ArrayList<ReportArea> areaArrayList = new ArrayList<>();
            ReportArea vhc;
            JSONObject jsonObjectDroplet;
            if (values.length() > 0) {
                // Reset here so a retry or reload does not add to the previous totals.
                workSum = 0; consumptionSum = 0; kmSum = 0; maxSpeed = 0; trailerSum = 0;
                for (int i = 0; i < values.length(); i++) {
                    jsonObjectDroplet = values.getJSONObject(i);
                    vhc = new ReportArea(
                            jsonObjectDroplet.getString("vehicle"),
                            jsonObjectDroplet.getString("start_date"),
                            jsonObjectDroplet.getString("stop_date"),
                            jsonObjectDroplet.getString("start_date"),
                            jsonObjectDroplet.getString("stop_date"),
                            jsonObjectDroplet.getDouble("odometer"),
                            jsonObjectDroplet.getInt("damper_count"),
                            jsonObjectDroplet.getInt("fuel"),
                            jsonObjectDroplet.getDouble("km"),
                            jsonObjectDroplet.getInt("max_speed"),
                            jsonObjectDroplet.getString("driver"),
                            jsonObjectDroplet.getInt("duration")
                    );
                    areaArrayList.add(vhc);

                    workSum         += vhc.get_Duration();
                    consumptionSum  += vhc.get_Fuel();
                    kmSum           += vhc.get_Km();
                    trailerSum      += vhc.get_Damper();
                    // maxSpeed starts at 0, so if every row has a negative max_speed the shown
                    // maximum stays 0.
                    if(vhc.get_Speed() >= maxSpeed){
                        maxSpeed = vhc.get_Speed();
                    }
                }
                // Turns total seconds into hours, minutes and seconds. For 3725, 3725/3600 = 1,
                // 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, which gives "01:02:05". Hours don't wrap
                // at 24, so 90000 seconds shows as "25:00:00".
                String workSumStr = String.format("%02d:%02d:%02d"
                        , workSum / 3600
                        , workSum % 3600 / 60
                        , workSum % 60);
                tvWorkSum.setText(workSumStr);
                tvConsumptionSum.setText(new DecimalFormat("#,##0.00").format(consumptionSum));
                tvKmSum.setText(new DecimalFormat("#,##0.00").format(kmSum));
                tvMaxSpeed.setText(String.format("%d", maxSpeed));
                tvTrailerSum.setText(String.format("%d", trailerSum));

                // Each successful response gets a new adapter, which replaces whatever rows the
                // table showed before.
                AreaSortableReportView areagReportView = (AreaSortableReportView) v.findViewById(R.id.tableView);
                AreaReportTableDataAdapter areaTableDataAdapter = new AreaReportTableDataAdapter(getActivity(),areaArrayList);
                areagReportView.setDataAdapter(areaTableDataAdapter);
                if(progressDialog.isShowing()){ progressDialog.dismiss(); }
            } else {
                // For an empty array the table and the summary keep their previous contents, and
                // only a message is shown.
                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                if(progressDialog.isShowing()){ progressDialog.dismiss(); }
            }
        } catch (JSONException ignored) {
            // A missing key or a wrongly typed value in any row drops the whole response,
            // including rows already parsed.
            if(progressDialog.isShowing()){ progressDialog.dismiss(); }
            generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its old parent, so it is
        // detached before the container adds it again.
        if(v != null){
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_reports_area_result, container, false);
        }
        getActivity().setTitle(getString(R.string.reports_area_title));
        // Binding on every call points the fields at the views of v, which matters when v was
        // reused.
        ButterKnife.bind(this, v);
        snackbar = null;

        // Fixed dp widths are converted to pixels for this screen. The summary row adds up to 750
        // + 5 × 150 + 200 + 200 = 1900 dp, and the title row to 150 + 300 + 300 + 1150 = 1900 dp,
        // so both rows span the same width.
        tvNullColumn.getLayoutParams().width     = convertDpToPixel(750);
        tvWorkSum.getLayoutParams().width        = convertDpToPixel(150);
        tvKmSum.getLayoutParams().width          = convertDpToPixel(150);
        tvConsumptionSum.getLayoutParams().width = convertDpToPixel(150);
        tvTrailerSum.getLayoutParams().width     = convertDpToPixel(150);
        tvMaxSpeed.getLayoutParams().width       = convertDpToPixel(150);
        tvOdoSum.getLayoutParams().width         = convertDpToPixel(200);
        tvNullColumnEnd.getLayoutParams().width  = convertDpToPixel(200);
        tvNullTitle.getLayoutParams().width      = convertDpToPixel(150);
        tvEntryTitle.getLayoutParams().width     = convertDpToPixel(300);
        tvExitTitle.getLayoutParams().width      = convertDpToPixel(300);
        tvNullEndTitle.getLayoutParams().width   = convertDpToPixel(1150);

        // Every value and title cell gets 15 dp of left padding; the filler cells tvNullColumn and
        // tvNullColumnEnd get none.
        tvWorkSum.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvKmSum.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvConsumptionSum.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvTrailerSum.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvMaxSpeed.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvOdoSum.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvNullTitle.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvEntryTitle.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvExitTitle.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvNullEndTitle.setPadding(convertDpToPixel(15), 0, 0, 0);

        // The arguments must carry the report URL under "REPORT_REQ". The request runs on every
        // onCreateView, so returning to this fragment loads the report again.
        getAreaReportTask(getArguments().getString("REPORT_REQ"));

        return v;
    }
    /**
     * Scales by the display density. With densityDpi 320, 150 dp becomes 300 px.
     */
    public int convertDpToPixel(int dp){
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The float cast keeps the fraction. With densityDpi 240 the factor is 1.5, so 15 dp gives
        // 22.5 and rounds to 23 px, where integer division would give a factor of 1.
        return Math.round(dp*((float) metrics.densityDpi/DisplayMetrics.DENSITY_DEFAULT));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Landscape only while the fragment is in front; onPause sets portrait again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Only the retry snackbar is tracked here; it is dismissed so it doesn't stay on screen
        // after the fragment is left.
        if(snackbar != null){
            if(snackbar.isShown()){
                snackbar.dismiss();
            }
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
