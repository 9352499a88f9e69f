/*
 * Supplies one comparator per column of the area report, each ordering ReportArea rows by a single
 * field. Plate, dates, times and driver compare as strings with String.compareTo, so their order
 * is lexical by character code. Odometer and km use Double.compare, while speed, fuel, duration
 * and damper subtract one int from the other. The private constructor stops instances, and each
 * getter returns a new stateless comparator.
 */
package com.miberix.seyirmobile.adapter.report;

import com.miberix.seyirmobile.model.ReportArea;

import java.util.Comparator;

public class AreaComparators {

    /**
     * Lexical and case-sensitive, so "Z12" sorts before "a12"; both plates must be non-null.
     */
    private static class AreaVehicleComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            return lhs.get_Plate().compareTo(rhs.get_Plate());
        }
    }

    /**
     * The whole date string is compared character by character, so rows sort by date only when
     * every value uses the same fixed-width layout.
     */
    private static class AreaEntryDateComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            return lhs.get_SDate().compareTo(rhs.get_SDate());
        }
    }

    /**
     * The whole STime string is compared, including the part before the space that the table cell
     * hides, so rows sort on that leading part first and the shown time second.
     */
    private static class AreaEntryTimeComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) {
            return lhs.get_STime().compareTo(rhs.get_STime());
        }
    }

    private static class AreaExitDateComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_FDate().compareTo(rhs.get_FDate()); }
    }

    private static class AreaExitTimeComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_FTime().compareTo(rhs.get_FTime()); }
    }

    /**
     * Values are compared as doubles, so gaps under 1 keep their order: 1200.4 sorts before
     * 1200.9.
     */
    private static class AreaOdometerComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return Double.compare(lhs.get_Kmcounter(), rhs.get_Kmcounter()); }
    }

    private static class AreaKmComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return Double.compare(lhs.get_Km(), rhs.get_Km()); }
    }

    /**
     * Returns the plain difference, so 90 against 110 gives -20 and the 90 row comes first.
     */
    private static class AreaMaxSpeedComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_Speed() - rhs.get_Speed(); }
    }

    private static class AreaFuelComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_Fuel() - rhs.get_Fuel(); }
    }

    private static class AreaDriverComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_Driver().compareTo(rhs.get_Driver()); }
    }

    /**
     * Duration is in seconds, as renderDuration shows: 3600 against 5400 gives -1800 and the
     * one-hour row sorts first.
     */
    private static class AreaDurationComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_Duration() - rhs.get_Duration(); }
    }
    /**
     * Backs the trailer column of the table.
     */
    private static class AreaDamperComparator implements Comparator<ReportArea> {

        @Override
        public int compare(ReportArea lhs, ReportArea rhs) { return lhs.get_Damper() - rhs.get_Damper(); }
    }

    private AreaComparators() {
    }

    /**
     * A new instance per call; sharing a single instance would behave the same, as these
     * comparators hold no state.
     */
    public static Comparator<ReportArea> getAreaVehicleComparator() {
        return new AreaVehicleComparator();
    }
    public static Comparator<ReportArea> getAreaEntryDateComparator() {
        return new AreaEntryDateComparator();
    }
    public static Comparator<ReportArea> getAreaEntryTimeComparator() {
        return new AreaEntryTimeComparator();
    }
    public static Comparator<ReportArea> getAreaExitDateComparator() {
        return new AreaExitDateComparator();
    }
    public static Comparator<ReportArea> getAreaExitTimeComparator() {
        return new AreaExitTimeComparator();
    }
    public static Comparator<ReportArea> getAreaOdometerComparator() {
        return new AreaOdometerComparator();
    }
    public static Comparator<ReportArea> getAreaKmComparator() {
        return new AreaKmComparator();
    }
    public static Comparator<ReportArea> getAreaMaxSpeedComparator() {
        return new AreaMaxSpeedComparator();
    }
    public static Comparator<ReportArea> getAreaFuelComparator() { return new AreaFuelComparator(); }
    public static Comparator<ReportArea> getAreaDriverComparator() { return new AreaDriverComparator(); }
    public static Comparator<ReportArea> getAreaDurationComparator() { return new AreaDurationComparator(); }
    public static Comparator<ReportArea> getAreaDamperComparator() { return new AreaDamperComparator(); }
}
