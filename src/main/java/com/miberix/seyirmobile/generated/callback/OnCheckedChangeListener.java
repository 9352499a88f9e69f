/*
 * Adapts a CompoundButton checked-change event into a call on a shared Listener, passing along the
 * sourceId fixed at construction so one Listener implementation can tell which bound view fired
 * it.
 */
package com.miberix.seyirmobile.generated.callback;

// Listener Utility
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener.Listener mListener;
    /**
     * Set once per instance; identifies the originating view to the Listener.
     */
    final int mSourceId;
    public OnCheckedChangeListener(com.miberix.seyirmobile.generated.callback.OnCheckedChangeListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
