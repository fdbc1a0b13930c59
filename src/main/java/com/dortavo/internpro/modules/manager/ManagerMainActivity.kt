package com.dortavo.internpro.modules.manager

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.customviews.AppUpdateDialog
import com.dortavo.internpro.databinding.ActivityManagerMainBinding
import com.dortavo.internpro.models.AppUpdateInfo
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.NotificationsPermissions
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.isNewerVersion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ManagerMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityManagerMainBinding

    /**
     * Badge updates are skipped while this is null.
     */
    @JvmField
    var managerMainDashboardFragment: ManagerMainDashboardFragment? = null

    lateinit var navController : NavController

    companion object {
        const val UPDATE_APP = 9999
        var shouldOpenNotification: Boolean = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManagerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.show()
        getAppUpdateInfo()
        setupBottomNavigation()
        // Set on every creation so the dashboard reloads on its first display.
        PrefManager.shouldRefreshDashboard = true
        NotificationsPermissions.checkAndRequestPermissions(this)
    }

    private fun setupBottomNavigation() {
        // The cast throws if nav_host_fragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment


        navController = navHostFragment.navController

        // These four destinations are top level, so the action bar shows no Up arrow on them. The
        // fallback returns false, so a failed navigate-up is reported as unhandled.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home,
                R.id.navigation_intern,
                R.id.visit_main_navigation,
                R.id.raise_expense_navigation
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // When navigation handles the item, the visit dashboard is flagged to reload. Otherwise
        // the back stack is popped instead.
        binding.navView.setOnNavigationItemSelectedListener { item: MenuItem ->
            val handled = NavigationUI.onNavDestinationSelected(item, navController)
            if (handled) {
                PrefManager.shouldRefreshVisitDashboard = true
            } else {
                navController.popBackStack()
            }
            // Reports the item as selected only when navigation handled it
            handled
        }
    }

    fun setBottomNavigationVisibility(visibility: Int) {
        binding.navView.visibility = visibility
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when there is nothing to pop.
        return navController.navigateUp()
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A missing extra or missing extras count as true, so the notification is processed unless
        // the sender passes false explicitly.
        shouldOpenNotification =
            intent.extras?.getBoolean("shouldOpenNotification", true) ?: true

        if (shouldOpenNotification) {
            NotificationHelper.processNotificationIfPresent(this)
        }
    }

    private fun getAppUpdateInfo() {
        val request = ApiService.Factory.createV2().getAppUpdateInfo()

        NetworkingUtils.commonApiHelper(
            request
        ) { isDataAvailable: Boolean, jsonObject: JSONObject? ->
            if (isDataAvailable && jsonObject != null) {
                val appUpdateInfo =
                    Gson().fromJson(jsonObject.toString(), AppUpdateInfo::class.java)
                // The dialog appears only when androidVersion is numerically newer than "1.2.4",
                // so "1.2.5" shows it and "1.2.4" does not.
                if (isNewerVersion(appUpdateInfo.androidVersion, "1.2.4")) {
                    AppUpdateDialog(
                        this@ManagerMainActivity,
                        appUpdateInfo
                    ).show()
                }
            }
        }
    }

    suspend fun getUnreadNotificationCount() {
        // The count lookup runs on the Default dispatcher, off the main thread.
        withContext(Dispatchers.Default) {
            NotificationHelper.getUnreadNotificationCount { unreadNotificationCount: Int ->
                managerMainDashboardFragment?.setNotificationBadge(unreadNotificationCount)
            }
        }
    }
}
