/*
 * Turns incoming push messages into system notifications that open InternMainActivity, and
 * forwards refreshed registration tokens. onMessageReceived parses the internNotification data
 * field into a Notification model and hands it to sendNotification. sendNotification builds the
 * notification, fetches optional images, creates the channel on Android O and later, then posts
 * it. The notification payload block only logs. Token refreshes go through
 * sendRegistrationToServer, which compares the token against the id stored in PrefManager.
 */
package com.dortavo.internpro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dortavo.internpro.R
import com.dortavo.internpro.models.Notification
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.NotificationPriority
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.isValidData
import org.json.JSONObject
import java.io.IOException
import java.net.URL

class MyFirebaseMessagingService  : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("LocationUtils", "==> Message data payload 1: " + remoteMessage)
        Log.d("LocationUtils", "==> Message data payload 2: " + remoteMessage.data)
        // Messages without the internNotification key fall back to an empty JSON object, so a
        // notification is still built and posted for them.
        sendNotification(Notification(JSONObject(remoteMessage.data["internNotification"]?:"{}")))

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification ->
            Log.d("LocationUtils", "==> Message Notification Body 3: " + notification)
            Log.d("LocationUtils", "==> Message Notification Body 4: " + notification.body)
        }


    }

    override fun onNewToken(token: String) {
        Log.d("LocationUtils", "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        if (token != null) {
            // Only forwards the token when it differs from the stored id, so a repeated token
            // triggers no send.
            if (PrefManager.fcmRegistrationId != token) {
                NotificationHelper.sendFCMIdToSource(token)
            }
        }
    }

    private fun sendNotification(nData: Notification) {
        val intent = Intent(this, InternMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("internNotification", nData)
        intent.putExtra("isNotificationPresent", true)
        // Using the id's hash as request code keeps PendingIntents for different notifications
        // separate, so each tap delivers its own extras instead of reusing another's.
        val pendingIntent = PendingIntent.getActivity(this, nData.id.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE)

        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_logo)

        // The string NA marks an absent field; fields equal to it are left unset.
        if (nData.title != "NA") {
            notificationBuilder.setContentTitle(nData.title)
        }
        if (nData.message != "NA") {
            notificationBuilder.setContentText(nData.message)
        }
        if (nData.bigMessage != "NA") {
            val bigStyle = NotificationCompat.BigTextStyle()
            bigStyle.bigText(nData.bigMessage)
            notificationBuilder.setStyle(bigStyle)
        }

        // Both downloads share one try, so an IOException from the image URL also skips the
        // thumbnail; the notification is posted without images either way.
        try{
            if (nData.imageUrl.isValidData()) {
                val url = URL(nData.imageUrl)
                val bmp = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }

                // Replaces any BigTextStyle set above, since a builder holds one style; the
                // picture style wins when both are present.
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp))
            }
            if (nData.thumbnailUrl.isValidData()) {
                val url = URL(nData.thumbnailUrl)
                val bmp = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }

                notificationBuilder.setLargeIcon(bmp)
            }
        }
        catch (e: IOException) {
            println("MyFirebaseMessagingService - error while setting image notification")
        }

        notificationBuilder.setAutoCancel(true) //Automatically dismiss notification on tap
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance applies when priority matches none of the three values.
            var nType: Int = NotificationManager.IMPORTANCE_DEFAULT

            if (nData.priority == NotificationPriority.HIGH.value) {
                nType = NotificationManager.IMPORTANCE_HIGH
            } else if(nData.priority == NotificationPriority.MEDIUM.value) {
                nType = NotificationManager.IMPORTANCE_DEFAULT
            } else if(nData.priority == NotificationPriority.LOW.value) {
                nType = NotificationManager.IMPORTANCE_LOW
            }

            // Once a channel with this id exists, Android keeps its original importance, so later
            // priorities do not change it.
            val channel = NotificationChannel(channelId,
                channelName,
                nType)
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE

            notificationManager.createNotificationChannel(channel)
        }
        // The id is random in 0 to 100 inclusive, so two notifications that draw the same number
        // replace each other rather than stacking.
        notificationManager.notify((0..100).random(), notificationBuilder.build())
    }

}
