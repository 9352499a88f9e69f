/*
 * Shows the km report for the URL passed under "REPORT_REQ": it requests the report through Volley
 * behind a blocking progress dialog, parses each row into a ReportKm, shows the formatted total km
 * in tvDailySum and hands the rows to the sortable table adapter. On a network error it shows an
 * indefinite snackbar whose action repeats the same request. The screen is forced to landscape
 * while resumed and back to portrait on pause.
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
import com.miberix.seyirmobile.adapter.report.KmReportTableDataAdapter;
import com.miberix.seyirmobile.adapter.report.KmSortableReportView;
import com.miberix.seyirmobile.model.ReportKm;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsKmResultFragment extends Fragment {

    private final GeneralHelper generalHelper = new GeneralHelper(getActivity());
    private View v;
    private Snackbar snackbar;
    /**
     * Created anew on each request attempt; every callback branch dismisses it if it is still
     * showing.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.tvDailySum)
    TextView tvDailySum;

    /**
     * Converts 15 units to pixels using the density dpi over the default density of 160.
     * Example: 320 dpi gives 30 px.
     */
    public int convertDpToPixel() {
        Resources r = getResources();
        float px = 15 * ((float) r.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        // Rounds to the nearest pixel: at 240 dpi, 15 × 1.5 = 22.5 becomes 23.
        return Math.round(px);
    }

    /**
     * Sends nothing if the connection check fails; the progress dialog cannot be dismissed by the
     * user, so it stays until a callback closes it.
     */
    private void getVehicleKmReportTask(final String url) {

        if (generalHelper.checkConnection(getView())) {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.reports_take_msg));
            progressDialog.show();

            final JsonObjectRequest req = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray values = response.getJSONArray("GetVehicleKmReport");
                                ArrayList<ReportKm> kmArrayList = new ArrayList<>();
                                if (values.length() > 0) {

                                    double dailySum = 0.00;
                                    double odoSum = 0.00;
                                    String dateType = "start_date";

                                    // The date key is chosen once for the whole array by searching
                                    // its JSON text for "start_date"; if that text is absent,
                                    // every row is read with "start_time".
                                    if (!values.toString().contains("start_date")) {
                                        dateType = "start_time";
                                    }

                                    for (int i = 0; i < values.length(); i++) {
                                        JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                        // Rows missing any of the four keys throw JSONException,
                                        // which stops parsing and only closes the dialog.
                                        ReportKm vhc = new ReportKm(jsonObjectDroplet.getString("vehicle"), jsonObjectDroplet.getString(dateType),
                                                jsonObjectDroplet.getDouble("km"), jsonObjectDroplet.getDouble("odometer"));
                                        // dailySum adds up the km of all rows; that total is shown
                                        // above the table.
                                        dailySum = dailySum + vhc.get_kmKmeter();
                                        odoSum = odoSum + vhc.get_kmKmcounter();
                                        kmArrayList.add(vhc);
                                    }
                                    // Two fixed decimals with grouping: 12345.6 gives "12,345.60
                                    // km" in a locale that uses commas for grouping.
                                    DecimalFormat df = new DecimalFormat("#,##0.00 km");
                                    String dailySummFormat = df.format(dailySum);
                                    tvDailySum.setText(dailySummFormat);
                                    // Looks up the table in the cached root view, which exists
                                    // because onCreateView ran before the request.
                                    KmSortableReportView kmReportView = (KmSortableReportView) v.findViewById(R.id.tableView);

                                    KmReportTableDataAdapter kmTableDataAdapter = new KmReportTableDataAdapter(getActivity(), kmArrayList);
                                    kmReportView.setDataAdapter(kmTableDataAdapter);

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                } else {
                                    generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (JSONException e) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // If the fragment no longer has a view, for example after navigating away, no
                    // snackbar is shown.
                    if (getView() == null) {
                        return;
                    }
                    snackbar = Snackbar
                            .make(getView(), R.string.reports_time_out, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retries with the same URL, which shows a new progress dialog
                                    // and queues a new request.
                                    getVehicleKmReportTask(url);
                                }
                            });
                    snackbar.show();

                }
            });

            // Adding JsonObject request to request queue
            AppController.getInstance().addToRequestQueue(req);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_reports_km_result, container, false);
        }
        getActivity().setTitle(getString(R.string.reports_km_title));
        ButterKnife.bind(this, v);
        // Dropped on each view creation so that onPause does not act on a snackbar from an earlier
        // view.
        snackbar = null;

        Bundle args = getArguments();

        // Shifts the total text right by about 15 dp.
        tvDailySum.setPadding(convertDpToPixel(), 0, 0, 0);

        // The URL comes from ReportsKmFragment; without the argument bundle this line fails.
        getVehicleKmReportTask(args.getString("REPORT_REQ"));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Landscape gives the report table more width; onPause restores portrait for the other
        // screens.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The indefinite retry snackbar would otherwise stay on screen after the user leaves.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
