/*
 * Shows the advance filter screens inside a navigation host whose controller handles both system
 * back presses and the toolbar's up button.
 */
package com.dortavo.internpro.modules.advancefilter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ActivityAdvanceFilterMainBinding
import com.dortavo.internpro.utils.enableToolbar

class AdvanceFilterMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdvanceFilterMainBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdvanceFilterMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because the nav host is looked up in the layout set here.
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = navHostFragment.navController
        // The result of the pop is ignored, so up is always reported as handled.
        navController.popBackStack()
        // Close the activity once there is nothing left to navigate back to
        if (navController.currentBackStack.value.isEmpty()) {
            finish()
        }
        return true
    }

    private fun initializeViews() {
        enableToolbar()

        // The cast throws if the fragment with this id is missing or is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.advance_filter_nav_host_fragment
            ) as NavHostFragment
        navHostFragment.navController.enableOnBackPressed(true)
    }
}
