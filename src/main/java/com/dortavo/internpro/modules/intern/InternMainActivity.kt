/*
 * Hosts the intern section of the app, whose layout holds a navigation host and a bottom
 * navigation bar. onPostCreate inflates the layout, checks for a newer app version, links the nav
 * controller to the action bar and bottom bar, clears a stored visit filter, requests notification
 * permissions and reads any notification from the launch intent. Notifications from the launch
 * intent and from onNewIntent are parsed by receiveNotification and stored in NotificationHelper's
 * shared state. In onNewIntent they are also processed at once unless the intent's extras set the
 * open flag to false.
 */
package com.dortavo.internpro.modules.intern

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.customviews.AppUpdateDialog
import com.dortavo.internpro.databinding.ActivityInternMainBinding
import com.dortavo.internpro.models.AppUpdateInfo
import com.dortavo.internpro.models.Notification
import com.dortavo.internpro.modules.intern.ui.home.InternHomeFragment
import com.dortavo.internpro.modules.notification.NotificationListFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.NotificationsPermissions
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.isNewerVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class InternMainActivity : AppCompatActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityInternMainBinding

    private var notificationFragment: NotificationListFragment? = null
    var internHomeFragment: InternHomeFragment? = null
    /**
     * Setup runs here rather than in onCreate; binding must be assigned before
     * setupBottomNavigation, which reads binding.navView.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding = ActivityInternMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        supportActionBar?.show()
        getAppUpdateInfo()
        // Initialize NavController
        navController = findNavController(R.id.nav_host_fragment)

        // Set up the Up button navigation
        setupActionBarWithNavController(navController)

        // This reassigns navController from the NavHostFragment and sets up the action bar again
        // with the top-level destination set, so those destinations show no Up arrow.
        setupBottomNavigation()

        PrefManager.VisitAdvanceFilter.clear()
        // Request necessary permissions if needed
        NotificationsPermissions.checkAndRequestPermissions(this@InternMainActivity)

        /** RECEIVE NOTIFICATION DATA PASSED WITH THE LAUNCH INTENT **/
        receiveNotification(intent)
    }

    /**
     * The "internNotification" extra is first read as a Parcelable and cast to Notification; if
     * that gives null, the same key is read as a JSON string and parsed. If neither form yields a
     * notification, NotificationHelper is not touched, so an earlier isNotificationPresent value
     * stays as it was.
     */
    private fun receiveNotification(intent: Intent) {
        intent.let {
            val notificationDataIntent = it.getParcelableExtra<Parcelable>("internNotification") as? Notification
            if (notificationDataIntent != null) {
                NotificationHelper.isNotificationPresent = true
                NotificationHelper.internNotification = notificationDataIntent

            } else {
                val dataString = it.getStringExtra("internNotification")
                if (dataString?.isValid() == true) {
                    val json = JSONObject(dataString)
                    val notification = Notification(json)
                    NotificationHelper.isNotificationPresent = true
                    NotificationHelper.internNotification = notification
                }
            }
        }
    }

    private fun setupBottomNavigation() {
        // Initializing navController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Destinations in this set are treated as roots of the app bar, so navigating to any of
        // them hides the Up button.
        val topLevelDestinations = setOf(
            R.id.navigation_home,
            R.id.visit_main_navigation,
            R.id.navigation_lead,
            R.id.navigation_connector,
            R.id.navigation_more,
        )

        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // This listener replaces the one installed by setupWithNavController. Its return value
        // tells the bar whether to mark the tapped item as selected. When navigation to the item
        // fails, the back stack is popped instead of leaving the current screen.
        binding.navView.setOnNavigationItemSelectedListener { item ->
            val isFragmentNavigated = NavigationUI.onNavDestinationSelected(item, navController)
            if (isFragmentNavigated) {
                // The visit dashboard reloads after switching destinations
                PrefManager.shouldRefreshVisitDashboard = true
            } else {
                navController.popBackStack()
            }
            isFragmentNavigated
        }
    }

    /**
     * visibility takes a View visibility constant such as View.VISIBLE or View.GONE, letting
     * fragments hide the bar.
     */
    fun setBottomNavigationVisibility(visibility: Int) {
        binding.navView.visibility = visibility
    }


    // Handle the Up button in the app bar
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.show()

    }




    /**
     * When there are no extras, or the key is absent, the flag defaults to true, so a notification
     * is processed unless the sender explicitly passes false. The value is stored in the companion
     * object and stays set until the next new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        shouldOpenNotification = intent.extras?.getBoolean("shouldOpenNotification", true) ?: true
        receiveNotification(intent)
        if (shouldOpenNotification) {
            NotificationHelper.processNotificationIfPresent(this@InternMainActivity)
        }
    }

    /**
     * The result arrives through the commonApiHelper callback. A dialog is shown only when the
     * call succeeded with a non-null response.
     */
    private fun getAppUpdateInfo() {
        NetworkingUtils.commonApiHelper(
            ApiService.Factory.createV2().getAppUpdateInfo()
        ) { success, response ->
            if (success && response != null) {
                // The response is turned back into text so that Gson can map it onto
                // AppUpdateInfo.
                val appUpdateInfoData = Gson().fromJson(response.toString(),AppUpdateInfo ::class.java )
                val latestVersion = appUpdateInfoData.androidVersion
                // The versions are compared numerically, component by component, so "1.3.0" >
                // "1.2.4" and the update dialog is shown.
                if(isNewerVersion(latestVersion, "1.2.4")) {
                    val dialog = AppUpdateDialog(this@InternMainActivity, appUpdateInfoData)
                    dialog.show()
                }
            }
        }
    }

    /**
     * The unread count is fetched on Dispatchers.Default and passed to the home fragment's badge.
     * If internHomeFragment is null, the count is dropped.
     */
    suspend fun getUnreadNotificationCount() {
        withContext(Dispatchers.Default) {
            NotificationHelper.getUnreadNotificationCount {
                internHomeFragment?.setNotificationBadge(it)
            }
        }
    }

    companion object {
        /**
         * Because it lives in the companion object, this flag is shared by every instance of the
         * activity.
         */
        var shouldOpenNotification = true
        const val UPDATE_APP = 9999
    }
}
