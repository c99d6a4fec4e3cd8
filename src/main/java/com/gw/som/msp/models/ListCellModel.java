/*
 * Empty marker interface that lets different cell types share one list.
 */
package com.gw.som.msp.models;

public interface ListCellModel {}
