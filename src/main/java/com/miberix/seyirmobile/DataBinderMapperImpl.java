/*
 * Maps this app's data-bound layouts to their binding classes and maps binding-property ids to
 * their names. A layout resource id is first turned into a small local number from 1 to 39 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder switches on that number, checks the
 * root view's tag string and constructs the matching binding. getLayoutId goes the other way, from
 * a tag string back to a layout resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once during
 * class initialization and only read afterwards, and collectDependencies supplies the library's
 * base-adapters mapper as a further mapper.
 */
package com.miberix.seyirmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miberix.seyirmobile.databinding.ActivityLoginXBindingImpl;
import com.miberix.seyirmobile.databinding.ActivityMainXBindingImpl;
import com.miberix.seyirmobile.databinding.ActivityNotificationXBindingImpl;
import com.miberix.seyirmobile.databinding.ActivityPagerXBindingImpl;
import com.miberix.seyirmobile.databinding.DetailListItemXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentContinentalXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentDriverXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentFmsXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentHistoryXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentLiveDriveX3BindingImpl;
import com.miberix.seyirmobile.databinding.FragmentMainMapXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentMapBottomSheetDialogX2BindingImpl;
import com.miberix.seyirmobile.databinding.FragmentMessagingDialogX2BindingImpl;
import com.miberix.seyirmobile.databinding.FragmentMessagingXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentPagerXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsAreaResultXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsAreaXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsKmResultXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsKmXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsMovementXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsPerformanceResultXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsPerformanceXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsResultXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsSensSummaryTempBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsSensTempBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsSensTempResultBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsSensorTempSumResultBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentReportsXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentSettingsUserXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentStreetDetailXBindingImpl;
import com.miberix.seyirmobile.databinding.FragmentVehicleDetailX2BindingImpl;
import com.miberix.seyirmobile.databinding.FragmentVehicleListXBindingImpl;
import com.miberix.seyirmobile.databinding.HistoryListItemXBindingImpl;
import com.miberix.seyirmobile.databinding.ItemUserSpinnerXBindingImpl;
import com.miberix.seyirmobile.databinding.MessageListItemXBindingImpl;
import com.miberix.seyirmobile.databinding.NavHeaderMainXBindingImpl;
import com.miberix.seyirmobile.databinding.NotificationListItemXBindingImpl;
import com.miberix.seyirmobile.databinding.UserListItemXBindingImpl;
import com.miberix.seyirmobile.databinding.VehicleListItemXBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs matching entries in five places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, a tag key in
 * InnerLayoutIdLookup, and an import of its binding class. If the constant or put is missing,
 * getDataBinder returns null for that layout. If the case is missing, the layout's number matches
 * no case and the call ends in null. If the tag key and the case literal differ, getLayoutId and
 * getDataBinder disagree about the same view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run contiguously from 1 to 39 and never use zero, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats any value above 0 as a
   * hit. Only their distinctness and positivity matter, since they are private and used only
   * inside this class.
   */
  private static final int LAYOUT_ACTIVITYLOGINX = 1;

  private static final int LAYOUT_ACTIVITYMAINX = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONX = 3;

  private static final int LAYOUT_ACTIVITYPAGERX = 4;

  private static final int LAYOUT_DETAILLISTITEMX = 5;

  private static final int LAYOUT_FRAGMENTCONTINENTALX = 6;

  private static final int LAYOUT_FRAGMENTDRIVERX = 7;

  private static final int LAYOUT_FRAGMENTFMSX = 8;

  private static final int LAYOUT_FRAGMENTHISTORYX = 9;

  private static final int LAYOUT_FRAGMENTLIVEDRIVEX3 = 10;

  private static final int LAYOUT_FRAGMENTMAINMAPX = 11;

  private static final int LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOGX2 = 12;

  private static final int LAYOUT_FRAGMENTMESSAGINGDIALOGX2 = 13;

  private static final int LAYOUT_FRAGMENTMESSAGINGX = 14;

  private static final int LAYOUT_FRAGMENTPAGERX = 15;

  private static final int LAYOUT_FRAGMENTREPORTSAREARESULTX = 16;

  private static final int LAYOUT_FRAGMENTREPORTSAREAX = 17;

  private static final int LAYOUT_FRAGMENTREPORTSKMRESULTX = 18;

  private static final int LAYOUT_FRAGMENTREPORTSKMX = 19;

  private static final int LAYOUT_FRAGMENTREPORTSMOVEMENTX = 20;

  private static final int LAYOUT_FRAGMENTREPORTSPERFORMANCERESULTX = 21;

  private static final int LAYOUT_FRAGMENTREPORTSPERFORMANCEX = 22;

  private static final int LAYOUT_FRAGMENTREPORTSRESULTX = 23;

  private static final int LAYOUT_FRAGMENTREPORTSSENSSUMMARYTEMP = 24;

  private static final int LAYOUT_FRAGMENTREPORTSSENSTEMP = 25;

  private static final int LAYOUT_FRAGMENTREPORTSSENSTEMPRESULT = 26;

  private static final int LAYOUT_FRAGMENTREPORTSSENSORTEMPSUMRESULT = 27;

  private static final int LAYOUT_FRAGMENTREPORTSX = 28;

  private static final int LAYOUT_FRAGMENTSETTINGSUSERX = 29;

  private static final int LAYOUT_FRAGMENTSTREETDETAILX = 30;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILX2 = 31;

  private static final int LAYOUT_FRAGMENTVEHICLELISTX = 32;

  private static final int LAYOUT_HISTORYLISTITEMX = 33;

  private static final int LAYOUT_ITEMUSERSPINNERX = 34;

  private static final int LAYOUT_MESSAGELISTITEMX = 35;

  private static final int LAYOUT_NAVHEADERMAINX = 36;

  private static final int LAYOUT_NOTIFICATIONLISTITEMX = 37;

  private static final int LAYOUT_USERLISTITEMX = 38;

  private static final int LAYOUT_VEHICLELISTITEMX = 39;

  /**
   * Translates an R.layout resource id into a local LAYOUT_ number. The initial capacity of 39
   * equals the number of puts below, so the backing arrays never have to grow. SparseIntArray
   * keeps its keys sorted, so each get is a binary search over these 39 ints rather than a hash
   * lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one R.layout id with its own constant. If two resource ids shared a constant,
    // both would reach the same switch case, and that case's single tag check would throw for
    // whichever layout's tag differs from the literal there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.activity_login_x, LAYOUT_ACTIVITYLOGINX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.activity_main_x, LAYOUT_ACTIVITYMAINX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.activity_notification_x, LAYOUT_ACTIVITYNOTIFICATIONX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.activity_pager_x, LAYOUT_ACTIVITYPAGERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.detail_list_item_x, LAYOUT_DETAILLISTITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_continental_x, LAYOUT_FRAGMENTCONTINENTALX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_driver_x, LAYOUT_FRAGMENTDRIVERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_fms_x, LAYOUT_FRAGMENTFMSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_history_x, LAYOUT_FRAGMENTHISTORYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_live_drive_x3, LAYOUT_FRAGMENTLIVEDRIVEX3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_main_map_x, LAYOUT_FRAGMENTMAINMAPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_map_bottom_sheet_dialog_x2, LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOGX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_messaging_dialog_x2, LAYOUT_FRAGMENTMESSAGINGDIALOGX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_messaging_x, LAYOUT_FRAGMENTMESSAGINGX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_pager_x, LAYOUT_FRAGMENTPAGERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_area_result_x, LAYOUT_FRAGMENTREPORTSAREARESULTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_area_x, LAYOUT_FRAGMENTREPORTSAREAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_km_result_x, LAYOUT_FRAGMENTREPORTSKMRESULTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_km_x, LAYOUT_FRAGMENTREPORTSKMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_movement_x, LAYOUT_FRAGMENTREPORTSMOVEMENTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_performance_result_x, LAYOUT_FRAGMENTREPORTSPERFORMANCERESULTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_performance_x, LAYOUT_FRAGMENTREPORTSPERFORMANCEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_result_x, LAYOUT_FRAGMENTREPORTSRESULTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_sens_summary_temp, LAYOUT_FRAGMENTREPORTSSENSSUMMARYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_sens_temp, LAYOUT_FRAGMENTREPORTSSENSTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_sens_temp_result, LAYOUT_FRAGMENTREPORTSSENSTEMPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_sensor_temp_sum_result, LAYOUT_FRAGMENTREPORTSSENSORTEMPSUMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_reports_x, LAYOUT_FRAGMENTREPORTSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_settings_user_x, LAYOUT_FRAGMENTSETTINGSUSERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_street_detail_x, LAYOUT_FRAGMENTSTREETDETAILX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_vehicle_detail_x2, LAYOUT_FRAGMENTVEHICLEDETAILX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.fragment_vehicle_list_x, LAYOUT_FRAGMENTVEHICLELISTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.history_list_item_x, LAYOUT_HISTORYLISTITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.item_user_spinner_x, LAYOUT_ITEMUSERSPINNERX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.message_list_item_x, LAYOUT_MESSAGELISTITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.nav_header_main_x, LAYOUT_NAVHEADERMAINX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.notification_list_item_x, LAYOUT_NOTIFICATIONLISTITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.user_list_item_x, LAYOUT_USERLISTITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.miberix.seyirmobile.R.layout.vehicle_list_item_x, LAYOUT_VEHICLELISTITEMX);
  }

  /**
   * Builds the binding object for a root view inflated from a data-bound layout. For example, for
   * R.layout.fragment_fms_x the lookup yields 8, the switch reaches LAYOUT_FRAGMENTFMSX, and only
   * a tag equal to "layout/fragment_fms_x_0" produces a FragmentFmsXBindingImpl, while a tag such
   * as "layout/fragment_fms_x_1" throws IllegalArgumentException. A layout id that is not in the
   * table returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0 rather than as an exception, so an unrelated layout id skips
    // the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known to this mapper, so an unknown layout's view is
      // never inspected.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException before the switch, so it never reaches the per-layout
      // IllegalArgumentException messages below. That means a missing tag and a wrong tag produce
      // different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one. For any value from 1 to 39 the switch never runs off its end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINX: {
          // Calling equals on the literal rather than on tag keeps the comparison valid for any
          // tag object. A tag that is not a String, or a String with a different suffix, fails the
          // check and lands on the throw below.
          if ("layout/activity_login_x_0".equals(tag)) {
            return new ActivityLoginXBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, which calls its toString, so the
          // mismatching value is visible in the exception text.
          throw new IllegalArgumentException("The tag for activity_login_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINX: {
          if ("layout/activity_main_x_0".equals(tag)) {
            return new ActivityMainXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONX: {
          if ("layout/activity_notification_x_0".equals(tag)) {
            return new ActivityNotificationXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGERX: {
          if ("layout/activity_pager_x_0".equals(tag)) {
            return new ActivityPagerXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pager_x is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILLISTITEMX: {
          if ("layout/detail_list_item_x_0".equals(tag)) {
            return new DetailListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_list_item_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTINENTALX: {
          if ("layout/fragment_continental_x_0".equals(tag)) {
            return new FragmentContinentalXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_continental_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERX: {
          if ("layout/fragment_driver_x_0".equals(tag)) {
            return new FragmentDriverXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFMSX: {
          if ("layout/fragment_fms_x_0".equals(tag)) {
            return new FragmentFmsXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fms_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYX: {
          if ("layout/fragment_history_x_0".equals(tag)) {
            return new FragmentHistoryXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDRIVEX3: {
          // The literal is the layout's full file name, suffix included, wrapped in "layout/" and
          // "_0": fragment_live_drive_x3 gives "layout/fragment_live_drive_x3_0". This string must
          // match the key for the same layout in InnerLayoutIdLookup character for character.
          if ("layout/fragment_live_drive_x3_0".equals(tag)) {
            return new FragmentLiveDriveX3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_drive_x3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMAPX: {
          if ("layout/fragment_main_map_x_0".equals(tag)) {
            return new FragmentMainMapXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBOTTOMSHEETDIALOGX2: {
          // Same pattern with the x2 suffix kept: fragment_map_bottom_sheet_dialog_x2 becomes
          // "layout/fragment_map_bottom_sheet_dialog_x2_0". Dropping the suffix from either this
          // literal or the map key would break the round trip through getLayoutId.
          if ("layout/fragment_map_bottom_sheet_dialog_x2_0".equals(tag)) {
            return new FragmentMapBottomSheetDialogX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_bottom_sheet_dialog_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGINGDIALOGX2: {
          if ("layout/fragment_messaging_dialog_x2_0".equals(tag)) {
            return new FragmentMessagingDialogX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messaging_dialog_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGINGX: {
          if ("layout/fragment_messaging_x_0".equals(tag)) {
            return new FragmentMessagingXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messaging_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERX: {
          if ("layout/fragment_pager_x_0".equals(tag)) {
            return new FragmentPagerXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSAREARESULTX: {
          if ("layout/fragment_reports_area_result_x_0".equals(tag)) {
            return new FragmentReportsAreaResultXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_area_result_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSAREAX: {
          if ("layout/fragment_reports_area_x_0".equals(tag)) {
            return new FragmentReportsAreaXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_area_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSKMRESULTX: {
          if ("layout/fragment_reports_km_result_x_0".equals(tag)) {
            return new FragmentReportsKmResultXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_km_result_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSKMX: {
          if ("layout/fragment_reports_km_x_0".equals(tag)) {
            return new FragmentReportsKmXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_km_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSMOVEMENTX: {
          if ("layout/fragment_reports_movement_x_0".equals(tag)) {
            return new FragmentReportsMovementXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_movement_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSPERFORMANCERESULTX: {
          if ("layout/fragment_reports_performance_result_x_0".equals(tag)) {
            return new FragmentReportsPerformanceResultXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_performance_result_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSPERFORMANCEX: {
          if ("layout/fragment_reports_performance_x_0".equals(tag)) {
            return new FragmentReportsPerformanceXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_performance_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSRESULTX: {
          if ("layout/fragment_reports_result_x_0".equals(tag)) {
            return new FragmentReportsResultXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_result_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSSENSSUMMARYTEMP: {
          // Layout names without a trailing x follow the identical pattern, so
          // "layout/fragment_reports_sens_summary_temp_0" is checked exactly like the others.
          if ("layout/fragment_reports_sens_summary_temp_0".equals(tag)) {
            return new FragmentReportsSensSummaryTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_sens_summary_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSSENSTEMP: {
          if ("layout/fragment_reports_sens_temp_0".equals(tag)) {
            return new FragmentReportsSensTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_sens_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSSENSTEMPRESULT: {
          if ("layout/fragment_reports_sens_temp_result_0".equals(tag)) {
            return new FragmentReportsSensTempResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_sens_temp_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSSENSORTEMPSUMRESULT: {
          // The two sensor-temperature result layouts, fragment_reports_sens_temp_result and
          // fragment_reports_sensor_temp_sum_result, have distinct constants, 26 and 27, and
          // distinct tags. Each view therefore binds to its own class even though their names
          // share a long prefix.
          if ("layout/fragment_reports_sensor_temp_sum_result_0".equals(tag)) {
            return new FragmentReportsSensorTempSumResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_sensor_temp_sum_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSX: {
          if ("layout/fragment_reports_x_0".equals(tag)) {
            return new FragmentReportsXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUSERX: {
          if ("layout/fragment_settings_user_x_0".equals(tag)) {
            return new FragmentSettingsUserXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREETDETAILX: {
          if ("layout/fragment_street_detail_x_0".equals(tag)) {
            return new FragmentStreetDetailXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_street_detail_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEDETAILX2: {
          if ("layout/fragment_vehicle_detail_x2_0".equals(tag)) {
            return new FragmentVehicleDetailX2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_detail_x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLELISTX: {
          if ("layout/fragment_vehicle_list_x_0".equals(tag)) {
            return new FragmentVehicleListXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_list_x is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLISTITEMX: {
          if ("layout/history_list_item_x_0".equals(tag)) {
            return new HistoryListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_list_item_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSPINNERX: {
          if ("layout/item_user_spinner_x_0".equals(tag)) {
            return new ItemUserSpinnerXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_spinner_x is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMX: {
          if ("layout/message_list_item_x_0".equals(tag)) {
            return new MessageListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_x is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAINX: {
          if ("layout/nav_header_main_x_0".equals(tag)) {
            return new NavHeaderMainXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main_x is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEMX: {
          if ("layout/notification_list_item_x_0".equals(tag)) {
            return new NotificationListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item_x is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTITEMX: {
          if ("layout/user_list_item_x_0".equals(tag)) {
            return new UserListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_list_item_x is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLELISTITEMX: {
          // This is the last case, local number 39. A layout added after it would take number 40,
          // and the capacity of 39 above would then be exceeded by one, which SparseIntArray
          // handles by growing its arrays.
          if ("layout/vehicle_list_item_x_0".equals(tag)) {
            return new VehicleListItemXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_list_item_x is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is missing from
    // INTERNAL_LAYOUT_ID_LOOKUP. Every known layout has already returned or thrown inside the
    // switch.
    return null;
  }

  /**
   * Overload for content made of several root views rather than one. It reads the tag from the
   * first view only. No layout here has a case in this form, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not handled by this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views are ignored. A null tag for a known
      // layout throws, mirroring the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and also for known layouts whose first view carries a non-null
    // tag.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, the reverse of the tag checks in
   * getDataBinder. For example, "layout/history_list_item_x_0" yields
   * R.layout.history_list_item_x. Passing that id to getDataBinder reaches
   * LAYOUT_HISTORYLISTITEMX, where the same tag passes the equality test.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so such a call never forces its
    // table to be built. HashMap.get(null) would also give null here, since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 39-entry map is therefore built on the first lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag is mapped to 0
    // explicitly. That is the same not-found value INTERNAL_LAYOUT_ID_LOOKUP yields in
    // getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a binding-property id. Ids 0 through 116 have names,
   * SparseArray.get returns null for any other id, and that null is passed back unchanged. For
   * example, 74 gives "plate" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static initializer, filling its 117 entries once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a fresh instance of the data binding library's
   * base-adapters mapper. A new list and a new mapper are created on every call, so a caller may
   * keep or modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Importing it would clash with the enclosing type.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding properties in its own nested class. The table is built
   * only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 117 equals the entries below, keys 0 through 116 with no gaps, so the arrays
     * never grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(117);

    static {
      // Id 0 carries "_all". From 1 onward the ids follow the case-sensitive order of the names,
      // from "accessToken" at 1 to "visiblities" at 116; for example, "dataTimeFormatted" at 26
      // sorts before "datatime" at 27. convertBrIdToString returns the stored string exactly, so
      // each id must stay paired with its name as listed.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessToken");
      sKeys.put(2, "active");
      sKeys.put(3, "activeUser");
      sKeys.put(4, "address");
      sKeys.put(5, "alias");
      sKeys.put(6, "allCount");
      sKeys.put(7, "angle");
      sKeys.put(8, "areaId");
      sKeys.put(9, "areas");
      sKeys.put(10, "authory");
      sKeys.put(11, "avatar");
      sKeys.put(12, "batteryStatus");
      sKeys.put(13, "bearerToken");
      sKeys.put(14, "blocked");
      sKeys.put(15, "cameraType");
      sKeys.put(16, "cluster");
      sKeys.put(17, "companyId");
      sKeys.put(18, "companyName");
      sKeys.put(19, "continental");
      sKeys.put(20, "continentalAxes");
      sKeys.put(21, "dailyFuel");
      sKeys.put(22, "dailyKm");
      sKeys.put(23, "dailyKmFormatted");
      sKeys.put(24, "dataDateFormattedV3");
      sKeys.put(25, "dataDateFormattedV3Sort");
      sKeys.put(26, "dataTimeFormatted");
      sKeys.put(27, "datatime");
      sKeys.put(28, "detail");
      sKeys.put(29, "detailText");
      sKeys.put(30, "deviceId");
      sKeys.put(31, "deviceids");
      sKeys.put(32, "devicenames");
      sKeys.put(33, "distance");
      sKeys.put(34, "driver");
      sKeys.put(35, "driverId");
      sKeys.put(36, "driverName");
      sKeys.put(37, "email");
      sKeys.put(38, "empty");
      sKeys.put(39, "endDate");
      sKeys.put(40, "endTime");
      sKeys.put(41, "filterDevices");
      sKeys.put(42, "filterType");
      sKeys.put(43, "finishDate");
      sKeys.put(44, "finishHourMin");
      sKeys.put(45, "focusedVehicle");
      sKeys.put(46, "group");
      sKeys.put(47, "gsm");
      sKeys.put(48, "handler");
      sKeys.put(49, "headerHandler");
      sKeys.put(50, "icon");
      sKeys.put(51, "idle");
      sKeys.put(52, "image");
      sKeys.put(53, "item");
      sKeys.put(54, "items");
      sKeys.put(55, "justInArea");
      sKeys.put(56, "latitude");
      sKeys.put(57, "longitude");
      sKeys.put(58, "mapSettings");
      sKeys.put(59, "maxSpeed");
      sKeys.put(60, "message");
      sKeys.put(61, "messages");
      sKeys.put(62, "name");
      sKeys.put(63, "navMessage");
      sKeys.put(64, "notifyIdleAlarmInfo");
      sKeys.put(65, "notifyIdleInfo");
      sKeys.put(66, "notifyIgniInfo");
      sKeys.put(67, "notifyLocationInfo");
      sKeys.put(68, "notifyMoveAlarmInfo");
      sKeys.put(69, "notifySpeedAlarmInfo");
      sKeys.put(70, "notifyStopAlarmInfo");
      sKeys.put(71, "parameters");
      sKeys.put(72, "passive");
      sKeys.put(73, "password");
      sKeys.put(74, "plate");
      sKeys.put(75, "position");
      sKeys.put(76, "refreshToken");
      sKeys.put(77, "settings");
      sKeys.put(78, "settingsAnalog");
      sKeys.put(79, "settingsInput");
      sKeys.put(80, "settingsOutput");
      sKeys.put(81, "showAnalogs");
      sKeys.put(82, "showCam");
      sKeys.put(83, "showContinental");
      sKeys.put(84, "showInputs");
      sKeys.put(85, "showNavigation");
      sKeys.put(86, "showOneWires");
      sKeys.put(87, "showOutputs");
      sKeys.put(88, "showTaximeter");
      sKeys.put(89, "showVehicleBlock");
      sKeys.put(90, "showVoice");
      sKeys.put(91, "sortedType");
      sKeys.put(92, "speed");
      sKeys.put(93, "startDate");
      sKeys.put(94, "startHourMin");
      sKeys.put(95, "startTime");
      sKeys.put(96, "stop");
      sKeys.put(97, "streetView");
      sKeys.put(98, "textDatatime");
      sKeys.put(99, "textPsi");
      sKeys.put(100, "timeZoneOffset");
      sKeys.put(101, "tireModelList");
      sKeys.put(102, "tireRow");
      sKeys.put(103, "title");
      sKeys.put(104, "today");
      sKeys.put(105, "traffic");
      sKeys.put(106, "trailer");
      sKeys.put(107, "trailerPlate");
      sKeys.put(108, "type");
      sKeys.put(109, "user");
      sKeys.put(110, "userList");
      sKeys.put(111, "username");
      sKeys.put(112, "usersAdapter");
      sKeys.put(113, "value");
      sKeys.put(114, "vehicle");
      sKeys.put(115, "vehicles");
      // Id 116 is one below the capacity of 117, so the table fills it exactly.
      sKeys.put(116, "visiblities");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is
   * initialized on first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 39 yields a 64-slot
     * table with a resize threshold of 48. The 39 entries below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the layout's file name with "layout/" in front and "_0" after it. It must
      // equal the literal tested in the matching getDataBinder case, or getLayoutId and
      // getDataBinder would disagree about the same view.
      sKeys.put("layout/activity_login_x_0", com.miberix.seyirmobile.R.layout.activity_login_x);
      sKeys.put("layout/activity_main_x_0", com.miberix.seyirmobile.R.layout.activity_main_x);
      sKeys.put("layout/activity_notification_x_0", com.miberix.seyirmobile.R.layout.activity_notification_x);
      sKeys.put("layout/activity_pager_x_0", com.miberix.seyirmobile.R.layout.activity_pager_x);
      sKeys.put("layout/detail_list_item_x_0", com.miberix.seyirmobile.R.layout.detail_list_item_x);
      sKeys.put("layout/fragment_continental_x_0", com.miberix.seyirmobile.R.layout.fragment_continental_x);
      sKeys.put("layout/fragment_driver_x_0", com.miberix.seyirmobile.R.layout.fragment_driver_x);
      sKeys.put("layout/fragment_fms_x_0", com.miberix.seyirmobile.R.layout.fragment_fms_x);
      sKeys.put("layout/fragment_history_x_0", com.miberix.seyirmobile.R.layout.fragment_history_x);
      sKeys.put("layout/fragment_live_drive_x3_0", com.miberix.seyirmobile.R.layout.fragment_live_drive_x3);
      sKeys.put("layout/fragment_main_map_x_0", com.miberix.seyirmobile.R.layout.fragment_main_map_x);
      sKeys.put("layout/fragment_map_bottom_sheet_dialog_x2_0", com.miberix.seyirmobile.R.layout.fragment_map_bottom_sheet_dialog_x2);
      sKeys.put("layout/fragment_messaging_dialog_x2_0", com.miberix.seyirmobile.R.layout.fragment_messaging_dialog_x2);
      sKeys.put("layout/fragment_messaging_x_0", com.miberix.seyirmobile.R.layout.fragment_messaging_x);
      sKeys.put("layout/fragment_pager_x_0", com.miberix.seyirmobile.R.layout.fragment_pager_x);
      sKeys.put("layout/fragment_reports_area_result_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_area_result_x);
      sKeys.put("layout/fragment_reports_area_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_area_x);
      sKeys.put("layout/fragment_reports_km_result_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_km_result_x);
      sKeys.put("layout/fragment_reports_km_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_km_x);
      sKeys.put("layout/fragment_reports_movement_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_movement_x);
      sKeys.put("layout/fragment_reports_performance_result_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_performance_result_x);
      sKeys.put("layout/fragment_reports_performance_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_performance_x);
      sKeys.put("layout/fragment_reports_result_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_result_x);
      sKeys.put("layout/fragment_reports_sens_summary_temp_0", com.miberix.seyirmobile.R.layout.fragment_reports_sens_summary_temp);
      sKeys.put("layout/fragment_reports_sens_temp_0", com.miberix.seyirmobile.R.layout.fragment_reports_sens_temp);
      sKeys.put("layout/fragment_reports_sens_temp_result_0", com.miberix.seyirmobile.R.layout.fragment_reports_sens_temp_result);
      sKeys.put("layout/fragment_reports_sensor_temp_sum_result_0", com.miberix.seyirmobile.R.layout.fragment_reports_sensor_temp_sum_result);
      sKeys.put("layout/fragment_reports_x_0", com.miberix.seyirmobile.R.layout.fragment_reports_x);
      sKeys.put("layout/fragment_settings_user_x_0", com.miberix.seyirmobile.R.layout.fragment_settings_user_x);
      sKeys.put("layout/fragment_street_detail_x_0", com.miberix.seyirmobile.R.layout.fragment_street_detail_x);
      sKeys.put("layout/fragment_vehicle_detail_x2_0", com.miberix.seyirmobile.R.layout.fragment_vehicle_detail_x2);
      sKeys.put("layout/fragment_vehicle_list_x_0", com.miberix.seyirmobile.R.layout.fragment_vehicle_list_x);
      sKeys.put("layout/history_list_item_x_0", com.miberix.seyirmobile.R.layout.history_list_item_x);
      sKeys.put("layout/item_user_spinner_x_0", com.miberix.seyirmobile.R.layout.item_user_spinner_x);
      sKeys.put("layout/message_list_item_x_0", com.miberix.seyirmobile.R.layout.message_list_item_x);
      sKeys.put("layout/nav_header_main_x_0", com.miberix.seyirmobile.R.layout.nav_header_main_x);
      sKeys.put("layout/notification_list_item_x_0", com.miberix.seyirmobile.R.layout.notification_list_item_x);
      sKeys.put("layout/user_list_item_x_0", com.miberix.seyirmobile.R.layout.user_list_item_x);
      // The 39 keys here correspond one for one, in the same order, to the 39 entries in
      // INTERNAL_LAYOUT_ID_LOOKUP. Any tag resolved by getLayoutId therefore also reaches a switch
      // case in getDataBinder whose literal accepts it.
      sKeys.put("layout/vehicle_list_item_x_0", com.miberix.seyirmobile.R.layout.vehicle_list_item_x);
    }
  }
}
