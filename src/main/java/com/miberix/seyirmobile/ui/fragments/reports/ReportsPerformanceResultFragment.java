/*
 * Shows a per-vehicle performance report: it fetches a JSON report from the URL in the
 * "REPORT_REQ" argument, adds each row into totals kept in instance fields, writes those totals
 * into the summary TextViews and passes the rows to a sortable table adapter. onCreateView
 * inflates or reuses the root view, binds and sizes the cells, then starts the request. The Volley
 * callbacks run later and read those same fields and views. A non-cancelable progress dialog
 * covers the request, and a failed request shows a snackbar that can retry it. onResume and
 * onPause switch the activity between landscape and portrait.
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
import android.util.Log;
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
import com.miberix.seyirmobile.adapter.report.PerformanceReportTableDataAdapter;
import com.miberix.seyirmobile.adapter.report.PerformanceSortableReportView;
import com.miberix.seyirmobile.model.ReportPerformance;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsPerformanceResultFragment extends Fragment {
    @BindView(R.id.tvNullTitle)
    TextView tvNullTitle;
    @BindView(R.id.tvTotalWork)
    TextView tvTotalWork;
    @BindView(R.id.tvDrive)
    TextView tvDrive;
    @BindView(R.id.tvIdle)
    TextView tvIdle;
    @BindView(R.id.tvPto)
    TextView tvPto;
    @BindView(R.id.tvNullColumn)
    TextView tvNullColumn;
    @BindView(R.id.tvAvgSpeed)
    TextView tvAvgSpeed;
    @BindView(R.id.tvMaxSpeed)
    TextView tvMaxSpeed;
    @BindView(R.id.tvAvgEngineSpeed)
    TextView tvAvgEngineSpeed;
    @BindView(R.id.tvMaxEngineSpeed)
    TextView tvMaxEngineSpeed;
    @BindView(R.id.tvWorktime)
    TextView tvWorktime;
    @BindView(R.id.tvAvgConsumption)
    TextView tvAvgConsumption;
    @BindView(R.id.tvConsumption)
    TextView tvConsumption;
    @BindView(R.id.tvKm)
    TextView tvKm;
    @BindView(R.id.tvDrivetime)
    TextView tvDrivetime;
    @BindView(R.id.tvDriveConsumption)
    TextView tvDriveConsumption;
    @BindView(R.id.tvIdletime)
    TextView tvIdletime;
    @BindView(R.id.tvIdleConsumption)
    TextView tvIdleConsumption;
    @BindView(R.id.tvPtotime)
    TextView tvPtotime;
    @BindView(R.id.tvPtoConsumption)
    TextView tvPtoConsumption;

    /**
     * Used for the connection check before each request and for the message shown when a response
     * is empty.
     */
    private final GeneralHelper generalHelper = new GeneralHelper(getActivity());

    /**
     * Running totals from the last non-empty response; the avg* fields hold sums, not averages,
     * until they are divided when the cells are filled.
     */
    private int avgSpeed = 0;
    private int maxSpeed = 0;
    private int avgEngineSpeed = 0;
    private int maxEngineSpeed = 0;

    private int workSum = 0;
    private double consumptionSum = 0;
    private double kmSum = 0;
    private double avgconsumption = 0;

    private int driveSum = 0;
    private double driveConsumption = 0;

    private int idleSum = 0;
    private double idleConsumption = 0;

    private int ptoSum = 0;
    private double ptoConsumption = 0;

    /**
     * Shared between the lifecycle methods and the request callbacks; v survives view recreation
     * so onCreateView can hand back the same root.
     */
    private ProgressDialog progressDialog;
    private View v;
    private Snackbar snackbar;


    /**
     * Runs the report request for url and fills the summary cells and the table. The totals are
     * reset before each non-empty response is summed into the instance fields.
     */
    private void getPerformanceReportTask(final String url) {
        // When the check fails, no request is made and the cells keep whatever text they already
        // had.
        if (generalHelper.checkConnection(getView())) {
            progressDialog = new ProgressDialog(getActivity());
            // Both cancel paths are off, so the dialog closes only when one of the callbacks
            // dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.reports_take_msg));
            progressDialog.show();
            // With a null body, Volley sends this request as a GET.
            JsonObjectRequest req = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A missing key throws JSONException, and the catch below only
                                // closes the dialog.
                                JSONArray values = response.getJSONArray("GetPerformanceReport");
                                ArrayList<ReportPerformance> performanceArrayList = new ArrayList<>();
                                if (values.length() > 0) {
                                    int workingVehicleCount = 0;
                                    String dateType = "date";
                                    // Dates come from "start_date" unless the URL contains "()",
                                    // in which case they come from "date"; every row must carry
                                    // the chosen key or getString throws.
                                    if (!url.contains("()")) {
                                        dateType = "start_date";
                                    }
                                    // Totals are reset only here, so an empty response leaves the
                                    // previous totals in place.
                                    avgSpeed = 0;
                                    maxSpeed = 0;
                                    avgEngineSpeed = 0;
                                    maxEngineSpeed = 0;
                                    workSum = 0;
                                    consumptionSum = 0;
                                    kmSum = 0;
                                    avgconsumption = 0;
                                    driveSum = 0;
                                    driveConsumption = 0;
                                    idleSum = 0;
                                    idleConsumption = 0;
                                    ptoSum = 0;
                                    ptoConsumption = 0;
                                    for (int i = 0; i < values.length(); i++) {
                                        JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                        // Every key is required. A missing or non-numeric value
                                        // throws partway through the loop, after the earlier rows
                                        // have already been added to the fields.
                                        ReportPerformance vhc = new ReportPerformance(jsonObjectDroplet.getString(dateType),
                                                jsonObjectDroplet.getString("vehicle"),
                                                jsonObjectDroplet.getInt("avg_speed"),
                                                jsonObjectDroplet.getInt("max_speed"),
                                                jsonObjectDroplet.getInt("avg_engine_speed"),
                                                jsonObjectDroplet.getInt("max_engine_speed"),
                                                jsonObjectDroplet.getInt("work_time"),
                                                jsonObjectDroplet.getDouble("total_fuel"),
                                                jsonObjectDroplet.getDouble("avg_fuel"),
                                                jsonObjectDroplet.getInt("drive_time"),
                                                jsonObjectDroplet.getDouble("drive_total_fuel"),
                                                jsonObjectDroplet.getInt("idle_time"),
                                                jsonObjectDroplet.getDouble("idle_total_fuel"),
                                                jsonObjectDroplet.getInt("pto_time"),
                                                jsonObjectDroplet.getDouble("pto_total_fuel"),
                                                jsonObjectDroplet.getDouble("km"));
                                        // Only rows with work time above zero are counted; this
                                        // count is the divisor for all three averages.
                                        if (vhc.get_WorkTime() > 0) {
                                            workingVehicleCount++;
                                        }

                                        // This is a running maximum that starts at 0, so the cell
                                        // shows 0 when every row's value is 0 or lower.
                                        if (vhc.get_MaxSpeed() >= maxSpeed) {
                                            maxSpeed = vhc.get_MaxSpeed();
                                        }

                                        if (vhc.get_MaxCycle() >= maxEngineSpeed) {
                                            maxEngineSpeed = vhc.get_MaxCycle();
                                        }

                                        // These sums cover every row, including rows whose work
                                        // time is zero.
                                        avgSpeed += vhc.get_AvgSpeed();
                                        avgEngineSpeed += vhc.get_AvgCycle();
                                        avgconsumption += vhc.get_AvgFuel();
                                        workSum += vhc.get_WorkTime();
                                        driveSum += vhc.get_DriveTime();
                                        idleSum += vhc.get_IdleTime();
                                        kmSum += vhc.get_Km();
                                        ptoSum += vhc.get_PtoTime();
                                        consumptionSum += vhc.get_TotalFuel();
                                        driveConsumption += vhc.get_DriveTotalFuel();
                                        idleConsumption += vhc.get_IdleTotalFuel();
                                        ptoConsumption += vhc.get_PtoTotalFuel();
                                        performanceArrayList.add(vhc);
                                    }

                                    tvMaxSpeed.setText(String.format("%d", maxSpeed));
                                    tvMaxEngineSpeed.setText(new DecimalFormat("#,##0").format(maxEngineSpeed));

                                    // For example, avg_speed values 40, 60 and 0, where the last
                                    // row has no work time, give 100 / 2 = 50 after integer
                                    // division. When the count is 0 the division is skipped and
                                    // the three average cells keep their earlier text.
                                    if (workingVehicleCount > 0) {
                                        tvAvgSpeed.setText(String.format("%d", avgSpeed / workingVehicleCount));
                                        tvAvgEngineSpeed.setText(new DecimalFormat("#,##0").format(avgEngineSpeed / workingVehicleCount));
                                        // The float cast keeps the decimals: 7.5 + 8.0 over 2
                                        // gives "7.75 ".
                                        tvAvgConsumption.setText(String.format("%.2f ", (float) avgconsumption / workingVehicleCount));
                                    }

                                    // Each duration total goes through renderDuration, which reads
                                    // it as seconds.
                                    tvWorktime.setText(renderDuration(workSum));
                                    tvDrivetime.setText(renderDuration(driveSum));
                                    tvIdletime.setText(renderDuration(idleSum));
                                    tvPtotime.setText(renderDuration(ptoSum));
                                    // Grouped with two decimals, so 12345.678 becomes 12,345.68,
                                    // using the default locale's separators.
                                    tvKm.setText(new DecimalFormat("#,##0.00").format(kmSum));
                                    tvConsumption.setText(String.format("%.2f", consumptionSum));
                                    tvIdleConsumption.setText(String.format("%.2f", idleConsumption));
                                    tvDriveConsumption.setText(String.format("%.2f", driveConsumption));
                                    tvPtoConsumption.setText(String.format("%.2f", ptoConsumption));
                                    Log.e("asd", workingVehicleCount + " " + avgSpeed);

                                    // The table is found in the retained root view, not through a
                                    // bound field; each non-empty response installs a new adapter
                                    // and replaces the previous rows.
                                    PerformanceSortableReportView performanceReportView = (PerformanceSortableReportView) v.findViewById(R.id.tableView);
                                    PerformanceReportTableDataAdapter performanceTableDataAdapter = new PerformanceReportTableDataAdapter(getActivity(), performanceArrayList);
                                    performanceReportView.setDataAdapter(performanceTableDataAdapter);

                                    // Every path through the listener dismisses the dialog,
                                    // because nothing else can close it.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                } else {
                                    // An empty array shows a message and leaves both the table and
                                    // the cells unchanged.
                                    generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                Log.e("ReportsPerformance", "Invalid report data", e);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The dialog is dismissed first so it closes even when the fragment no
                            // longer has a view; the early return avoids building a Snackbar on a
                            // null view.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            if (getView() == null)
                                return;

                            // The snackbar stays until acted on, and its action reruns the same
                            // URL. It is kept in a field so onPause can dismiss it.
                            snackbar = Snackbar
                                    .make(getView(), R.string.reports_time_out, Snackbar.LENGTH_INDEFINITE)
                                    .setAction(R.string.action_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getPerformanceReportTask(url);
                                        }
                                    });
                            snackbar.show();
                        }
                    });

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    /**
     * Splits a count of seconds into h:m:s. For example, 3725 gives h=1, remainder 125, m=2, s=5,
     * which renders as "01:02:05". Hours are not wrapped, so 90000 renders as "25:00:00".
     */
    private String renderDuration(int value) {
        int h = value / (3600);
        int remainder = value % 3600;
        int m = remainder / 60;
        int s = (value % 3600) % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root is detached from its old container
        // before it is returned again.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        } else {
            v = inflater.inflate(R.layout.fragment_reports_performance_result, container, false);
        }

        getActivity().setTitle(getString(R.string.reports_performance_title));
        // Binding runs on every call, including when v is reused, so the cell fields always point
        // into the root being returned.
        ButterKnife.bind(this, v);
        // Drops any snackbar reference left from an earlier view.
        snackbar = null;
        // The header widths equal sums of cell widths: 275 + 4 × 125 = 775 for tvNullTitle, 4 ×
        // 125 = 500 for tvTotalWork, and 2 × 125 = 250 for tvDrive, tvIdle and tvPto.
        tvNullColumn.getLayoutParams().width = convertDpToPixel(275);
        tvAvgSpeed.getLayoutParams().width = convertDpToPixel(125);
        tvMaxSpeed.getLayoutParams().width = convertDpToPixel(125);
        tvAvgEngineSpeed.getLayoutParams().width = convertDpToPixel(125);
        tvMaxEngineSpeed.getLayoutParams().width = convertDpToPixel(125);
        tvWorktime.getLayoutParams().width = convertDpToPixel(125);
        tvConsumption.getLayoutParams().width = convertDpToPixel(125);
        tvKm.getLayoutParams().width = convertDpToPixel(125);
        tvAvgConsumption.getLayoutParams().width = convertDpToPixel(125);
        tvDrivetime.getLayoutParams().width = convertDpToPixel(125);
        tvDriveConsumption.getLayoutParams().width = convertDpToPixel(125);
        tvIdletime.getLayoutParams().width = convertDpToPixel(125);
        tvIdleConsumption.getLayoutParams().width = convertDpToPixel(125);
        tvPtotime.getLayoutParams().width = convertDpToPixel(125);
        tvPtoConsumption.getLayoutParams().width = convertDpToPixel(125);
        tvNullTitle.getLayoutParams().width = convertDpToPixel(775);
        tvTotalWork.getLayoutParams().width = convertDpToPixel(500);
        tvDrive.getLayoutParams().width = convertDpToPixel(250);
        tvIdle.getLayoutParams().width = convertDpToPixel(250);
        tvPto.getLayoutParams().width = convertDpToPixel(250);
        // Only the value cells get a 15 dp left padding; the header cells keep their layout
        // padding.
        tvAvgSpeed.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvMaxSpeed.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvAvgEngineSpeed.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvMaxEngineSpeed.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvWorktime.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvConsumption.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvKm.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvAvgConsumption.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvDrivetime.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvDriveConsumption.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvIdletime.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvIdleConsumption.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvPtotime.setPadding(convertDpToPixel(15), 0, 0, 0);
        tvPtoConsumption.setPadding(convertDpToPixel(15), 0, 0, 0);

        // The request starts every time the view is created, reused root or not, so returning to
        // this fragment fetches the report again.
        getPerformanceReportTask(getArguments().getString("REPORT_REQ"));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Landscape is forced while the fragment is visible, presumably so the wide table fits;
        // onPause switches back to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending retry snackbar is dismissed so it does not stay on screen after the fragment
        // is left.
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Converts dp to pixels using the density dpi over DENSITY_DEFAULT (160). For example, at
     * 320 dpi, 125 dp becomes 250 px. The result is rounded to the nearest pixel.
     */
    public int convertDpToPixel(int dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
