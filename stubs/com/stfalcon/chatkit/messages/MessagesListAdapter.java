// Stand-in for com.stfalcon.chatkit.messages.MessagesListAdapter (ChatKit library): messages newest
// first, each drawn by the incoming or outgoing holder class and layout of a HoldersConfig.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_INCOMING = 0;
    private static final int VIEW_TYPE_OUTCOMING = 1;

    private final String senderId;
    private final HoldersConfig holdersConfig;
    private final List<M> items = new ArrayList<>();
    private OnMessageClickListener<M> onMessageClickListener;
    private RecyclerView recyclerView;

    /**
     * The imageLoader argument is ignored in this stub, unlike the library, which uses it to load
     * avatars and images into the holders.
     */
    public MessagesListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holdersConfig = holders;
    }

    public interface OnMessageClickListener<M extends IMessage> {
        void onMessageClick(M message);
    }

    public void setOnMessageClickListener(OnMessageClickListener<M> onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    /** Adds the newest message at position 0; scroll moves the list to it. */
    public void addToStart(M message, boolean scroll) {
        // Only the message is inserted here, unlike the library, which also inserts a date header
        // item when the new message falls on another day than the newest one.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages after the present ones, in reverse order when reverse is true. */
    public void addToEnd(List<M> messages, boolean reverse) {
        List<M> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        int start = items.size();
        // No date header items are placed between messages of different days here, unlike the
        // library's addToEnd.
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getUser().getId().equals(senderId) ? VIEW_TYPE_OUTCOMING : VIEW_TYPE_INCOMING;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean outcoming = viewType == VIEW_TYPE_OUTCOMING;
        int layout = outcoming ? holdersConfig.outcomingLayout : holdersConfig.incomingLayout;
        Class<? extends MessageViewHolder> holderClass = outcoming ? holdersConfig.outcomingHolder : holdersConfig.incomingHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        M message = items.get(position);
        ((MessageViewHolder<M>) holder).onBind(message);
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) {
                onMessageClickListener.onMessageClick(message);
            }
        });
    }

    /** Holder classes (each with a public (View) constructor) and layouts for both directions. */
    public static class HoldersConfig {

        private Class<? extends MessageViewHolder> incomingHolder = IncomingMessageViewHolder.class;
        private Class<? extends MessageViewHolder> outcomingHolder = OutcomingMessageViewHolder.class;
        /**
         * Both layouts stay 0 until set in this stub, unlike the library, whose HoldersConfig
         * starts with its own incoming and outgoing message layouts, so inflating throws
         * Resources.NotFoundException if the app sets none.
         */
        private int incomingLayout;
        private int outcomingLayout;

        public void setIncomingTextHolder(Class<? extends IncomingMessageViewHolder> holder) {
            this.incomingHolder = holder;
        }

        public void setOutcomingTextHolder(Class<? extends OutcomingMessageViewHolder> holder) {
            this.outcomingHolder = holder;
        }

        public void setIncomingLayout(int layout) {
            this.incomingLayout = layout;
        }

        public void setOutcomingLayout(int layout) {
            this.outcomingLayout = layout;
        }
    }

    /** Binds the message text and time into the views with ids messageText and messageTime, if present. */
    public abstract static class MessageViewHolder<M extends IMessage> extends RecyclerView.ViewHolder {

        private final TextView text;
        private final TextView time;

        public MessageViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        public void onBind(M message) {
            if (text != null) {
                text.setText(message.getText());
            }
            if (time != null && message.getCreatedAt() != null) {
                time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt()));
            }
        }
    }

    public static class IncomingMessageViewHolder<M extends IMessage> extends MessageViewHolder<M> {

        public IncomingMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OutcomingMessageViewHolder<M extends IMessage> extends MessageViewHolder<M> {

        public OutcomingMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
