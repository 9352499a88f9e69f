/*
 * Exposes the app's custom permission names as string constants, grouped in a nested permission
 * class for lookup from code.
 */
package com.miberix.seyirmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.miberix.seyirmobile.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.miberix.seyirmobile.permission.MAPS_RECEIVE";
    }
}
