/*
 * Supplies comparators for sorting ReportKm rows by plate, start time, km or odometer. Each
 * ordering is ascending, and each call returns a new instance. Start times are parsed with
 * GeneralHelper.moment using "dd.MM.yyyy HH:mm:ss", which puts the date first, unlike the area
 * report's pattern.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportKm;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class KmComparators {

    private KmComparators() {
    }

    static Comparator<ReportKm> getPlateComparator() {
        return new PlateComparator();
    }

    static Comparator<ReportKm> getDateProducerComparator() {
        return new DateComparator();
    }

    static Comparator<ReportKm> getKmProducerComparator() {
        return new KmComparator();
    }

    static Comparator<ReportKm> getOdoProducerComparator() {
        return new OdoComparator();
    }


    private static class PlateComparator implements Comparator<ReportKm> {
        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            // Case-sensitive String order of plates, compared character by character.
            return lhs.getPlate().compareTo(rhs.getPlate());
        }
    }

    private static class DateComparator implements Comparator<ReportKm> {
        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            // Ascending by start moment.
            return Long.compare(GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", lhs.getStartTime()), GeneralHelper.moment("dd.MM.yyyy HH:mm:ss", rhs.getStartTime()));
        }
    }

    private static class KmComparator implements Comparator<ReportKm> {
        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            // Ascending by km.
            return Double.compare(lhs.getKm(), rhs.getKm());
        }
    }


    private static class OdoComparator implements Comparator<ReportKm> {
        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            // Ascending by odometer; Double.compare orders NaN after every other value.
            return Double.compare(lhs.getOdometer(), rhs.getOdometer());
        }
    }
}
