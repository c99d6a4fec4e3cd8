/*
 * Checks the fine-location permission, asks for it when missing, reads the fused provider's last
 * known location and reverse-geocodes it into an address for waiting listeners. setup must run
 * first, since every other call reads the lateinit context and client, and that context must be an
 * Activity for the permission request cast to succeed. When permission is missing, the request is
 * sent and callers stay queued. notify, registered with the main activity through
 * setPermissionListener, reports the result to queued permission checkers and, on approval,
 * retries the location lookup.
 */
package com.gw.som.msp.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.gw.som.msp.MainActivity
import java.util.ArrayList

@SuppressLint("StaticFieldLeak")
object LocationManager: PermissionResultListener {
    interface GetLocationListener {
        fun onCurrentLocation( latLng: LatLng, address: Address )
    }

    interface LocationPermissionCheckListener {
        fun onCheckComplete( granted: Boolean )
    }

    private lateinit var activityContext: Context
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Listeners waiting for the next geocoded location; the list is emptied only after a lookup
     * yields an address and all of them have been called.
     */
    private val locationListeners = ArrayList<GetLocationListener>()
    /**
     * Listeners waiting for a permission result; notify clears them only when the result is an
     * approval.
     */
    private val permissionCheckListeners = ArrayList<LocationPermissionCheckListener>()

    /**
     * Request code passed to requestPermissions and matched in notify to pick out this
     * permission's result from other requests.
     */
    const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    @JvmStatic
    fun setup( context: Context ) {
        activityContext = context
        fusedLocationClient = LocationServices.getFusedLocationProviderClient( context )
    }

    @JvmStatic
    fun setPermissionListener( anActivity: MainActivity ) {
        anActivity.registerPermissionListener( this )
    }

    @JvmStatic
    fun hasLocationPermission( listener: LocationPermissionCheckListener ) {
        if (ContextCompat.checkSelfPermission( activityContext.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            listener.onCheckComplete( true )
        } else {
            permissionCheckListeners.add( listener )
            requestLocationPermission()
        }
    }

    @JvmStatic
    fun getCurrentLocation( listener: GetLocationListener ) {
        locationListeners.add( listener )
        getCurrentLocation()
    }

    @JvmStatic
    private fun getCurrentLocation() {
        if ( ContextCompat.checkSelfPermission( activityContext.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            // lastLocation can succeed with a null location when the device has no known fix; then
            // nothing is delivered and listeners stay queued.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let {
                    geocodeCurrentLocation( it.latitude, it.longitude )
                }
            }
        } else {
            requestLocationPermission()
        }
    }

    @JvmStatic
    private fun requestLocationPermission() {
        if( ContextCompat.checkSelfPermission( activityContext.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions((activityContext as Activity),
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    @JvmStatic
    internal fun geocodeCurrentLocation( latitude: Double, longitude: Double ) {
        // A null address from geocode leaves the listeners queued for a later lookup instead of
        // clearing them.
        geocode( latitude, longitude ).let { address ->
            address?.let {
                locationListeners.forEach { listener -> listener.onCurrentLocation( LatLng(latitude, longitude), it ) }
                locationListeners.clear()
            }
        }
    }

    @JvmStatic
    fun geocode( latitude: Double, longitude: Double ): Address? {
        val geocoder = Geocoder( activityContext )
        try {
            // Asks for at most one result; a null or empty list falls through to the null return
            // below.
            geocoder.getFromLocation( latitude, longitude, 1 )?.let {
                if (it.isNotEmpty()) {
                    return it.first()
                }
            }
        } catch (e: Exception) {
            Log.e( "MSP", "Geocode current location", e )
        }
        return null
    }

    override fun notify( requestCode: Int, approved: Boolean ) {
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            permissionCheckListeners.forEach { it.onCheckComplete( approved ) }
            if (approved) {
                permissionCheckListeners.clear()
                // Retries the lookup so that location listeners queued while permission was
                // missing still get an address.
                getCurrentLocation()
            }
        }
    }
}
