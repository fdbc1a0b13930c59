/*
 * Hosts the navigation graph for the launch and login flow and drives its action bar. In onCreate,
 * it starts fetching the advertising id off the main thread. It then turns the onBoardStartSource
 * extra into PrefManager.isPasswordChangeRequested, which InitialFragment reads to choose its
 * first screen. The same flag makes Up act as back.
 */
package com.dortavo.internpro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.dortavo.internpro.databinding.ActivityMainBinding
import com.dortavo.internpro.utils.DeviceUtils
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.Source

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    private lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * Stays "NA" when the intent carries no extras.
     */
    private var onBoardStartSource = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on MainScope, and setAdvertisementId moves the work to Dispatchers.Default.
        launch { setAdvertisementId() }

        intent?.run {
            extras?.let {
                onBoardStartSource = it.getString("onBoardStartSource", "NA")
            }
        }
        // Rewritten on every creation; it is true only when the extra equals the CHANGE_PASSWORD
        // value.
        PrefManager.isPasswordChangeRequested =
            onBoardStartSource == Source.CHANGE_PASSWORD.value

        navController =
            (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        // The action bar title and Up arrow follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    override fun onSupportNavigateUp(): Boolean =
        if (PrefManager.isPasswordChangeRequested) {
            // During a password change, Up behaves like back instead of moving up the graph.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            navController.navigateUp()
        }

    private suspend fun setAdvertisementId() {
        withContext(Dispatchers.Default) { DeviceUtils.setAdIs() }
    }

}
