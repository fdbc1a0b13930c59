/*
 * Checks whether the app may post notifications and, when it may not, shows a modal dialog that
 * leads the user to this app's notification settings. checkAndRequestPermissions is the entry
 * point and calls the private dialog builder only when notifications are off. hideBottomNavigation
 * is separate: it reads the stored role from PrefManager and hides the bottom bar on the host
 * activity.
 */
package com.dortavo.internpro.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity

object NotificationsPermissions {
    fun checkAndRequestPermissions(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)

        // Both branches decide on areNotificationsEnabled(), so the outcome is the same on every
        // API level; only the printed text differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above (API level 33+), check if notifications are enabled
            if (!notificationManager.areNotificationsEnabled()) {
                showNotificationPermissionDialog(context)
            } else {
                println("Notification permissions granted")
            }
        } else {
            // For Android versions below 13 (API level < 33), check if notifications are enabled
            if (!notificationManager.areNotificationsEnabled()) {
                showNotificationPermissionDialog(context)
            } else {
                println("Notification permissions are enabled")
            }
        }
    }

    private fun showNotificationPermissionDialog(context: Context) {
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // user must pick one of the two buttons.
        AlertDialog.Builder(context)
            .setTitle("Notification ")
            .setMessage("To continue receiving important updates, please enable notifications for this app.")
            .setPositiveButton("Go to Settings") { _, _ ->
                // Open the notification settings of the app
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to
                // show; here it is this app's own package name.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                ContextCompat.startActivity(context, intent, null)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                println("User declined to enable notifications")
            }
            .setCancelable(false)
            .show()
    }

    fun hideBottomNavigation(context: Context) {
        // A missing role reads as "NA" from PrefManager; that value, and any role not listed here,
        // falls through with no change. The context must be the activity that matches the role, or
        // the cast throws ClassCastException.
        val role = PrefManager.userRole
        when (role) {
            RoleType.INTERN.value -> {
                (context as InternMainActivity).setBottomNavigationVisibility(View.GONE)
            }

            RoleType.RGM.value, RoleType.HO_USER.value -> {
                (context as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
            }
        }

    }

}
