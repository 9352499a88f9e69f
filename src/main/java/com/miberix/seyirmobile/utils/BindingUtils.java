/*
 * Static helpers that push data into views. Each list method checks which adapter a RecyclerView
 * holds and forwards the list only to the matching adapter type. The other methods set an image
 * drawable, a visibility or a fixed avatar icon.
 */
package com.miberix.seyirmobile.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.MessageListBindableAdapter;
import com.miberix.seyirmobile.adapters.UserListBindableAdapter;
import com.miberix.seyirmobile.adapters.VehicleListBindableAdapter;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.rest.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class BindingUtils {

    // cihaz listesinin güncellenmesi
    public static void setRecylerViewProperties(RecyclerView recyclerView,
                                                List<Vehicle> items, int sortmode,
                                                int ischecked, ArrayList<String> groups, boolean isGroup) {
        // Does nothing when the adapter is missing or of another type. Sort mode, checked state,
        // groups and the group flag are passed to the adapter's setData unchanged.
        if (recyclerView.getAdapter() instanceof VehicleListBindableAdapter) {
            ((VehicleListBindableAdapter) recyclerView.getAdapter())
                    .setData(items,sortmode,ischecked, groups, isGroup);
        }
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    // kullanıcı listesinin güncellenmesi
    public static void setUserListRecylerView(RecyclerView recyclerView,
                                                List<User> items) {
        if (recyclerView.getAdapter() instanceof UserListBindableAdapter) {
            ((UserListBindableAdapter) recyclerView.getAdapter())
                    .setUserListData(items);
        }
    }

    /**
     * Overload of the vehicle method, told apart by its parameter list. It feeds message lists to
     * a MessageListBindableAdapter and is silently skipped for any other adapter.
     */
    public static void setRecylerViewProperties(RecyclerView recyclerView,
                                                List<NavMessage> items) {
        if (recyclerView.getAdapter() instanceof MessageListBindableAdapter) {
            ((MessageListBindableAdapter) recyclerView.getAdapter())
                    .setData(items);
        }
    }

    public static void setVisibility(View view, Boolean value) {
        // False hides the view with GONE, so it takes no layout space; a null Boolean throws
        // NullPointerException when unboxed.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public static void loadImage(ImageView view, String imageUrl) {
        view.setImageResource(R.drawable.ic_account_circle_white_48dp);
    }
}
