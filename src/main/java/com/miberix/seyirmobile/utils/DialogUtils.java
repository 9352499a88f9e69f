/*
 * Turns app events and network outcomes into messages for the user. It uses modal AlertDialogs for
 * exit confirmation, plain messages and HTTP error responses, top snackbars for network failures
 * and short success or error notices, and custom-layout toasts. responseAlert maps an HTTP status,
 * and for 400 the parsed error body's result code, to string resources. failureAlert sorts a
 * Throwable by exception type into snackbar text and icon. Every method is stateless and builds
 * and shows its UI at once, so it needs the UI thread and a live activity or context.
 */
package com.miberix.seyirmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.model.ErrorResponse;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

/**
 * Farklı mooduldeki hataları ayıklayıp, kullanıcı dostu
 * uyarılar olarak ekrana basan class
 */
public class DialogUtils {

    /**
     * Uygulamadan çıkış onayı isteyen dialog. "OK" seçilirse uygulama kapatılır.
     *
     * @param context Dialog dışında bir UI nessaga ihtiyaç duyulmakta.
     */
    public static void closeAlert(Context context){
        // The positive button ends the whole process with System.exit(0), not just the activity.
        // The negative button has no listener and only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.close_app);
        builder.setMessage(R.string.close_app_msg)
                .setNegativeButton(R.string.general_dismiss, null)
                .setPositiveButton(R.string.general_ok, (dialog, which) -> System.exit(0));
        builder.create().show();
    }

    /**
     * Kullanıcıya iletilmesi istenen basit mesajlar için kullanılmakta.
     *
     * @param context Dialog dışında bir UI nessaga ihtiyaç duyulmakta.
     * @param title Dialog title
     * @param msg Dialog details
     */
    public static void generalAlert(Context context, String title, String msg){
        // Not cancelable, so back presses and outside taps don't close it; only OK dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.general_ok, null);
        builder.create().show();
    }

    /**
     * REST servisten dönen HTTP hata objeleri olmadan ayıklanmakta
     * HTTP code sonucuna göre kullanıcı mesajı oluşturuluyor.
     * REST interface tarafından dönen objeler kullanıcı dostu hata tespiti için kullanılmakta
     *
     * @param activity Dialog'un gösterileceği activity
     * @param title Dialog title
     * @param code Server error code
     * @param msg Hata yanıtının gövdesi (ResponseBody)
     */
    public static void responseAlert(Activity activity, String title, int code, Object msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.general_ok, null);
        // Defaults for any code without a case below, e.g. 500 gives the server error title
        // followed by 500 and the generic data message.
        String tmp = activity.getString(R.string.dialog_error_server_title) + code;
        String resultMsg = activity.getString(R.string.dialog_error_data_msg);

        switch(code){
            case 204:
                tmp = activity.getString(R.string.dialog_no_content_title);
                resultMsg = activity.getString(R.string.dialog_no_content_msg);
                break;
            case 400:
                // A null body keeps the default title and message. ResponseBody.string() consumes
                // the body, so it can be parsed only once. A msg that isn't a ResponseBody, or a
                // body that isn't valid JSON, throws inside the try and is swallowed, leaving the
                // generic message.
                if (msg != null) {
                    tmp = title;
                    Gson gson = new GsonBuilder().create();
                    ErrorResponse mError = null;
                    try {
                        mError = gson.fromJson(((ResponseBody) msg).string(), ErrorResponse.class);
                    } catch (Exception ignored) {
                    }
                    if (mError != null){
                        if (mError.getResultCode() != null){
                            // Result codes 2002, 603, 999, 404 and 2000 pick specific messages.
                            // Any other code, or a null result code, keeps the generic message
                            // under the caller's title.
                            switch (mError.getResultCode()){
                                case 2002:
                                    resultMsg = activity.getString(R.string.dialog_user_error_msg_1);
                                    break;
                                case 603:
                                    resultMsg = activity.getString(R.string.dialog_no_session_msg);
                                    break;
                                case 999:
                                case 404:
                                    resultMsg = activity.getString(R.string.dialog_data_not_found_msg);
                                    break;
                                case 2000:
                                    resultMsg = activity.getString(R.string.dialog_user_not_found);
                                default:
                            }
                        }
                    }
                }
                break;
            case 401:
                // The USERNAME prefix comes from static state in SharedPrefencesHelper. After
                // these writes, is_login is stored as false. The check after the switch suppresses
                // the dialog itself for 401.
                tmp = activity.getString(R.string.dialog_session_error_title);
                resultMsg = SharedPrefencesHelper.USERNAME + activity.getString(R.string.dialog_session_error_msg);
                if(!SharedPrefencesHelper.getSharedPreferenceBoolean(
                        activity.getApplicationContext(), "is_login",
                        true))
                    SharedPrefencesHelper.setSharedPreferenceBoolean(activity.getApplicationContext(), "is_login", true);
                SharedPrefencesHelper.setSharedPreferenceBoolean(activity.getApplicationContext(), "is_login", false);
                break;
            case 403:
                tmp = activity.getString(R.string.dialog_unauthorized_error_title);
                resultMsg = SharedPrefencesHelper.USERNAME + activity.getString(R.string.dialog_unauthorized_error_msg);
                break;
            case -1:
                // Code -1 uses the caller's title with the null-data report message.
                tmp = title;
                resultMsg = activity.getString(R.string.report_null_data);
                break;
        }
        // Every code except 401 shows the dialog, including codes with no case, which use the
        // defaults.
        if(code != 401){
            builder.setTitle(tmp);
            builder.setMessage(resultMsg);
            builder.show();
        }
    }

    /**
     * HTTP interface tarafından dönen hata tespiti için kuvvanılmaktadır.
     *
     * @param activity Uyarının gösterileceği activity
     * @param t Oluşan hata
     */
    public static void failureAlert(Activity activity, String title, Throwable t){
        // A null activity returns without showing anything.
        if (activity == null)
            return;
        // servis bağlantı yok hataları
        if (t instanceof IOException) {
            TSnackbar snackbar;
            // MainActivity hosts the snackbar in its top_alert container; other activities use the
            // root content view.
            if (activity instanceof MainActivity) {
                snackbar = TSnackbar
                        .make(activity.findViewById(R.id.top_alert), R.string.dialog_error_network_title, TSnackbar.LENGTH_LONG);
            } else{
                snackbar = TSnackbar
                        .make(activity.findViewById(android.R.id.content), R.string.dialog_error_network_title, TSnackbar.LENGTH_LONG);
            }
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.setIconPadding(8);
            snackbar.setAction(R.string.general_close,v -> {});
            // Only the message and icon vary by subtype. Timeouts get the hourglass. A
            // ConnectException whose cause message contains "refused" gets the connect error text
            // and the cloud icon, and other connect failures keep the network title with the
            // wifi-off icon. SSL errors get their own text with no icon, and other IOExceptions
            // keep the network title text.
            if (t instanceof SocketTimeoutException) {
                snackbar.setText(R.string.dialog_connect_timeout_error_msg);
                snackbar.setIconLeft(R.drawable.ic_hourglass_empty_white_24dp,24);
            } else if (t instanceof ConnectException) {
                if (t.getCause() != null && t.getCause().getLocalizedMessage() != null && t.getCause().getLocalizedMessage().contains("refused")) {
                    snackbar.setText(R.string.dialog_connect_error_msg);
                    snackbar.setIconLeft(R.drawable.ic_cloud_off_white_24dp,24);
                } else {
                    snackbar.setIconLeft(R.drawable.ic_signal_wifi_off_white_24dp,24);
                }
            } else if (t instanceof SSLException) {
                snackbar.setText(R.string.ssl_error);
            }

            View sbView = snackbar.getView();
            // Fixed error background, shared with errorSnack; the text is set to white to stay
            // readable on it.
            sbView.setBackgroundColor(Color.parseColor("#EA4335"));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            // Failures that are not IOExceptions get a generic modal error dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.dialog_error_title);
            builder.setCancelable(false);
            builder.setMessage(R.string.dialog_error_msg)
                    .setPositiveButton(R.string.general_ok, null);
            builder.create().show();
        }
    }

    public static void successAlert(Activity activity, String title, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        // Modal and not cancelable, with a check icon, so the user must tap OK.
        builder.setIcon(R.drawable.ic_check_green_400_24dp);
        builder.setTitle(title);
        builder.setMessage(msg)
                .setPositiveButton(R.string.general_ok, null);
        builder.create().show();
    }

    public static void successSnack(Activity activity, String msg){
        // On MainActivity the drawer is closed first. Unlike failureAlert, there is no fallback
        // container here, so the activity's layout must contain top_alert.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeDrawer();
        }

        TSnackbar snackbar = TSnackbar
                .make(activity.findViewById(R.id.top_alert), msg, TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setIconLeft(R.drawable.ic_check_white_24dp,24);
        snackbar.setIconPadding(8);
        // An empty action listener still adds the OK button to the snackbar.
        snackbar.setAction(R.string.general_ok,v -> {});

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.parseColor("#34A853"));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private static int convertDpToPixel(int dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Scales dp by densityDpi relative to the 160 dpi baseline and rounds, e.g. 8 dp at 480
        // dpi gives 8 × 3 = 24 px. It reads the system display metrics, not an activity's.
        return Math.round(dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static void successToast(Activity activity, String msg){

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // toast wraps the view itself.
        View view = inflater.inflate(R.layout.success_toast, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(msg);

        Toast toast = new Toast(activity);
        toast.setView(view);
        // Centered on screen, whereas errorToast puts its toast at the top.
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void errorSnack(Activity activity, String msg){

        // Mirrors successSnack with an error icon and the error background; the activity layout
        // must contain top_alert.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeDrawer();
        }

        TSnackbar snackbar = TSnackbar
                .make(activity.findViewById(R.id.top_alert), msg, TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setIconLeft(R.drawable.ic_error_outline_white_24dp,24);
        snackbar.setIconPadding(8);
        snackbar.setAction(R.string.general_ok,v -> {});

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.parseColor("#EA4335"));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public static void errorToast(Activity activity, String msg){

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.error_toast, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(msg);

        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setGravity(Gravity.TOP, 0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
