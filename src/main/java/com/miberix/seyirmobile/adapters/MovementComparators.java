/*
 * Supplies comparators that sort ReportMovement rows by a single field each, for use as table
 * column comparators. Each static getter returns a new instance of a private nested comparator.
 * Text fields use String.compareTo, whole-number fields use subtraction, decimal totals use
 * Double.compare, and the record date is converted to a moment by GeneralHelper before comparing.
 * String and date comparisons call methods on the field value, so that field must be non-null on
 * both rows.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportMovement;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class MovementComparators {

    /**
     * Sorts by the getStatu value, in natural String order.
     */
    static Comparator<ReportMovement> getMovingProducerComparator() {
        return new MovingProducerComparator();
    }

    static Comparator<ReportMovement> getMovingAdressComparator() {
        return new MovingAddressComparator();
    }

    static Comparator<ReportMovement> getMovingSpeedComparator() {
        return new MovingSpeedComparator();
    }

    static Comparator<ReportMovement> getMovingCycleComparator() {
        return new MovingCycleComparator();
    }

    static Comparator<ReportMovement> getMovingFuelComparator() {
        return new MovingFuelComparator();
    }

    static Comparator<ReportMovement> getMovingFuelLevelComparator() {
        return new MovingFuelLevelComparator();
    }

    static Comparator<ReportMovement> getMovingDriverComparator() {
        return new MovingDriverComparator();
    }

    static Comparator<ReportMovement> getMovingTrailerComparator() {
        return new MovingTrailerComparator();
    }

    static Comparator<ReportMovement> getMovingKmComparator() {
        return new MovingKmComparator();
    }

    /**
     * Parses both rows' dates on every comparison, so a sort of n rows performs about n log n
     * pairs of parses.
     */
    static Comparator<ReportMovement> getMovingDateComparator() {
        return new MovingDateComparator();
    }

    private static class MovingProducerComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // String.compareTo is case-sensitive and orders by character code, so "Z" sorts before
            // "a".
            return lhs.getStatu().compareTo(rhs.getStatu());
        }
    }

    private static class MovingAddressComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Address order follows the same case-sensitive String ordering.
            return lhs.getAddress().compareTo(rhs.getAddress());
        }
    }

    private static class MovingSpeedComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // The sign of the difference gives the order; for example, speeds 40 and 90 give −50,
            // so the 40 row comes first.
            return lhs.getSpeed() - rhs.getSpeed();
        }
    }

    private static class MovingCycleComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Engine speed is ordered the same way; for example, 1800 against 1500 gives 300, so
            // the 1500 row comes first.
            return lhs.getEngineSpeed() - rhs.getEngineSpeed();
        }
    }

    private static class MovingFuelComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Double.compare puts NaN after every number and −0.0 before 0.0, which keeps the
            // ordering consistent for such values.
            return Double.compare(lhs.getTotalFuel(), rhs.getTotalFuel());
        }
    }

    private static class MovingFuelLevelComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Fuel level is ordered by integer difference, like speed.
            return lhs.getFuelLevel() - rhs.getFuelLevel();
        }
    }

    private static class MovingDriverComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Driver names sort case-sensitively by character code.
            return lhs.getDriver().compareTo(rhs.getDriver());
        }
    }

    private static class MovingTrailerComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Trailer values sort case-sensitively by character code.
            return lhs.getTrailer().compareTo(rhs.getTrailer());
        }
    }

    private static class MovingKmComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            return Double.compare(lhs.getTotalKm(), rhs.getTotalKm());
        }
    }

    /**
     * Parsing with the day-first pattern makes rows sort by time, whereas sorting the raw text
     * would put the day ahead of the year and month.
     */
    private static class MovingDateComparator implements Comparator<ReportMovement> {
        @Override
        public int compare(ReportMovement lhs, ReportMovement rhs) {
            // Orders by the record moment.
            return Long.compare(GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", lhs.getDataDate()), GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", rhs.getDataDate()));
        }
    }
}
