/*
 * Bridges the data-binding AdapterView item-selected callback to a shared Listener, putting the
 * sourceId fixed at construction first so one Listener can route selections from several bound
 * views by id.
 */
package com.miberix.seyirmobile.generated.callback;

// Listener Utility
public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final com.miberix.seyirmobile.generated.callback.OnItemSelected.Listener mListener;
    final int mSourceId;
    public OnItemSelected(com.miberix.seyirmobile.generated.callback.OnItemSelected.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;    }
    @Override
    public void onItemSelected(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // All four arguments (the AdapterView, the selected row view, its position and its row id)
        // are forwarded unchanged after the sourceId.
        mListener._internalCallbackOnItemSelected(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
