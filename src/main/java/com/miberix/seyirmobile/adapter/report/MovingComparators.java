/*
 * Supplies one Comparator per column of the moving-report table, each reached through a static
 * factory that returns a fresh instance of a stateless private nested class. Date, driver, address
 * and status are ordered with String.compareTo, so a null in any of those fields throws
 * NullPointerException during a sort. Numeric fields are ordered by subtracting one value from the
 * other, with the km, fuel and fuel-level differences cast to int before being returned.
 */
package com.miberix.seyirmobile.adapter.report;

import com.miberix.seyirmobile.model.ReportMoving;

import java.util.Comparator;

public class MovingComparators
{
    /**
     * The private constructor keeps this a pure holder of static factories that cannot be
     * instantiated.
     */
    private MovingComparators()
    {}

    /**
     * Each factory call builds a new comparator; the result holds no fields, so a caller can keep
     * and reuse it.
     */
    public static Comparator<ReportMoving> getMovingProducerComparator() {
        return new MovingProducerComparator();
    }

    public static Comparator<ReportMoving> getMovingAdressComparator() {
        return new MovingAddressComparator();
    }
    public static Comparator<ReportMoving> getMovingSpeedComparator() {
        return new MovingSpeedComparator();
    }
    public static Comparator<ReportMoving> getMovingCycleComparator() {
        return new MovingCycleComparator();
    }
    public static Comparator<ReportMoving> getMovingFuelComparator() {
        return new MovingFuelComparator();
    }
    public static Comparator<ReportMoving> getMovingFuelLevelComparator() {
        return new MovingFuelLevelComparator();
    }
    public static Comparator<ReportMoving> getMovingDriverComparator() {
        return new MovingDriverComparator();
    }
    public static Comparator<ReportMoving> getMovingKmComparator() {
        return new MovingKmComparator();
    }
    public static Comparator<ReportMoving> getMovingDateComparator() {
        return new MovingDateComparator();
    }


    /**
     * Orders the raw date strings character by character, so the result is chronological only when
     * the strings share one fixed-width layout with the largest unit first.
     */
    private static class MovingDateComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return item1.get_DataDate().compareTo(item2.get_DataDate());
        }
    }

    /**
     * The sign of item1 minus item2, after the cast to int, decides the order, so the smaller km
     * sorts first in ascending order.
     */
    private static class MovingKmComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return (int) (item1.get_Km() - item2.get_Km());
        }
    }

    private static class MovingDriverComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return item1.get_Driver().compareTo(item2.get_Driver());
        }
    }

    private static class MovingFuelLevelComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            // The difference is cast to int, so when the field holds fractions any gap smaller
            // than 1 counts as equal: 3.4 and 3.9 give (int) -0.5, which is 0.
            return (int) (item1.get_FuelLevel() - item2.get_FuelLevel());
        }
    }

    private static class MovingFuelComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return (int) (item1.get_Fuel() - item2.get_Fuel());
        }
    }

    private static class MovingCycleComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            // Plain int subtraction: cycles of 900 and 1200 give -300, which puts item1 first.
            return item1.get_Cycle() - item2.get_Cycle();
        }
    }

    private static class MovingAddressComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return item1.get_Address().compareTo(item2.get_Address());
        }
    }

    private static class MovingSpeedComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return item1.get_Speed() - item2.get_Speed();
        }
    }

    /**
     * The status column shows an icon in the adapter, yet sorting goes by the status string
     * itself, so "1.png" comes before "2.png".
     */
    private static class MovingProducerComparator implements Comparator<ReportMoving> {

        @Override
        public int compare(ReportMoving item1, ReportMoving item2) {
            return item1.get_Status().compareTo(item2.get_Status());
        }
    }

}
