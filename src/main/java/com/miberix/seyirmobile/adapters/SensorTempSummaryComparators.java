/*
 * Provides comparators for ReportSensorTempSummary rows, one per field: start time, group name,
 * plate, sensor title, readings T1 to T8, and max, min and average. Each static factory returns a
 * new instance of a private comparator with no state. ReportSensorTemperatureSumSortableView binds
 * the start time, group name, plate, sensor title, max, min and average comparators to its columns
 * 0 to 6. Text fields use String.compareTo, so a null group name, plate or title on either side
 * throws NullPointerException. The start time becomes a long through GeneralHelper.moment, and
 * numeric fields use Double.compare.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class SensorTempSummaryComparators {

    /**
     * Static holder only: the private constructor prevents instances.
     */
    private SensorTempSummaryComparators() {

    }

    /**
     * Feeds column 1 of the sortable view. The plate and sensor title factories below feed columns
     * 2 and 3.
     */
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryGroupNameComparator() {
        return new SensorTempSummaryGroupNameComparator();
    }

    static Comparator<ReportSensorTempSummary> getSensorTempSummaryPlateComparator() {
        return new SensorTempSummaryPlateComparator();
    }

    /**
     * Sorts column 0 by the moment of the full start time, including the part after the space that
     * the cell hides.
     */
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryDateComparator() {
        return new SensorTempSummaryDateComparator();
    }

    static Comparator<ReportSensorTempSummary> getSensorTempSummarySensorTitleComparator() {
        return new SensorTempSummarySensorTitleComparator();
    }
    /**
     * Each T1 to T8 factory wraps one reading getter in the same Double.compare pattern.
     */
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT1Comparator() {
        return new SensorTempSummaryT1Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT2Comparator() {
        return new SensorTempSummaryT2Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT3Comparator() {
        return new SensorTempSummaryT3Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT4Comparator() {
        return new SensorTempSummaryT4Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT5Comparator() {
        return new SensorTempSummaryT5Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT6Comparator() {
        return new SensorTempSummaryT6Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT7Comparator() {
        return new SensorTempSummaryT7Comparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryT8Comparator() {
        return new SensorTempSummaryT8Comparator();
    }
    /**
     * The max, min and average factories feed columns 4, 5 and 6 of the sortable view.
     */
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryMaxTempComparator() {
        return new SensorTempSummaryMaxTempComparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryMinTempComparator() {
        return new SensorTempSummaryMinTempComparator();
    }
    static Comparator<ReportSensorTempSummary> getSensorTempSummaryAvgTempComparator() {
        return new SensorTempSummaryAvgTempComparator();
    }

    private static class SensorTempSummaryGroupNameComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            // String.compareTo orders by UTF-16 code units and is case-sensitive, so every
            // uppercase ASCII letter sorts before every lowercase one. For example, Zeta sorts
            // before alpha. Plate and sensor title sort the same way.
            return rps.getGroupName().compareTo(rps2.getGroupName());
        }
    }

    private static class SensorTempSummaryPlateComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return rps.getPlate().compareTo(rps2.getPlate());
        }
    }

    private static class SensorTempSummaryDateComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            // Long.compare returns only the sign of the difference, which avoids the overflow that
            // subtracting two long moments could hit.
            return Long.compare(GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", rps.getStartTime()), GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", rps2.getStartTime()));
        }
    }

    private static class SensorTempSummarySensorTitleComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return rps.getSensorTitle().compareTo(rps2.getSensorTitle());
        }
    }

    /**
     * Double.compare also puts NaN after every number and -0.0 before 0.0, so a NaN reading sorts
     * last in ascending order.
     */
    private static class SensorTempSummaryT1Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            // The readings are compared as values, so fractions count. For example, 0.6 sorts
            // after 0.0. The T2 to T8 comparators below work the same way.
            return Double.compare(rps.getT1(), rps2.getT1());

        }
    }

    private static class SensorTempSummaryT2Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT2(), rps2.getT2());

        }
    }

    private static class SensorTempSummaryT3Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT3(), rps2.getT3());

        }
    }

    private static class SensorTempSummaryT4Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT4(), rps2.getT4());

        }
    }

    private static class SensorTempSummaryT5Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT5(), rps2.getT5());

        }
    }

    private static class SensorTempSummaryT6Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT6(), rps2.getT6());

        }
    }

    private static class SensorTempSummaryT7Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT7(), rps2.getT7());

        }
    }

    private static class SensorTempSummaryT8Comparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getT8(), rps2.getT8());

        }
    }
    private static class SensorTempSummaryMaxTempComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            // The max, min and average comparators compare the values themselves, so 4.3 sorts
            // before 4.7.
            return Double.compare(rps.getMax(), rps2.getMax());

        }
    }
    private static class SensorTempSummaryMinTempComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getMin(), rps2.getMin());

        }
    }
    private static class SensorTempSummaryAvgTempComparator implements Comparator<ReportSensorTempSummary> {

        @Override
        public int compare(ReportSensorTempSummary rps, ReportSensorTempSummary rps2) {
            return Double.compare(rps.getAvg(), rps2.getAvg());

        }
    }
}
