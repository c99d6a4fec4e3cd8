/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.gw.som.msp;

public class DataBindingInfo {
}
