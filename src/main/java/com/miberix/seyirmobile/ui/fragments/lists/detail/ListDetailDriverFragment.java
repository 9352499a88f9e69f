/*
 * Shows one driver's details and lets the user text, call or e-mail the driver. onCreateView
 * inflates or reuses the root view, binds it, shows a loading dialog when online, and sends a
 * Volley GET to the URL passed in the arguments under GET_DRIVER_INFO. setAllDatas handles the
 * response: it fills the text views and reveals the phone rows and the address only when the data
 * qualifies, while errors go to GeneralHelper alerts. The contact icons call askUser, which asks
 * for confirmation and then starts an SMS, call or mail intent using the text already on screen.
 * The progress dialog is shared by onCreateView, the error listener and setAllDatas.
 */
package com.miberix.seyirmobile.ui.fragments.lists.detail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDetailDriverFragment extends Fragment {
    @BindView(R.id.tvDriverName) TextView tvDriverName;
    @BindView(R.id.tvDriverNo) TextView tvDriverNo;
    @BindView(R.id.tvLicenceNo) TextView tvLicenceNo;
    @BindView(R.id.tvIdentityNo) TextView tvIdentityNo;
    @BindView(R.id.tvNo1) TextView tvNo1;
    @BindView(R.id.tvNo2) TextView tvNo2;
    @BindView(R.id.tvNo3) TextView tvNo3;
    @BindView(R.id.tveMail) TextView tveMail;
    @BindView(R.id.tvAddress) TextView tvAddress;

    @BindView(R.id.img1message) ImageView phone1Message;
    @BindView(R.id.img2message) ImageView phone2Message;
    @BindView(R.id.img3message) ImageView phone3Message;

    @BindView(R.id.img1call) ImageView phone1Call;
    @BindView(R.id.img2call) ImageView phone2Call;
    @BindView(R.id.img3call) ImageView phone3Call;
    @BindView(R.id.imgMail) ImageView imgMail;

    @BindView(R.id.r1) TableRow r1;
    @BindView(R.id.r2) TableRow r2;
    @BindView(R.id.r3) TableRow r3;

    private GeneralHelper generalHelper;
    /**
     * Root view cached across onCreateView calls, so the same inflated tree, with the data already
     * loaded into it, is reused when the fragment's view is recreated.
     */
    private View v;
    /**
     * Created in onCreateView before the request is sent, so both request callbacks find it set.
     */
    private ProgressDialog progressDialog;


    /**
     * İstemlerin atılacağı servis
     *
     * @param driverId Servis adresi
     */

    private void getDriverInfoTask(String driverId) {
        // Loading json by using GET method

        JsonObjectRequest req = new JsonObjectRequest(driverId, null,
                new Response.Listener<JSONObject>() {
                    // Volley delivers this on the main thread, so setAllDatas can touch the views
                    // directly. setAllDatas also closes the loading dialog.
                    @Override
                    public void onResponse(JSONObject response) {
                            setAllDatas(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog was shown only when a connection existed, hence the check before
                // dismissing.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // A null network response means no HTTP reply arrived at all, for example with no
                // connection or a timeout, and that case gets the user-not-found alert. An HTTP
                // error status gets the Volley alert with the error text.
                if (error.networkResponse == null)
                    generalHelper.userNotFoundSystemAlert(getActivity());
                else
                    generalHelper.volleyErrorAlert(getActivity(), error.toString());
            }
        });

        // Adding the request to the shared queue sends it asynchronously, so this method returns
        // before either callback runs.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     *
     * @param response Servis cevabı
     */

    private void setAllDatas(JSONObject response) {
        // Any missing key makes getString throw JSONException, which abandons the remaining
        // fields. Views filled before the failing key keep their new text.
        try {
            JSONArray getDriverInfo =
                    response.getJSONArray("GetDriverInfo");

            // Verileri kontrol ediyoruz

            if (getDriverInfo.length() > 0) {

                // view elemanlarını dolduruyoruz

                JSONObject jsonObjectDroplet = getDriverInfo.getJSONObject(0);
                // Only the first element of GetDriverInfo is used. The name is set
                // unconditionally, while the optional fields below keep their layout text when the
                // value is an empty string.
                tvDriverName.setText(jsonObjectDroplet.getString("name"));

                if (!jsonObjectDroplet.getString("driver_code").equals(""))
                    tvDriverNo.setText(jsonObjectDroplet.getString("driver_code"));

                if (!jsonObjectDroplet.getString("license_no").equals(""))
                    tvLicenceNo.setText(jsonObjectDroplet.getString("license_no"));

                if (!jsonObjectDroplet.getString("identity_no").equals(""))
                    tvIdentityNo.setText(jsonObjectDroplet.getString("identity_no"));

                // No 1 number

                if (jsonObjectDroplet.getString("tel1").length() > 13) {
                    tvNo1.setText(jsonObjectDroplet.getString("tel1"));
                    r1.setVisibility(View.VISIBLE);
                }

                // No 2 number

                if (jsonObjectDroplet.getString("tel2").length() > 13) {
                    tvNo2.setText(jsonObjectDroplet.getString("tel2"));
                    r2.setVisibility(View.VISIBLE);
                }

                // No 3 number

                if (jsonObjectDroplet.getString("tel3").length() > 13) {
                    tvNo3.setText(jsonObjectDroplet.getString("tel3"));
                    r3.setVisibility(View.VISIBLE);
                }

                // e-mail

                if (!jsonObjectDroplet.getString("email").equals("")) {
                    tveMail.setText(jsonObjectDroplet.getString("email"));
                    // The mail icon is enabled only when an address exists, so sendMail is not
                    // reachable with a blank field.
                    imgMail.setEnabled(true);
                }
                else
                    imgMail.setEnabled(false);

                // Adress

                if (!jsonObjectDroplet.getString("address").equals("")) {
                    tvAddress.setText(jsonObjectDroplet.getString("address"));
                    ((View) tvAddress.getParent()).setVisibility(View.VISIBLE);
                }
            }
            else
                generalHelper.generalTextSnack(getView(), R.string.null_data_msg);
        } catch (JSONException e) {
            // Parsing stops silently here: no message is shown and only the loading dialog is
            // closed.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        // Runs after both the normal path and the catch, so the dialog is closed however parsing
        // ended. The isShowing check makes the repeat after the catch harmless.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * View cihazın bir tablete mi yoksa phone olduğuna bakar
     *
     * @param context Fragmentin içinde bulunduğu activity
     * @return Tablet ya da phone
     */

    private static boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits and compares with LARGE, so large and xlarge
        // screens count as tablets while small and normal screens do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     *
     * @param user Sms, mail ya da telefon
     * @param type 1 = sms, 2 = call, 3 = mail
     */

    private void askUser(final String user, final int type) {
        // For a type other than 1, 2 or 3, these stay empty, the dialog shows no title or message,
        // and the positive button does nothing.
        String title = "";
        String message = "";

        switch (type) {
            case 1 :
                title = getString(R.string.list_detail_driver_sms_title);
                message = user + "\n" + getString(R.string.list_detail_driver_sms_text);
                break;
            case 2 :
                title = getString(R.string.list_detail_driver_call_title);
                message = user + "\n" + getString(R.string.list_detail_driver_call_text);
                break;
            case 3 :
                title = getString(R.string.list_detail_driver_email_title);
                message = user + "\n" + getString(R.string.list_detail_driver_email_text);
                break;
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 1 :
                                // A leading 0 is prepended to the on-screen number for both SMS
                                // and call. The SMS body starts with two blank lines followed by a
                                // resource message.
                                Uri smsUri = Uri.parse("sms:" + "0" + user);
                                Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
                                intent.putExtra("sms_body", "\n\n" +
                                        getActivity().getString(R.string.list_detail_driver_sending_mesg));
                                startActivity(intent);
                                break;
                            case 2 :
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, and Android allows that only with the CALL_PHONE
                                // permission.
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + "0" + user));
                                startActivity(callIntent);
                                break;
                            case 3 :
                                // The mailto URI limits the handlers to e-mail apps, and the
                                // chooser lets the user pick one each time.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + user));
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n \n"
                                        + getActivity().getString(R.string.list_detail_driver_sending_mesg));

                                startActivity(Intent.createChooser(emailIntent, "Mail"));
                                break;
                        }
                    }
                })
                .setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                }).show();
    }

    /**
     * Sms gönderme butonları
     */

    @OnClick(R.id.img1message)
    public void smsNo1() {
        // Uses the number shown in row 1, as filled by setAllDatas. onCreateView disables the SMS
        // and call icons on tablets.
        askUser(tvNo1.getText().toString(), 1);
    }

    @OnClick(R.id.img2message)
    public void smsNo2() {
        askUser(tvNo2.getText().toString(), 1);
    }

    @OnClick(R.id.img3message)
    public void smsNo3() {
        askUser(tvNo3.getText().toString(), 1);
    }

    /**
     * Telefon araması için butonlar
     */

    @OnClick(R.id.img1call)
    public void callNo1() {
        askUser(tvNo1.getText().toString(), 2);
    }

    @OnClick(R.id.img2call)
    public void callNo2() {
        askUser(tvNo2.getText().toString(), 2);
    }

    @OnClick(R.id.img3call)
    public void callNo3() {
        askUser(tvNo3.getText().toString(), 2);
    }

    /**
     * e-mail gönderme butonu
     */

    @OnClick(R.id.imgMail)
    public void sendMail() {
        askUser(tveMail.getText().toString(), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A surviving root view may still be attached to its old container, and a view that has a
        // parent cannot be added again. So it is detached first instead of being inflated anew.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else
            v = inflater.inflate(R.layout.fragment_list_detail_driver, container, false);

        generalHelper = new GeneralHelper(getActivity());
        // Binding runs on every call, whether the view was reused or freshly inflated, so the
        // annotated fields always point into v.
        ButterKnife.bind(this, v);
        getActivity().setTitle(R.string.list_detail_driver_title);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_page_loading));

        // The dialog is shown only when connected, but the request below is sent either way.
        // Without a connection, the error listener reports the failure.
        if (generalHelper.getConnectionStatus(getActivity()))
            progressDialog.show();

        // The argument value is the full URL requested. The fragment must be created with
        // arguments, otherwise getArguments returns null and this line throws.
        getDriverInfoTask(getArguments().getString("GET_DRIVER_INFO"));

        // On large screens the call and SMS icons are disabled, leaving e-mail as the only contact
        // action.
        if (isTablet(getActivity())) {
            phone1Call.setEnabled(false);
            phone2Call.setEnabled(false);
            phone3Call.setEnabled(false);

            phone1Message.setEnabled(false);
            phone2Message.setEnabled(false);
            phone3Message.setEnabled(false);
        }

        return v;
    }

    /**
     * Ekrandan çıkıldığında keyboard'u kapatır
     */

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard for the cached root view when the fragment leaves the screen.
        generalHelper.closeKeyboard(getActivity(), v);
    }
}
