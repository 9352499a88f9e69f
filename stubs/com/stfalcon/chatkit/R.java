// Stand-in for the R class the Android build writes for the com.stfalcon.chatkit library's own
// resources. Its values are the app's merged ones (src/main/res/values/ids_chatkit.xml).
package com.stfalcon.chatkit;

public final class R {

    public static final class id {
        public static final int messageText = com.miberix.seyirmobile.R.id.messageText;
        public static final int messageTime = com.miberix.seyirmobile.R.id.messageTime;
    }
}
