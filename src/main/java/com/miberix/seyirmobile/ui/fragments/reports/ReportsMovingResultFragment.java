/*
 * Shows the moving report for the URL passed in the REPORT_REQ argument. It fetches the report
 * over Volley and fills a sortable table with one ReportMoving per returned row. Each view
 * creation starts the request, and a blocking progress dialog covers the wait and is dismissed on
 * every outcome. A failed request shows an alert plus an indefinite snackbar whose OK action
 * repeats the same URL. While resumed, the screen is held in landscape; pausing dismisses any open
 * snackbar and switches back to portrait.
 */
package com.miberix.seyirmobile.ui.fragments.reports;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapter.report.MovingReportTableDataAdapter;
import com.miberix.seyirmobile.adapter.report.MovingSortableReportView;
import com.miberix.seyirmobile.model.ReportMoving;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsMovingResultFragment extends Fragment {

    private View v;
    private ProgressDialog progressDialog;
    private Snackbar snackbar;
    private final GeneralHelper generalHelper = new GeneralHelper(getActivity());

    /**
     * Does nothing when checkConnection reports no connection, so in that case no dialog is shown
     * and no request is started.
     */
    private void getGeneralVehicleReportTask(final String url) {

        if (generalHelper.checkConnection(getView())) {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            // The user cannot dismiss the dialog; only the response and error paths below close
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.reports_take_msg));
            progressDialog.show();

            JsonObjectRequest req = new JsonObjectRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                JSONArray values = response.getJSONArray("GetGeneralVehicleReport");

                                ArrayList<ReportMoving> movingArrayList = new ArrayList<ReportMoving>();

                                if (values.length() > 0) {

                                    for (int i = 0; i < values.length(); i++) {
                                        JSONObject jsonObjectDroplet = values.getJSONObject(i);
                                        // A missing or mistyped key in any row throws
                                        // JSONException. That sends the whole report to the catch
                                        // below rather than skipping just that row.
                                        ReportMoving vhc = new ReportMoving(jsonObjectDroplet.getString("data_date"),
                                                                            jsonObjectDroplet.getDouble("total_km"),
                                                                            jsonObjectDroplet.getString("address"),
                                                                            jsonObjectDroplet.getString("icon_list"),
                                                                            jsonObjectDroplet.getInt("engine_speed"),
                                                                            jsonObjectDroplet.getInt("speed"),
                                                                            jsonObjectDroplet.getDouble("total_fuel"),
                                                                            jsonObjectDroplet.getDouble("fuel_level"),
                                                                            jsonObjectDroplet.getString("driver") );

                                        movingArrayList.add(vhc);
                                    }

                                    // The table is looked up on the cached root view and given a
                                    // fresh adapter on each successful response.
                                    final MovingSortableReportView movingReportView = (MovingSortableReportView)v.findViewById(R.id.tableView);
                                    final MovingReportTableDataAdapter movingTableDataAdapter = new MovingReportTableDataAdapter(getActivity(), movingArrayList);
                                    movingReportView.setDataAdapter(movingTableDataAdapter);

                                    if (progressDialog.isShowing()) progressDialog.dismiss();


                                } else {

                                    // An empty array leaves the table as it was and shows a
                                    // no-data snack.
                                    generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
                                    if (progressDialog.isShowing()) progressDialog.dismiss();
                                }

                            } catch (JSONException e) {
                                generalHelper.volleyErrorAlert(getActivity(), e.toString());
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    // The view can be gone if the user left before the error arrived, and a
                    // snackbar needs a view to attach to.
                    if (getView() == null) return;

                    snackbar = Snackbar.make(getView(), R.string.reports_time_out, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.action_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Retrying re-enters this method with the captured URL, so it
                                    // re-checks the connection and shows a new progress dialog.
                                    getGeneralVehicleReportTask(url);
                                }
                            });
                    snackbar.show();
                }
            });
            AppController.getInstance().addToRequestQueue(req);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Reusing the cached view after returning from the back stack requires detaching it from
        // its previous parent first.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_reports_move_result, container, false);
        }

        getActivity().setTitle(getString(R.string.reports_moving_title));
        ButterKnife.bind(this, v);
        // Forgets any snackbar from a previous view, so onPause only acts on one shown for this
        // view.
        snackbar = null;

        // The argument holds the full request URL built by ReportsMovingFragment.
        getGeneralVehicleReportTask(getArguments().getString("REPORT_REQ"));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    @Override
    public void onPause() {
        super.onPause();

        // The snackbar is indefinite, so it would stay up after leaving this screen unless it is
        // dismissed here.
        if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
