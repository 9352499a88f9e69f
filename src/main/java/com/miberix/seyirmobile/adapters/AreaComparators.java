/*
 * Supplies comparators for sorting ReportArea report rows by a chosen column: plate, entry or exit
 * time, odometer, km, max speed, fuel, driver, duration or damper count. Each factory returns a
 * new stateless instance, and every ordering is ascending, so descending order needs reversed().
 * Time columns are text parsed with GeneralHelper.moment using the pattern "HH:mm:ss dd.MM.yyyy"
 * and compared as longs, so parsing is repeated on every comparison.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class AreaComparators {

    /**
     * Private constructor; only the static factories are meant to be used.
     */
    private AreaComparators(){}

    static Comparator<ReportArea> getAreaVehicleComparator() {
        return new AreaVehicleComparator();
    }

    static Comparator<ReportArea> getAreaEntryDateComparator() {
        return new AreaEntryDateComparator();
    }

    static Comparator<ReportArea> getAreaExitDateComparator() {
        return new AreaExitDateComparator();
    }

    static Comparator<ReportArea> getAreaOdometerComparator() {
        return new AreaOdometerComparator();
    }

    static Comparator<ReportArea> getAreaKmComparator() {
        return new AreaKmComparator();
    }

    static Comparator<ReportArea> getAreaMaxSpeedComparator() {
        return new AreaMaxSpeedComparator();
    }

    static Comparator<ReportArea> getAreaFuelComparator() {
        return new AreaFuelComparator();
    }

    static Comparator<ReportArea> getAreaDriverComparator() {
        return new AreaDriverComparator();
    }

    static Comparator<ReportArea> getAreaDurationComparator() {
        return new AreaDurationComparator();
    }

    static Comparator<ReportArea> getAreaDamperComparator() {
        return new AreaDamperComparator();
    }


    private static class AreaVehicleComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Plain String order is character by character and case-sensitive: "b" sorts after
            // "Z", and "34ABC" before "6ABC".
            return lhs.getPlate().compareTo(rhs.getPlate());
        }
    }

    private static class AreaEntryDateComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by entry moment.
            return Long.compare(GeneralHelper.moment("HH:mm:ss dd.MM.yyyy", lhs.getStartTime()), GeneralHelper.moment("HH:mm:ss dd.MM.yyyy", rhs.getStartTime()));
        }
    }

    private static class AreaExitDateComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by exit moment; a visit with no exit ("") comes first.
            return Long.compare(GeneralHelper.moment("HH:mm:ss dd.MM.yyyy", lhs.getStopTime()), GeneralHelper.moment("HH:mm:ss dd.MM.yyyy", rhs.getStopTime()));
        }
    }

    private static class AreaOdometerComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by odometer.
            return Double.compare(lhs.getOdometer(), rhs.getOdometer());
        }
    }

    private static class AreaKmComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by km.
            return Double.compare(lhs.getKm(), rhs.getKm());
        }
    }

    private static class AreaMaxSpeedComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Uses the difference of the int speeds: 80 against 95 gives -15, so the 80 row comes
            // first.
            return lhs.getMaxSpeed() - rhs.getMaxSpeed();
        }
    }

    private static class AreaFuelComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by fuel.
            return Double.compare(lhs.getFuel(), rhs.getFuel());
        }
    }

    private static class AreaDriverComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Uses the same case-sensitive String order as the plate comparator.
            return lhs.getDriver().compareTo(rhs.getDriver());
        }
    }

    private static class AreaDurationComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by duration, using the int difference.
            return lhs.getDuration() - rhs.getDuration();
        }
    }

    private static class AreaDamperComparator implements Comparator<ReportArea> {
        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            // Ascending by damper count; equal counts give 0 and keep their relative order in a
            // stable sort such as List.sort.
            return lhs.getDamperCount() - rhs.getDamperCount();
        }
    }
}
