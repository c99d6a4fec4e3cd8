/*
 * Bridges a data-binding ObservableField to an RxJava Observable. Each subscriber first receives
 * the field's current value and then every later change, with each value wrapped in
 * OptionalWrapper.
 */
package com.gw.som.msp.utility

import android.databinding.ObservableField
import com.gw.som.msp.models.OptionalWrapper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object RxDataBinding {

    @JvmStatic
    fun <T : Any> toRx( observableField: ObservableField<T> ): Observable<OptionalWrapper<T>> {
        // The block runs once per subscriber, so each subscriber registers its own callback.
        // Disposing a subscription removes that callback through setCancellable, so the field
        // stops holding a reference to it.
        return Observable.create<OptionalWrapper<T>> { emitter: ObservableEmitter<OptionalWrapper<T>> ->
            // emit the current value
            emitter.onNext( OptionalWrapper( observableField.get() ) )

            val callback = object : android.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged( sender: android.databinding.Observable?, propertyId: Int ) {
                    if ( sender is ObservableField<*> ) {
                        val value = sender.get() as T
                        try {
                            emitter.onNext( OptionalWrapper( value ) )
                        } catch (e: java.lang.Exception) {
                            emitter.onError( e )
                        }
                    }
                }
            }
            observableField.addOnPropertyChangedCallback( callback )

            emitter.setCancellable {
                observableField.removeOnPropertyChangedCallback( callback )
            }
        }
    }
}
