/*
 * Forwards a View click to a shared Listener together with the sourceId given at construction,
 * letting a single Listener dispatch clicks from several views by that id.
 */
package com.miberix.seyirmobile.generated.callback;

// Listener Utility
public final class OnClickListener implements android.view.View.OnClickListener {
    final com.miberix.seyirmobile.generated.callback.OnClickListener.Listener mListener;
    /**
     * Fixed per instance and passed unchanged on every click.
     */
    final int mSourceId;
    public OnClickListener(com.miberix.seyirmobile.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
