/*
 * Connects push notifications to the app: it fetches the Firebase Cloud Messaging token, registers
 * it with the backend, counts unread notifications and acts on a tapped notification.
 * navigateToScreen marks an unread notification as read, then either opens its web URL in a
 * browser or resolves its screenToOpen into an intent. internNotification and
 * isNotificationPresent hold one pending notification. processNotificationIfPresent opens it and
 * then clears the flag. Backend results arrive through NetworkingUtils.commonApiHelper callbacks.
 */
package com.dortavo.internpro.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.dortavo.internpro.models.Notification
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.LocationUtils.TAG
import org.json.JSONObject

object NotificationHelper {
    const val SHOULD_OPEN_NOTIFICATION = "shouldOpenNotification"
    var internNotification: Notification? = null
    var isNotificationPresent = false

    /**
     * completion runs only for a successful task; a failed task or a thrown exception is dropped
     * without calling it.
     */
    fun getFCMRegistrationId(completion: (String) -> Unit) {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.isComplete) {
                    Log.d(TAG, "FCM Registration ID: ${task.result}")
                    completion(task.result.toString())
                }
            }
        } catch (_: Exception) {}
    }

    fun sendFCMIdToSource(fcmId: String) {
        // Nothing is sent while PrefManager.userId is "NA".
        if (PrefManager.userId == "NA") return
        val params = HashMap<String, String>()
        params["deviceType"] = "android"
        params["deviceId"] = PrefManager.advertisementId
        params["notificationService"] = "FIREBASE"
        params["notificationKey"] = fcmId

        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().addNotificationToken(params),
            false
        ) { success, response ->
            if (success && response != null) {
                // The id is stored only after the backend accepts it, so a failed registration
                // leaves the previously stored value.
                PrefManager.fcmRegistrationId = fcmId
                Log.d(TAG, "Notification key has been successfully registered")
            } else {
                Log.e(TAG,  "Couldn't register notification key")
            }
        }

    }

    /**
     * Navigation does not wait for this call, and failures are only logged.
     */
    private fun markNotificationAsRead(notification: Notification) {
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().updateNotificationStatus(notification.id)
        ) { success, response ->
            if (success && response != null) {
                Log.d(TAG, "==> Successfully updated notification status.")
                AnalyticsHelper.logEvent(AnalyticsEvent.CUSTOM_NOTIFICATION_READ)
            } else {
                Log.e(TAG, "==> Failed to update notification status.")
            }
        }
    }

    fun navigateToScreen(context: Context?, notification: Notification?) {
        if (notification == null) return
        if (!notification.hasRead) markNotificationAsRead(notification)
        if (notification.onClickAction == OnClickAction.WEB.value) {
            // Any failure while parsing or starting the activity, such as no app handling the
            // intent, ends in a toast instead of a crash.
            try {
                val viewIntent = Intent()
                viewIntent.action = Intent.ACTION_VIEW
                val uri = Uri.parse(notification.webUrl)
                viewIntent.data = if (notification.webUrl.startsWith("http://") || notification.webUrl.startsWith("https://")) uri else Uri.parse("http://" + notification.webUrl)

                context?.startActivity(viewIntent)
            } catch (e: Exception) {
                context?.toast("Can't open the Web Page!")
            }
            return
        }


        // An unknown screenToOpen value stops here without opening anything.
        val screen = AppScreens.get(notification.screenToOpen) ?: return
        var intent: Intent? = null
        val args = JSONObject()
        if(notification.data.isNotEmpty() && notification.data.startsWith("{")) {
            val data = JSONObject(notification.data)
        }

        // Only APP_UPDATE yields an intent; every other screen leaves intent null, so nothing is
        // started.
        when (screen) {
            AppScreens.APP_UPDATE -> {
                // The store page URL is built from the running app's package name.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}&hl=it")
                intent = Intent(Intent.ACTION_VIEW, uri).apply {}
            }
            else -> {

            }
        }
        intent?.let { context?.startActivity(it) }
    }

    fun getUnreadNotificationCount(completion: (Int) -> Unit) {
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getUnreadNotificationCount()
        ) { success, response ->
            if (success && response != null) {
                // A missing unread field counts as 0.
                completion(response.optInt("unread", 0))
            } else {
                // A failure also reports 0, so callers cannot tell an error from having no unread
                // notifications.
                val err = response?.getError() ?: "NA"
                Log.e(TAG, "Failed to get unread notification count: $err")
                completion(0)
            }
        }
    }

    /**
     * The flag is cleared after navigating, so the pending notification is handled once;
     * internNotification itself is kept.
     */
    fun processNotificationIfPresent(context: Context?) {
        if (isNotificationPresent) {
            navigateToScreen(context, internNotification)
            isNotificationPresent = false
        }
    }
}
