/*
 * Chat bubble holder for incoming NavMessage items that adds the sender name and a status tick to
 * the library's default binding.
 */
package com.miberix.seyirmobile.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

public class CustomInMessageViewHolder
        extends MessagesListAdapter.IncomingMessageViewHolder<NavMessage> {

    private final TextView mDialogName;
    private final ImageView mIsRead;

    public CustomInMessageViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up in the bubble layout; if an id is missing there, onBind throws
        // when it touches that view.
        mDialogName = itemView.findViewById(R.id.dialogName);
        mIsRead = itemView.findViewById(R.id.imgNaviTick);
    }

    @Override
    public void onBind(NavMessage message) {
        super.onBind(message);
        mDialogName.setText(message.getSender());

        // The status must be non-null, since a switch on a null String throws
        // NullPointerException. Only the three listed tags change the tick; any other value leaves
        // the image this recycled holder showed last.
        switch (message.getMessageStatus()) {
            case "#read":
                mIsRead.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_done_all_grey_600_18dp));
                break;
            case "#viewed":
                mIsRead.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_done_all_blue_500_18dp));
                break;
            case "#unread":
                mIsRead.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_done_blue_500_18dp));
                break;
            default:
                break;
        }
    }
}
