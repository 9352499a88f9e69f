package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.findText;
import static com.miberix.seyirmobile.AppTestSupport.layout;
import static com.miberix.seyirmobile.AppTestSupport.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.searchable.GroupDialogFragment;

import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.util.List;

/** Test-side steps shared by the map and vehicle-list job tests. */
final class FleetScreens {

    /**
     * A Wednesday, 17:00 in the seed's zone: of company 1's six vehicles, 34 ANL 102 and 105 are driving (state 1),
     * 101, 103 and 104 have stopped for the day (3) and 106 is passive (4). Groups: "Europe Distribution" 101, 102,
     * 106; "Anatolia and Thrace" 103, 104, 105.
     */
    static final LocalDateTime AT = LocalDateTime.of(2024, 5, 15, 17, 0);

    private FleetScreens() {
    }

    /** What the server sends now for the logged-in user's vehicles. */
    static List<Vehicle> fleet() throws Exception {
        return ApiModule.connectMiberix().vehiclesDetails(false).execute().body().getVehicles();
    }

    /** The vehicle with {@code plate}. */
    static Vehicle vehicle(List<Vehicle> fleet, String plate) {
        for (Vehicle vehicle : fleet)
            if (vehicle.getPlate().equals(plate)) return vehicle;
        throw new AssertionError(plate);
    }

    /** Opens the map's filter button and taps its action {@code id}. */
    static void filter(MainActivity main, int id) {
        SpeedDialView speedDial = main.findViewById(R.id.map_filter);
        speedDial.getMainFab().performClick();
        ShadowLooper.idleMainLooper();
        ((FabWithLabelView) main.findViewById(id)).getFab().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** In the group dialog opened from {@code screen}, ticks the group {@code name} and presses filter. */
    static void pickGroup(Fragment screen, String name) {
        GroupDialogFragment[] dialog = new GroupDialogFragment[1];
        TextView[] box = new TextView[1];
        waitFor(() -> {
            dialog[0] = (GroupDialogFragment) screen.getChildFragmentManager().findFragmentByTag("dialog_selection");
            if (dialog[0] == null || dialog[0].getDialog() == null) return false;
            View root = dialog[0].getDialog().getWindow().getDecorView();
            layout(root);
            return (box[0] = findText(root, name)) != null;
        });
        box[0].performClick();
        dialog[0].getDialog().findViewById(R.id.dialog_filter).performClick();
        ShadowLooper.idleMainLooper();
    }
}
