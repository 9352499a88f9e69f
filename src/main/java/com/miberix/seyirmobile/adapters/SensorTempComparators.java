/*
 * Provides comparators for sorting ReportSensorTemp rows by status, date, time, odometre, speed,
 * T1, T2 and short address. Each static factory returns a new instance of a private comparator
 * that holds no state. The private constructor keeps the holder itself from being instantiated.
 * Odometre, T1 and T2 go through Double.compare, and speed through an int difference. Status, time
 * and address use the compareTo of their own values. The date is first turned into a long by
 * GeneralHelper.moment.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.ReportSensorTemp;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.util.Comparator;

class SensorTempComparators {

    private SensorTempComparators() {

    }

    static Comparator<ReportSensorTemp> VehicleStatusComparator() {
        return new VehicleStatusComparator();
    }

    static Comparator<ReportSensorTemp> getDateProducerComparator() {
        return new DateComparator();
    }

    static Comparator<ReportSensorTemp> getTimeProducerComparator() {
        return new TimeComparator();
    }

    static Comparator<ReportSensorTemp> getKmProducerComparator() {
        return new KmComparator();
    }

    static Comparator<ReportSensorTemp> getSpeedProducerComparator() {
        return new SpeedComparator();
    }

    static Comparator<ReportSensorTemp> getT1ProducerComparator() {
        return new T1Comparator();
    }

    static Comparator<ReportSensorTemp> getT2ProducerComparator() {
        return new T2Comparator();
    }

    static Comparator<ReportSensorTemp> getAddressProducerComparator() {
        return new AddressComparator();
    }

    private static class VehicleStatusComparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp ignition1, ReportSensorTemp ignition2) {
            // compareTo is called on the first row's status, so a null status there throws
            // NullPointerException. The time and address comparators behave the same way.
            return ignition1.getStatu().compareTo(ignition2.getStatu());
        }
    }

    private static class DateComparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp date1, ReportSensorTemp date2) {
            // The longs that GeneralHelper.moment returns for each date under the dd.MM.yyyy
            // pattern are compared, not the date strings themselves.
            return Long.compare(GeneralHelper.moment("dd.MM.yyyy", date1.getDataDate()), GeneralHelper.moment("dd.MM.yyyy", date2.getDataDate()));
        }
    }

    private static class TimeComparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp time1, ReportSensorTemp time2) {
            return time1.getDataTimeTime().compareTo(time2.getDataTimeTime());
        }
    }

    private static class KmComparator implements Comparator<ReportSensorTemp> {
        @Override
        public int compare(ReportSensorTemp km1, ReportSensorTemp km2) {

            // Double.compare gives a total order: NaN sorts after every number, and -0.0 sorts
            // before 0.0.
            return Double.compare(km1.getOdometre(), km2.getOdometre());
        }
    }

    private static class SpeedComparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp temp1, ReportSensorTemp temp2) {
            // Only the int values of the two speeds take part, and the sign of their difference
            // gives the order. For example, speeds 80 and 65 return 15, so the first row sorts
            // later.
            return temp1.getSpeed().intValue() - temp2.getSpeed().intValue();
        }
    }

    private static class T1Comparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp temp1, ReportSensorTemp temp2) {
            return Double.compare(temp1.getT1(), temp2.getT1());
        }
    }

    private static class T2Comparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp temp1, ReportSensorTemp temp2) {
            return Double.compare(temp1.getT2(), temp2.getT2());
        }
    }
    private static class AddressComparator implements Comparator<ReportSensorTemp> {

        @Override
        public int compare(ReportSensorTemp address1, ReportSensorTemp address2) {
            return address1.getshortAddress().compareTo(address2.getshortAddress());
        }
    }
}
