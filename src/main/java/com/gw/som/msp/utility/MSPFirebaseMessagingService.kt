/*
 * Turns each received push message into a notification that opens a news article when tapped. The
 * article id and category come from the message's data payload, and the title and body from its
 * notification part. The channel is created before posting, because Android 8.0 and later need a
 * channel for the notification to show. Tapping opens NewsActivity, with its parent back stack
 * built by TaskStackBuilder, and passes the id and category as extras.
 */
package com.gw.som.msp.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gw.som.msp.R
import com.gw.som.msp.news.NewsActivity
import kotlin.random.Random

class MSPFirebaseMessagingService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived( remoteMessage )

        // Missing fields fall back to "0" for the id and empty strings elsewhere, so the intent
        // extras are never null.
        val articleId = remoteMessage?.data?.get( "articleId" ) ?: "0"
        val category = remoteMessage?.data?.get( "category" ) ?: ""
        val title = remoteMessage?.notification?.title ?: ""
        val body = remoteMessage?.notification?.body ?: ""

        createNotificationChannel( this )

        val resultIntent = Intent(this, NewsActivity::class.java)
        resultIntent.putExtra( NewsActivity.ARTICLE_ID, articleId )
        resultIntent.putExtra( NewsActivity.ARTICLE_CATEGORY, category )

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        // A random id gives each message its own notification and its own pending intent, instead
        // of replacing the previous one's.
        val notificationId = Random.nextInt()
        // The random id is also the request code, and FLAG_UPDATE_CURRENT writes this message's
        // extras into any existing pending intent that has the same code.
        val resultPendingIntent: PendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder( this, getString(R.string.default_notification_channel_id) )
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor( resources.getColor(R.color.colorPrimary) )
            .setContentIntent( resultPendingIntent )
            .setAutoCancel(true)
            .build()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.notify( notificationId, notification )
    }

    companion object {
        @JvmStatic
        fun createNotificationChannel( context: Context ) {
            // Channels exist only from API 26, so older versions post without one. Creating a
            // channel whose id already exists adds no second channel, so calling this on every
            // message keeps a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString( R.string.channel_name )
                val descriptionText = context.getString( R.string.channel_description )
                val importance = NotificationManager.IMPORTANCE_DEFAULT

                val channel = NotificationChannel( context.getString(R.string.default_notification_channel_id), name, importance )
                channel.description = descriptionText

                val notificationManager = context.getSystemService( Context.NOTIFICATION_SERVICE ) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
