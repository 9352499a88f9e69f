// Stand-in for the R class the Android build writes for the com.androidadvance.topsnackbar
// library's own resources. Its value is the app's merged one (the snackbar_text id, which the
// material library's resources already declare).
package com.androidadvance.topsnackbar;

public final class R {

    public static final class id {
        public static final int snackbar_text = com.miberix.seyirmobile.R.id.snackbar_text;
    }
}
