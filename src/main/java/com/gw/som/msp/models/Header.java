/*
 * Wraps one public, mutable title string as a list cell model entry.
 */
package com.gw.som.msp.models;

public class Header implements ListCellModel{
    public String title;

    public Header(String title) {
        this.title = title;
    }
}
