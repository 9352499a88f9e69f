/*
 * Turns a list of navigation messages into chat-style rows for a list view. getView reuses row
 * views through a ViewHolder kept in each row's tag, lets setAlignment choose the bubble
 * background and side from the sender type, then fills the text, the read-status icon and the
 * optional work details from the message. The adapter keeps the caller's list by reference, so
 * both sides see the same items. The add methods append to that list but do not notify observers
 * themselves.
 */
package com.miberix.seyirmobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.NavigationMessage;

import java.util.List;

public class NavigationMessageAdapter extends BaseAdapter {

    /**
     * Stored by reference and never copied, so items the caller adds or removes elsewhere show up
     * here on the next redraw.
     */
    private final List<NavigationMessage> chatMessages;
    /**
     * Used only to fetch the layout inflater service in getView.
     */
    private final Activity context;

    public NavigationMessageAdapter(Activity context, List<NavigationMessage> chatMessages) {
        this.context = context;
        this.chatMessages = chatMessages;
    }

    /**
     * A null list is treated as an empty one, so the list view shows no rows instead of failing.
     */
    @Override
    public int getCount() {
        // This is the number of times the array will be iterated.
        return null != chatMessages
                ? chatMessages.size()
                : 0;
    }

    @Override
    public NavigationMessage getItem(int position) {
        // Returns null only when the list is null; for a position outside 0 to size-1, List.get
        // throws instead.
        return null != chatMessages ?
                chatMessages.get(position) :
                null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever an item is inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NavigationMessage chatMessage = getItem(position);

        ViewHolder holder;
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated with attachToRoot false because the list view attaches it
        // itself; a recycled row brings back the holder created for it the first time.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.fragment_list_detail_navigation_row, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The sender type decides the bubble background and alignment
        String myMsg = chatMessage.get_SavedFromType();

        // Alignment is set again on every bind because a recycled row still carries the layout
        // params of the message it showed before.
        setAlignment(holder, myMsg);

        // Set the text for the chat bubble and the status
        holder.tvMessage.setText(chatMessage.get_MessageContent());
        holder.tvInfo.setText(chatMessage.get_DateTime());
        holder.tvSavedFrom.setText(chatMessage.get_SavedFrom());

        // Read date decides first: a non-empty read date always shows the sent-ok icon, whatever
        // the state. Only unread messages look at the state, where "1" gives the error icon and
        // any other value the sent icon.
        if(chatMessage.get_ReadDate().equals("")) { //  Nuvi message hasnt been read yet
            if(chatMessage.get_State().equals("1")) {
                holder.imgSeenStatus.setImageResource(R.drawable.ic_nuvi_error);
            } else {
                holder.imgSeenStatus.setImageResource(R.drawable.ic_nuvi_send);
            }
        } else { // readdate is not empty, Nuvi message has been read
            holder.imgSeenStatus.setImageResource(R.drawable.ic_nuvi_send_ok);
        }

        // Set the work details if the mesageType is 4
        if(chatMessage.get_MessageType().equals("4")) {
            holder.imgTask.setImageResource(R.drawable.mesg_nuvi_task);
            holder.tvWorkName.setText(chatMessage.get_WorkName());
        } else {
            // These fields are cleared because a recycled row may still hold the icon and work
            // name of an earlier type-4 message.
            holder.imgTask.setImageDrawable(null);
            holder.tvWorkName.setText("");
        }

        return convertView;
    }

    /**
     * Appends to the shared list only; the caller has to refresh the adapter to make the new row
     * appear.
     */
    public void add(NavigationMessage message) {
        chatMessages.add(message);
    }

    public void add(List<NavigationMessage> messages) {
        chatMessages.addAll(messages);
    }

    /**
     * Only "0" takes the in-message background on the end side; every other value, not just one
     * specific code, falls to the start side. The casts expect the parent of content to be a
     * RelativeLayout and the other three views to sit in LinearLayouts, or a ClassCastException
     * follows.
     */
    @SuppressWarnings("deprecation")
    private void setAlignment(ViewHolder holder, String isMe) {
        if (isMe.equals("0")) {// show message on right side
            holder.contentWithBG.setBackgroundResource(R.drawable.in_message_bg);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG
                    .getLayoutParams();
            layoutParams.gravity = Gravity.END;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            // Setting the opposite rule to 0 removes it, since recycled params may still hold it
            // from the other branch and both parent-side rules would then be active together.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            holder.content.setLayoutParams(lp);
            layoutParams = (LinearLayout.LayoutParams) holder.tvMessage.getLayoutParams();
            layoutParams.gravity = Gravity.END;
            holder.tvMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.tvInfo.getLayoutParams();
            layoutParams.gravity = Gravity.END;
            holder.tvInfo.setLayoutParams(layoutParams);
        } else { // show message on left side
            holder.contentWithBG.setBackgroundResource(R.drawable.out_message_bg);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG
                    .getLayoutParams();
            layoutParams.gravity = Gravity.START;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            // The one-argument addRule turns the rule on, the same as passing TRUE in the branch
            // above.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.content.setLayoutParams(lp);
            layoutParams = (LinearLayout.LayoutParams) holder.tvMessage.getLayoutParams();
            layoutParams.gravity = Gravity.START;
            holder.tvMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.tvInfo.getLayoutParams();
            layoutParams.gravity = Gravity.START;
            holder.tvInfo.setLayoutParams(layoutParams);

        }
    }

    /**
     * Looks up each child view once per inflated row so later binds skip findViewById; an id
     * missing from the row layout would leave that field null.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.tvMessage = (TextView) v.findViewById(R.id.txtMessage);
        holder.tvSavedFrom = (TextView) v.findViewById(R.id.txtSavedFrom);
        holder.content = (LinearLayout) v.findViewById(R.id.content);
        // Set the background for chat_layout bubble layout
        holder.contentWithBG = (LinearLayout) v.findViewById(R.id.contentWithBackground);
        holder.tvInfo = (TextView) v.findViewById(R.id.txtInfo);
        holder.tvWorkName = (TextView) v.findViewById(R.id.tvWorkname);
        holder.imgSeenStatus = (ImageView) v.findViewById(R.id.imgSeenStatus);
        holder.imgTask = (ImageView) v.findViewById(R.id.imgTask);

        return holder;
    }

    private static class ViewHolder {
        TextView tvMessage;
        TextView tvSavedFrom;
        public LinearLayout content;
        LinearLayout contentWithBG;
        TextView tvInfo;
        TextView tvWorkName;
        ImageView imgSeenStatus;
        ImageView imgTask;
    }
}
