/*
 * Defers callbacks until a value exists: get runs a callback at once when set, otherwise queues it
 * until set delivers the value.
 */
package com.gw.som.msp.utility

import java.util.ArrayList

class InstanceController<T> {
    private var instance: T? = null
    private val callbacks = ArrayList<(T) -> (Unit)>()

    fun get( callback: (T) -> (Unit) ) {
        instance?.let( callback ) ?: callbacks.add( callback )
    }

    fun set( instance: T ) {
        this.instance = instance
        callbacks.forEach { it( instance ) }
        callbacks.clear()
    }
}
