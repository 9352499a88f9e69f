/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.miberix.seyirmobile;

public class DataBindingInfo {
}
