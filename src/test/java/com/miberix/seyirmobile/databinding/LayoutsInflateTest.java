package com.miberix.seyirmobile.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Each current screen's layout inflates through its checked-in or written binding class. */
    @Test
    public void everyBindingLayoutInflatesThroughItsBinding() throws Exception {
        Class<?>[] bindings = {
                ActivityLoginXBinding.class, ActivityMainXBinding.class, ActivityNotificationXBinding.class,
                ActivityPagerXBinding.class, DetailListItemXBinding.class, FragmentContinentalXBinding.class,
                FragmentDriverXBinding.class, FragmentFmsXBinding.class, FragmentHistoryXBinding.class,
                FragmentLiveDriveX3Binding.class, FragmentMainMapXBinding.class,
                FragmentMapBottomSheetDialogX2Binding.class, FragmentMessagingDialogX2Binding.class,
                FragmentMessagingXBinding.class, FragmentPagerXBinding.class, FragmentReportsAreaResultXBinding.class,
                FragmentReportsAreaXBinding.class, FragmentReportsKmResultXBinding.class,
                FragmentReportsKmXBinding.class, FragmentReportsMovementXBinding.class,
                FragmentReportsPerformanceResultXBinding.class, FragmentReportsPerformanceXBinding.class,
                FragmentReportsResultXBinding.class, FragmentReportsSensSummaryTempBinding.class,
                FragmentReportsSensTempBinding.class, FragmentReportsSensTempResultBinding.class,
                FragmentReportsSensorTempSumResultBinding.class, FragmentReportsXBinding.class,
                FragmentSettingsUserXBinding.class, FragmentStreetDetailXBinding.class,
                FragmentVehicleDetailX2Binding.class, FragmentVehicleListXBinding.class,
                HistoryListItemXBinding.class, ItemUserSpinnerXBinding.class, MessageListItemXBinding.class,
                NavHeaderMainXBinding.class, NotificationListItemXBinding.class, UserListItemXBinding.class,
                VehicleListItemXBinding.class};
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Class<?> binding : bindings) {
            ViewDataBinding inflated = (ViewDataBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), inflated.getRoot());
            inflated.executePendingBindings();
        }
    }
}
