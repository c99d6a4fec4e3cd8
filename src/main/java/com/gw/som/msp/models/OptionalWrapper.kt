/*
 * Wraps a possibly null value in a non-null object; isEmpty is true exactly when that value is
 * null.
 */
package com.gw.som.msp.models

class OptionalWrapper<out M: Any>(private val optional: M?) {

    fun isEmpty(): Boolean {
        return optional == null
    }

    fun get(): M? {
        return optional
    }
}
