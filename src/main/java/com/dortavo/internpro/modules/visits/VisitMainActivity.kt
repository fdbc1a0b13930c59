/*
 * Hosts the visits screens in a NavHostFragment and routes toolbar Up and system back through its
 * NavController. onCreate inflates the binding and then calls initializeViews, which assigns the
 * lateinit navHostFragment; onSupportNavigateUp relies on that having run. getVisitMetaData calls
 * the V2 API, parses each reason and result object with Gson, and replaces the contents of the
 * shared VisitHelper.visitData lists. Screen maps fragment tag strings back to enum values.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.ActivityVisitMainBinding
import com.dortavo.internpro.models.VisitReasonMetaData
import com.dortavo.internpro.models.VisitResultMetaData
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.enableToolbar

class VisitMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVisitMainBinding
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // Discard the saved state so nothing is restored on recreation
        oldInstanceState.clear()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = navHostFragment.navController
        navController.popBackStack()
        // currentBackStack holds the entries left after the pop, so Up from the last destination
        // finishes the activity instead of leaving an empty host.
        if (navController.currentBackStack.value.size == 0) {
            finish()
        }
        return true
    }

    private fun initializeViews() {
        enableToolbar()
        // The cast throws if the layout has no fragment with nav_host_fragment or if that fragment
        // is not a NavHostFragment.
        navHostFragment =
            this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.enableOnBackPressed(true)
    }

    private fun getVisitMetaData() {
        NetworkingUtils.commonApiHelper(
            call = ApiService.createV2().getVisitMetaData(),
        ) { success, response ->
            DefaultLoader.hide()
            // Only a successful, non-null response touches the shared lists, so a failed call
            // keeps the previously loaded metadata.
            if (success && response != null) {
                // getJSONArray throws JSONException when either key is missing or is not an array;
                // this happens before the lists are cleared.
                val reason = response.getJSONArray("reason")
                val result = response.getJSONArray("result")
                // Both lists are emptied before refilling, so repeated calls replace entries
                // rather than append duplicates.
                VisitHelper.visitData.visitResultMetaData.clear()
                VisitHelper.visitData.visitReasonMetaData.clear()
                if (reason.length() > 0) for (index in 0 until reason.length()) {
                    val obj = reason.getJSONObject(index).toString()
                    val data = Gson().fromJson(obj, VisitReasonMetaData::class.java)
                    VisitHelper.visitData.visitReasonMetaData.add(data)
                }

                if (result.length() > 0) for (index in 0 until result.length()) {
                    val obj = result.getJSONObject(index).toString()
                    val data = Gson().fromJson(obj, VisitResultMetaData::class.java)
                    VisitHelper.visitData.visitResultMetaData.add(data)
                }
            }
        }
    }

    enum class Screen(val tag: String) {
        NEW_VISIT_DESTINATION_SELECTION_FRAGMENT("NewVisitDestinationSelectionFragment"),
        FILTER_OPTION_FRAGMENT("FilterOptionFragment"),
        VISIT_DASHBOARD_FRAGMENT("VisitDashboardFragment"),
        VISIT_MAIN_FRAGMENT("VisitMainFragment");

        companion object {
            /**
             * Returns the first entry, in declaration order, whose tag equals the argument, or
             * null for an unknown tag.
             */
            fun get(tag: String): Screen? {
                return values().find { it.tag == tag }
            }
        }
    }
}
