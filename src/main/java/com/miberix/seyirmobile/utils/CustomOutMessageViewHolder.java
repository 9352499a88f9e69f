/*
 * Chat bubble holder for outgoing NavMessage items. On top of the default binding it shows the
 * sender, a status tick and an extra icon for messages of type 4.
 */
package com.miberix.seyirmobile.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

public class CustomOutMessageViewHolder
        extends MessagesListAdapter.OutcomingMessageViewHolder<NavMessage> {

    private final TextView mDialogName;
    private final ImageView mIsRead;
    private final ImageView mIsArea;

    public CustomOutMessageViewHolder(View itemView) {
        super(itemView);
        mDialogName = itemView.findViewById(R.id.dialogName);
        mIsRead = itemView.findViewById(R.id.imgNaviTick);
        // imgNaviArea is looked up here and not in the incoming holder, so the outgoing layout
        // must contain it.
        mIsArea = itemView.findViewById(R.id.imgNaviArea);
    }

    @Override
    public void onBind(NavMessage message) {
        super.onBind(message);
        mDialogName.setText(message.getSender());

        // Same status-to-tick mapping as the incoming holder: a null status throws, and unknown
        // tags keep the previous tick.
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

        // Visibility is set in both branches, so a recycled holder never keeps the icon from an
        // earlier type-4 message.
        if (message.getMessageType() == 4)
            mIsArea.setVisibility(View.VISIBLE);
        else mIsArea.setVisibility(View.GONE);

    }
}
