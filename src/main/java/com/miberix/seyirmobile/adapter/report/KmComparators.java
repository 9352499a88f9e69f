/*
 * Supplies the comparators for the four columns of the km report: plate and date compare their
 * strings lexically, while daily km and odometer compare doubles. Each getter returns a new
 * stateless instance, and the private constructor prevents instances of the holder class.
 */
package com.miberix.seyirmobile.adapter.report;

import com.miberix.seyirmobile.model.ReportKm;

import java.util.Comparator;

public class KmComparators {

    private static class PlateComparator implements Comparator<ReportKm> {

        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            return lhs.get_kmPlate().compareTo(rhs.get_kmPlate());
        }
    }

    /**
     * The full date string is compared, including any part after the space that the table cell
     * does not show.
     */
    private static class DateComparator implements Comparator<ReportKm> {

        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            return lhs.get_kmDate().compareTo(rhs.get_kmDate());
        }
    }

    private static class KmComparator implements Comparator<ReportKm> {

        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            // Compares the full values, fractions of a km included.
            return Double.compare(lhs.get_kmKmeter(), rhs.get_kmKmeter());
        }
    }

    /**
     * Orders rows by odometer reading, fractions included.
     */
    private static class OdoComparator implements Comparator<ReportKm> {

        @Override
        public int compare(ReportKm lhs, ReportKm rhs) {
            return Double.compare(lhs.get_kmKmcounter(), rhs.get_kmKmcounter());
        }
    }

    private KmComparators() {
    }

    public static Comparator<ReportKm> getPlateComparator() {
        return new PlateComparator();
    }
    public static Comparator<ReportKm> getDateProducerComparator() {
        return new DateComparator();
    }
    public static Comparator<ReportKm> getKmProducerComparator() {
        return new KmComparator();
    }
    public static Comparator<ReportKm> getOdoProducerComparator() {
        return new OdoComparator();
    }

}
