/*
 * Supplies comparators that sort ReportPerformance rows by a single field each, for use as table
 * column comparators. Every static getter returns a new instance of a private nested comparator.
 * The vehicle is compared as text, and the date is converted to a moment by GeneralHelper with a
 * day-only pattern. Speed, engine speed and time fields use integer subtraction, while fuel,
 * distance and average values use Double.compare. The private constructor leaves the static
 * getters as the only way to obtain these comparators.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportPerformance;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class PerformanceComparators {
    private PerformanceComparators() {
    }

    /**
     * Like the other getters, this allocates a fresh comparator on each call, and the comparator
     * holds no state.
     */
    static Comparator<ReportPerformance> getPerformanceVehicleComparator() {
        return new PerformanceVehicleComparator();
    }

    static Comparator<ReportPerformance> getPerformanceDateComparator() {
        return new PerformanceDateComparator();
    }

    static Comparator<ReportPerformance> getPerformanceAvgSpeedComparator() {
        return new PerformanceAvgSpeedComparator();
    }

    static Comparator<ReportPerformance> getPerformanceMaxSpeedComparator() {
        return new PerformanceMaxSpeedComparator();
    }

    static Comparator<ReportPerformance> getPerformanceAvgEngineSpeedComparator() {
        return new PerformanceAvgEngineSpeedComparator();
    }

    static Comparator<ReportPerformance> getPerformanceMaxEngineSpeedComparator() {
        return new PerformanceMaxEngineSpeedComparator();
    }

    static Comparator<ReportPerformance> getPerformanceWorkComparator() {
        return new PerformanceWorkComparator();
    }

    static Comparator<ReportPerformance> getPerformanceConsumptionComparator() {
        return new PerformanceConsumptionComparator();
    }

    static Comparator<ReportPerformance> getPerformanceOdometerComparator() {
        return new PerformanceOdometerComparator();
    }

    static Comparator<ReportPerformance> getPerformanceAvgComparator() {
        return new PerformanceAvgComparator();
    }

    static Comparator<ReportPerformance> getPerformanceDriveTimeComparator() {
        return new PerformanceDriveTimeComparator();
    }

    static Comparator<ReportPerformance> getPerformanceDriveConsumptionComparator() {
        // Returns the drive-fuel comparator, whose class name is used as written.
        return new PerformancDriveConsumptionComparator();
    }

    static Comparator<ReportPerformance> getPerformanceIdleTimeComparator() {
        return new PerformanceIdleTimeComparator();
    }

    static Comparator<ReportPerformance> getPerformanceIdleConsumptionComparator() {
        // Returns the idle-fuel comparator, whose class name is used as written.
        return new PerformancIdleConsumptionComparator();
    }

    static Comparator<ReportPerformance> getPerformancePtoTimeComparator() {
        return new PerformancePtoTimeComparator();
    }

    static Comparator<ReportPerformance> getPerformancePtoConsumptionComparator() {
        // Returns the PTO-fuel comparator, whose class name is used as written.
        return new PerformancPtoConsumptionComparator();
    }

    private static class PerformanceVehicleComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Vehicle text sorts case-sensitively by character code, so "ZX" comes before "ab".
            return lhs.getVehicle().compareTo(rhs.getVehicle());
        }
    }

    /**
     * The pattern holds only a day, month and year, so two rows dated the same day compare as
     * equal, whatever other values they carry.
     */
    private static class PerformanceDateComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Order of the days the dates stand for.
            return Long.compare(GeneralHelper.moment("dd.MM.yyyy", lhs.getDate()), GeneralHelper.moment("dd.MM.yyyy", rhs.getDate()));
        }
    }

    private static class PerformanceAvgSpeedComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Returns the difference of the averages; for example, 55 against 72 gives −17, so the
            // 55 row sorts first.
            return lhs.getAvgSpeed() - rhs.getAvgSpeed();
        }
    }

    private static class PerformanceMaxSpeedComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Maximum speed is ordered the same way; 120 against 95 gives 25, so the 95 row comes
            // first.
            return lhs.getMaxSpeed() - rhs.getMaxSpeed();
        }
    }

    private static class PerformanceAvgEngineSpeedComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Average engine speed is ordered by integer difference.
            return lhs.getAvgEngineSpeed() - rhs.getAvgEngineSpeed();
        }
    }

    private static class PerformanceMaxEngineSpeedComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Maximum engine speed is ordered by integer difference.
            return lhs.getMaxEngineSpeed() - rhs.getMaxEngineSpeed();
        }
    }

    private static class PerformanceWorkComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Work time is ordered by the difference of the two values, smaller first.
            return lhs.getWorkTime() - rhs.getWorkTime();
        }
    }

    private static class PerformanceConsumptionComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by total fuel. Double.compare keeps NaN after all numbers, where a cast
            // difference would not.
            return Double.compare(lhs.getTotalFuel(), rhs.getTotalFuel());
        }
    }

    private static class PerformanceOdometerComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by distance. Fractions matter here; for example, 10.2 and 10.7 still compare
            // as different.
            return Double.compare(lhs.getKm(), rhs.getKm());
        }
    }

    private static class PerformanceAvgComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by average fuel with the same Double.compare rules.
            return Double.compare(lhs.getAvgFuel(), rhs.getAvgFuel());
        }
    }

    private static class PerformanceDriveTimeComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Drive time is ordered by integer difference, smaller first.
            return lhs.getDriveTime() - rhs.getDriveTime();
        }
    }

    private static class PerformancDriveConsumptionComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by fuel used while driving.
            return Double.compare(lhs.getDriveTotalFuel(), rhs.getDriveTotalFuel());
        }
    }

    private static class PerformanceIdleTimeComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Idle time is ordered by integer difference.
            return lhs.getIdleTime() - rhs.getIdleTime();
        }
    }

    private static class PerformancIdleConsumptionComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by fuel used while idle.
            return Double.compare(lhs.getIdleTotalFuel(), rhs.getIdleTotalFuel());
        }
    }

    private static class PerformancePtoTimeComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // PTO time is ordered by integer difference.
            return lhs.getPtoTime() - rhs.getPtoTime();
        }
    }

    private static class PerformancPtoConsumptionComparator implements Comparator<ReportPerformance> {
        @Override
        public int compare(ReportPerformance lhs, ReportPerformance rhs) {
            // Orders by fuel used under PTO.
            return Double.compare(lhs.getPtoTotalFuel(), rhs.getPtoTotalFuel());
        }
    }
}
