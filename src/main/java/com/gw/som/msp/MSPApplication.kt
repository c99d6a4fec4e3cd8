/*
 * Runs once at app start: it hands the application to the toast, preference and HTTP helpers,
 * subscribes the device to the "all" messaging topic, creates the notification channel, and then
 * deletes the cache.
 */
package com.gw.som.msp

import android.app.Application

import com.google.firebase.messaging.FirebaseMessaging
import com.gw.som.msp.services.HttpClient
import com.gw.som.msp.utility.FileUtility
import com.gw.som.msp.utility.MSPFirebaseMessagingService
import com.gw.som.msp.utility.Preferences
import com.gw.som.msp.utility.ToastUtil

class MSPApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        ToastUtil.setup(this)
        Preferences.setup(this)
        HttpClient.setup(this)

        FirebaseMessaging.getInstance().subscribeToTopic("all")
        MSPFirebaseMessagingService.createNotificationChannel(applicationContext)

        FileUtility.deleteCache(this)
    }
}
