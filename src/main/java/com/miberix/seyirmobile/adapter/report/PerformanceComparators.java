/*
 * Provides one Comparator per column of the performance-report table through static factories,
 * each returning a new instance of a stateless private nested class. Three styles of comparison
 * are used. Double.compare handles the fuel totals and the average fuel; plain int subtraction
 * handles the speeds, engine cycles and the four durations; String.compareTo handles the plate and
 * the date. Km alone is ordered by a difference that is cast to int. A null plate or date throws
 * NullPointerException as soon as it is compared.
 */
package com.miberix.seyirmobile.adapter.report;

import com.miberix.seyirmobile.model.ReportPerformance;

import java.util.Comparator;

public class PerformanceComparators
{
    /**
     * The private constructor keeps this a holder of static factories only; no instance is ever
     * created.
     */
    private PerformanceComparators()
    {}

    /**
     * Each factory call returns a new comparator, but since none of them holds fields, a single
     * instance can be kept and reused across sorts.
     */
    public static Comparator<ReportPerformance> getPerformanceVehicleComparator() {
        return new PerformanceVehicleComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceDateComparator() {
        return new PerformanceDateComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceAvgSpeedComparator() {
        return new PerformanceAvgSpeedComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceMaxSpeedComparator() {
        return new PerformanceMaxSpeedComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceAvgEngineSpeedComparator() {
        return new PerformanceAvgEngineSpeedComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceMaxEngineSpeedComparator() {
        return new PerformanceMaxEngineSpeedComparator();
    }


    public static Comparator<ReportPerformance> getPerformanceWorkComparator() {
        return new PerformanceWorkComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceConsumptionComparator() {
        return new PerformanceConsumptionComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceOdometerComparator() {
        return new PerformanceOdometerComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceAvgComparator() {
        return new PerformanceAvgComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceDriveTimeComparator() {
        return new PerformanceDriveTimeComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceDriveConsumptionComparator() {
        return new PerformancDriveConsumptionComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceIdleTimeComparator() {
        return new PerformanceIdleTimeComparator();
    }

    public static Comparator<ReportPerformance> getPerformanceIdleConsumptionComparator() {
        return new PerformancIdleConsumptionComparator();
    }

    public static Comparator<ReportPerformance> getPerformancePtoTimeComparator() {
        return new PerformancePtoTimeComparator();
    }

    public static Comparator<ReportPerformance> getPerformancePtoConsumptionComparator() {
        return new PerformancPtoConsumptionComparator();
    }

    /**
     * Double.compare places NaN above every other value and -0.0 below 0.0, giving a total order
     * over all double values.
     */
    private static class PerformancPtoConsumptionComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return Double.compare(item1.get_PtoTotalFuel(), item2.get_PtoTotalFuel());
        }
    }

    /**
     * Durations are compared by int subtraction: 3600 and 5400 give -1800, which puts item1 first.
     */
    private static class PerformancePtoTimeComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_PtoTime() - item2.get_PtoTime();
        }
    }

    /**
     * Idle fuel uses Double.compare, so 0.25 and 0.75 compare as -1 rather than being truncated to
     * 0.
     */
    private static class PerformancIdleConsumptionComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return Double.compare(item1.get_IdleTotalFuel(), item2.get_IdleTotalFuel());
        }
    }

    /**
     * The same raw integer that the adapter splits into hours, minutes and seconds is compared
     * here, so sorting follows total duration.
     */
    private static class PerformanceIdleTimeComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_IdleTime() - item2.get_IdleTime();
        }
    }

    /**
     * Drive fuel totals are ordered with Double.compare, keeping fractional differences.
     */
    private static class PerformancDriveConsumptionComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return Double.compare(item1.get_DriveTotalFuel(), item2.get_DriveTotalFuel());
        }
    }

    /**
     * Drive time uses int subtraction on the raw value, the same as the other durations.
     */
    private static class PerformanceDriveTimeComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_DriveTime() - item2.get_DriveTime();
        }
    }

    /**
     * Average fuel uses Double.compare, so rows differing only after the decimal point still sort
     * apart.
     */
    private static class PerformanceAvgComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return Double.compare(item1.get_AvgFuel(), item2.get_AvgFuel());
        }
    }

    /**
     * Km is the only numeric field here whose difference is cast to int; its sign decides the
     * order, so 5 against 3 gives 2 and item2 sorts first.
     */
    private static class PerformanceOdometerComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return (int) (item1.get_Km() - item2.get_Km());
        }
    }

    /**
     * Total fuel is ordered with Double.compare, the same as the per-mode fuel columns.
     */
    private static class PerformanceConsumptionComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return Double.compare(item1.get_TotalFuel(), item2.get_TotalFuel());
        }
    }

    /**
     * Work time is ordered by its raw integer, the value the adapter formats as hh:mm:ss.
     */
    private static class PerformanceWorkComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_WorkTime() - item2.get_WorkTime();
        }
    }

    /**
     * Maximum engine cycle is compared by subtraction: 2200 against 1800 gives 400, so item2 comes
     * first in ascending order.
     */
    private static class PerformanceMaxEngineSpeedComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_MaxCycle() - item2.get_MaxCycle();
        }
    }

    /**
     * Average engine cycle uses the same subtraction, though the adapter shows it through renderLt
     * as a whole number.
     */
    private static class PerformanceAvgEngineSpeedComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_AvgCycle() - item2.get_AvgCycle();
        }
    }

    /**
     * Maximum speeds are compared by int subtraction; equal speeds give 0 and keep the rows tied.
     */
    private static class PerformanceMaxSpeedComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_MaxSpeed() - item2.get_MaxSpeed();
        }
    }

    /**
     * Average speeds use the same subtraction as the maximum speeds.
     */
    private static class PerformanceAvgSpeedComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_AvgSpeed() - item2.get_AvgSpeed();
        }
    }

    /**
     * Orders the full date string with its time part, while the adapter only shows the text before
     * the first space, so rows showing the same date can still be ordered by their time.
     */
    private static class PerformanceDateComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_Date().compareTo(item2.get_Date());
        }
    }

    /**
     * Plates are compared as exact strings, so case and spacing affect the order.
     */
    private static class PerformanceVehicleComparator implements Comparator<ReportPerformance> {

        @Override
        public int compare(ReportPerformance item1, ReportPerformance item2) {
            return item1.get_Plate().compareTo(item2.get_Plate());
        }
    }
}
