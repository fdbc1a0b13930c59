/*
 * Shows a manager's dashboard: totals for interns, connectors, leads, visits and expenses, plus
 * daily or monthly line charts, all loaded from one stats request for a date range. onViewCreated
 * wires up the views and, for roles other than HO_USER, requests the current month's data when a
 * refresh is pending. The reply becomes managerStatistics, which populateStatData writes into the
 * labels and which setDaily or setMonthly turn into charts. The date range and the refresh flag
 * live in PrefManager, so a recreated view reuses the last range and the held stats instead of
 * fetching again. A menu lets the user pick another range, and a delayed coroutine fills the
 * unread-notification badge.
 */
package com.dortavo.internpro.modules.manager

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentManagerMainDashboardBinding
import com.dortavo.internpro.models.DashboardStats
import com.dortavo.internpro.models.DataValuePair
import com.dortavo.internpro.modules.common.DateFilterFragment
import com.dortavo.internpro.modules.common.MoreFragment
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DateFilter
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.StatsType
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.show
import com.dortavo.internpro.utils.getFirstName
import com.dortavo.internpro.utils.isValidData
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Delegating to MainScope gives launch a main-dispatcher scope tied to the fragment instance, not
 * to its view. onDestroy cancels that scope, so coroutines started from the delayed badge request
 * end with the fragment.
 */
class ManagerMainDashboardFragment : Fragment(), CoroutineScope by MainScope() {
    private var _binding: FragmentManagerMainDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Code that may run after the view is gone,
     * such as the network and notification callbacks, checks _binding instead.
     */
    private val binding get() = _binding!!
    private var dateFilterFragment: DateFilterFragment? = null
    private var moreFragment: MoreFragment? = null
    /**
     * Holds the last parsed reply and outlives the view, so populateStatData can redraw it in a
     * new view without another request.
     */
    private var managerStatistics: DashboardStats = DashboardStats()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentManagerMainDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here is what the _binding checks in setBadge and setDetails rely on.
        _binding = null
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for the more
        // and filter items.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope delegate; after this, launch from this fragment starts nothing
        // that runs.
        cancel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.manager_dashboard_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> {
                moreFragment = MoreFragment.newInstance()
                moreFragment!!.show(requireActivity().supportFragmentManager, "MainActivity")
            }

            R.id.filter -> {
                // HO_USER accounts get a dialog instead of the range picker, matching the
                // no-access state set up in initializeViews.
                if(PrefManager.userRole == RoleType.HO_USER.value){
                    openNoAccess()
                }else{
                    // The picker offers the four ranges from generateDateTypeFilterList. Choosing
                    // one triggers a new request with that range's start and end strings, which
                    // getManagerDashboard also stores in PrefManager.
                    dateFilterFragment = DateFilterFragment.newInstance(generateDateTypeFilterList(),
                    object : DateFilterFragment.OnCompleteListener {
                        override fun onComplete(selectedItem: DateFilter) {
                            getManagerDashboard(selectedItem.startDateString, selectedItem.endDateString)
                        }
                    })
                dateFilterFragment!!.show(requireActivity().supportFragmentManager, "ManagerMainDashboardFragment")
                }
            }
        }
        // Returns true for every item, including ids not handled above, so the event always counts
        // as consumed.
        return true
    }

    private fun openNoAccess(){
        DialogHelper(requireContext()).addTitle("Hi There!").addMessage("You have no access" )
            .addPositiveButton("Okay").show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeViews runs first so the listeners and layouts exist before populateStatData
        // draws whatever managerStatistics holds; a reply that arrives later draws again through
        // setDetails.
        initializeViews()
        populateStatData()
    }

    private fun initializeViews() {
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // The default range runs from the start of this month to now and is used only when a
        // refresh is pending.
        val startDate = DateTimeUtils.getStartDateAndTime(DateFilter.THIS_MONTH)
        val endDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
        binding.apply {
            tvManagerName.text = "Hi ${PrefManager.userName.getFirstName()}!"
            // The stats tab is selected before the tab listener below is attached, so no analytics
            // event is logged for this first choice.
            statsAndChartButtonGroup.getTabAt(0)?.select()
            chartLay.gone()
            statsLay.show()
            cardIntern.setOnClickListener {
                findNavController().navigate(
                    ManagerMainDashboardFragmentDirections.actionManagerDashboardFragment2ToInternListFragment2()
                )
            }
            cardConnector.setOnClickListener {
                findNavController().navigate(
                    ManagerMainDashboardFragmentDirections.actionNavigationHomeToConnectorListFragment2()
                )
            }
            cardLead.setOnClickListener {
                findNavController().navigate(
                    ManagerMainDashboardFragmentDirections.actionNavigationHomeToInternLeadFragment2()
                )
            }
            cardVisit.setOnClickListener {
                // Set before navigating, so the flag is already true when the visit navigation
                // starts.
                PrefManager.shouldRefreshVisitDashboard = true
                findNavController().navigate(
                    ManagerMainDashboardFragmentDirections.actionNavigationHomeToVisitMainNavigation2()
                )
            }
            btnExpensesReview.setOnClickListener {
                findNavController().navigate(
                    ManagerMainDashboardFragmentDirections.actionManagerDashboardFragment2ToRaiseExpenseNavigation()
                )
            }

            statsAndChartButtonGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        statsLay.show()
                        chartLay.gone()
                        AnalyticsHelper.logEvent(AnalyticsEvent.MANAGER_STATS_TAB)
                    } else {
                        statsLay.gone()
                        chartLay.show()
                        AnalyticsHelper.logEvent(AnalyticsEvent.MANAGER_CHART_TAB)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // Only the newly checked button matters; the unchecked event for the previous button
            // is ignored. Charts are rebuilt from the held managerStatistics, not fetched again.
            tbStats.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    when(checkedId){
                        R.id.bDaily -> {
                            setDaily()
                        }
                        R.id.bMonthly -> {
                            setMonthly()
                        }
                    }
                }
            }

            // When no refresh is pending, the stats shown are the held ones, so the label is
            // rebuilt from the range that the last request stored.
            if(!PrefManager.shouldRefreshDashboard){
                tvDateFilter.text = DateTimeUtils.getStartAndEndDatetimeString(PrefManager.startDate, PrefManager.endDate)
            }

            notificationParentContainer.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_notificationListFragment2)
            }

            //No access
            if(PrefManager.userRole == RoleType.HO_USER.value){
                // For HO_USER, the cards and tabs are disabled, the no-access overlay is shown and
                // no request is made.
                disableClicks()
                clNoAccess.show()
            }else{
                // Other roles fetch only when shouldRefreshDashboard is set; getManagerDashboard
                // clears the flag once any reply arrives.
                if(PrefManager.shouldRefreshDashboard)
                    getManagerDashboard(startDate, endDate)
                clNoAccess.hide()
            }

        }

        // The badge count is requested 500 ms after setup, in a coroutine on the fragment's scope.
        // If the fragment is destroyed first, the cancelled scope keeps launch from running the
        // request.
        Handler(Looper.getMainLooper()).postDelayed({
            launch {
                getUnreadNotificationCount()
            }
        }, 500)
    }

    suspend fun getUnreadNotificationCount(){
        // The helper is called from Dispatchers.Default, and its callback passes the count on to
        // setNotificationBadge.
        withContext(Dispatchers.Default){
            NotificationHelper.getUnreadNotificationCount(){
                setNotificationBadge(it)
            }
        }
    }
    fun setNotificationBadge(notificationCount: Int){
        setBadge(notificationCount)
    }

    private fun setBadge(badgeCount: Int) {
        // A count that arrives after the view is gone is dropped.
        _binding?.apply {
            if(badgeNotificationCount != null){
                // A positive count shows the number and zero hides the badge; a negative count
                // leaves the badge as it was.
                if (badgeCount > 0) {
                    badgeNotificationCount.show()
                    badgeNotificationCount.text = badgeCount.toString()
                }
                if (badgeCount == 0) {
                    badgeNotificationCount.hide()
                }
            }
        }
    }

    private fun disableClicks(){
        binding.apply {
            cardIntern.isEnabled = false
            cardConnector.isEnabled = false
            cardLead.isEnabled = false
            cardVisit.isEnabled = false
            btnExpensesReview.isEnabled = false
            // touchables lists the tab views that take touch; making each one unclickable blocks
            // switching between stats and chart.
            statsAndChartButtonGroup.touchables.forEach {
                it.isClickable = false
            }
            // Clears the range label, since no data is loaded for this role.
            tvDateFilter.text = ""
        }
    }

    /**
     * Stores the range in PrefManager before the request, so a recreated view shows this range
     * even while the reply is pending. On every reply, success or not, the loader is hidden and
     * shouldRefreshDashboard is cleared. A failure shows an error dialog only while the fragment
     * is still added, and the previous stats stay.
     */
    private fun getManagerDashboard(startDate: String, endDate: String) {
        PrefManager.startDate = startDate
        PrefManager.endDate = endDate
        binding.tvDateFilter.text = DateTimeUtils.getStartAndEndDatetimeString(startDate, endDate)
        DefaultLoader.show(requireActivity())
        // The range is sent as startDateTime and endDateTime entries of the request map.
        val map = HashMap<String, String>()
        map["startDateTime"] = startDate
        map["endDateTime"] = endDate
        NetworkingUtils.commonApiHelper(
            ApiService.create().getManagerDashboardStatsAndChart(map)
        ) { success: Boolean, response: JSONObject? ->
            DefaultLoader.hide()
            PrefManager.shouldRefreshDashboard = false
            if (success && response != null) {
                setDetails(response)
            } else if (isAdded) {
                DialogHelper(requireContext()).addTitle(OOPS)
                    .addMessage(DEFAULT_ERROR_MESSAGE).addPositiveButton("Okay").show()
            }
        }
    }

    /**
     * These are the ranges offered in the filter dialog.
     */
    private fun generateDateTypeFilterList(): ArrayList<DateFilter> {
        val list = ArrayList<DateFilter>()
        list.add(DateFilter.THIS_MONTH)
        list.add(DateFilter.LAST_MONTH)
        list.add(DateFilter.LAST_THREE_MONTH)
        list.add(DateFilter.LAST_SIX_MONTH)
        return list
    }

    /**
     * Draws the daily series of all three stats into their charts; a missing or empty series hides
     * its chart and shows its empty-text view.
     */
    private fun setDaily() {
        binding.apply {
            populateChart(
                StatsType.DAILY,
                managerStatistics.internStats?.daily,
                bChartIntern,
                tvNoIntern,
            )
            populateChart(
                StatsType.DAILY,
                managerStatistics.connectorStats?.daily,
                bChartConnector,
                tvNoConnector,
            )
            populateChart(
                StatsType.DAILY,
                managerStatistics.leadStats?.daily,
                bChartLead,
                tvNoLead,
            )
        }
    }

    /**
     * Does the same as setDaily with the monthly series, which use month-year labels.
     */
    private fun setMonthly() {
        binding.apply {
            populateChart(
                StatsType.MONTHLY,
                managerStatistics.internStats?.monthly,
                bChartIntern,
                tvNoIntern,
            )
            populateChart(
                StatsType.MONTHLY,
                managerStatistics.connectorStats?.monthly,
                bChartConnector,
                tvNoConnector,
            )
            populateChart(
                StatsType.MONTHLY,
                managerStatistics.leadStats?.monthly,
                bChartLead,
                tvNoLead,
            )
        }
    }

    /**
     * Null and empty series both end with the chart hidden and the text shown. An empty series is
     * still passed to setBarChart, which resets the chart and sets empty data on it.
     */
    private fun populateChart(
        type: StatsType,
        stats: ArrayList<DataValuePair>?,
        bChart: LineChart,
        noChartText: TextView
    ) {
        if (stats != null) {
            setBarChart(type, stats, bChart)
            if (stats.isEmpty()) {
                bChart.hide()
                noChartText.show()
            } else {
                bChart.show()
                noChartText.gone()
            }
        } else {
            bChart.hide()
            noChartText.show()
        }
    }

    private fun setDetails(response: JSONObject) {
        // Replaces the held stats as a whole with those parsed from the JSON reply.
        managerStatistics = DashboardStats(response)
        // A reply for a view that is gone is kept, and the next view shows it.
        if (_binding != null) populateStatData()
    }

    private fun populateStatData() {
        binding.apply {
            // Total labels are set only when the total is present; otherwise the previous text
            // stays. The same value goes into both the count label and the progress label.
            managerStatistics.internStats?.total?.toString()?.let {
                tvInternTotalCount.text = it
                tvInternProgress.text = it
            }
            managerStatistics.visitDetail?.total?.toString()?.let {
                // A visit total that is present is also checked with isValidData, with "0" shown
                // as the fallback.
                if (it.isValidData())
                    tvVisitTotal.text = it
                else
                    tvVisitTotal.text = "0"
            }
            managerStatistics.connectorStats?.total?.toString()?.let {
                tvConnectorTotalCount.text = it
                tvConnectorProgress.text = it
            }
            managerStatistics.leadStats?.total?.toString()?.let {
                tvLeadTotalCount.text = it
                tvLeadProgress.text = it
            }
            // With no ?. before toString, a null visitDetail or null pending gives the string
            // "null", which isValidData then judges. The same pattern holds for the remaining
            // visit and expense fields.
            managerStatistics.visitDetail?.pending.toString().let {
                if (it.isValidData())
                    tvVisitPending.text = it
                else
                    tvVisitPending.text = "0"
            }
            managerStatistics.visitDetail?.completed.toString().let {
                if (it.isValidData())
                    tvVisitCompleted.text = it
                else
                    tvVisitCompleted.text = "0"
            }
            managerStatistics.expense?.approved.toString().let {
                if (it.isValidData())
                    tvApprovedExpense.text = it
                else
                    tvApprovedExpense.text = "0"
            }
            managerStatistics.expense?.pending.toString().let {
                if (it.isValidData())
                    tvPendingExpense.text = it
                else
                    tvPendingExpense.text = "0"
            }
            managerStatistics.expense?.rejected.toString().let {
                if (it.isValidData())
                    tvRejectedExpense.text = it
                else
                    tvRejectedExpense.text = "0"
            }

            // Makes sure one period is checked, defaulting to daily on first load.
            if(tbStats.checkedButtonId != R.id.bDaily && tbStats.checkedButtonId != R.id.bMonthly){
                tbStats.check(R.id.bDaily)
            }

            // The charts are redrawn by a direct call rather than through the toggle listener,
            // because the checked button may not change. Checking it again keeps the toggle in
            // step with the drawn period.
            if(tbStats.checkedButtonId == R.id.bDaily){
                tbStats.check(R.id.bDaily)
                setDaily()
            }else{
                tbStats.check(R.id.bMonthly)
                setMonthly()
            }
        }
        //NotificationHelper
        if(ManagerMainActivity.shouldOpenNotification){
            // When shouldOpenNotification is set, a pending notification is handled after the
            // stats are shown. Otherwise this pass clears isNotificationPresent and sets the flag
            // again, so the next populateStatData handles notifications.
            NotificationHelper.processNotificationIfPresent(activity)
        }else{
            NotificationHelper.isNotificationPresent = false
            ManagerMainActivity.shouldOpenNotification = true
        }
    }

    /**
     * Clears the values and the data so that a redraw starts empty, with no old series left.
     */
    private fun resetChart(bar: LineChart){
        bar.data?.clearValues()
        bar.notifyDataSetChanged()
        bar.invalidate()
        bar.clear()
    }

    private fun setBarChart(
        type: StatsType,
        stats: ArrayList<DataValuePair>,
        bar: LineChart
    ) {

        // The chart is reset first so points from the previous period or range do not remain.
        resetChart(bar)
        val values = ArrayList<Entry>()
        val xAxisLabels = ArrayList<String>()
        for (index in stats.indices) {
            // Each point uses its list position as the x index and its value as y. The labels are
            // built in the same order, so label i belongs to point i; for example, a three-item
            // daily list gives x indexes 0, 1 and 2 and three day-month labels.
            values.add(Entry((stats[index].value).toFloat(), index))
            // Daily dates are parsed as year-month-day and shown as day and month; monthly dates
            // are parsed as year-month and shown as month and year.
            if (type == StatsType.DAILY)
                xAxisLabels.add(
                    DateTimeUtils.getDateTime(
                        stats[index].date,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.dMMM
                    )
                )
            else
                xAxisLabels.add(
                    DateTimeUtils.getDateTime(
                        stats[index].date,
                        DateTimeFormat.yyyy_MM,
                        DateTimeFormat.MMM_yy
                    )
                )
        }
        val set1: LineDataSet
        set1 = LineDataSet(values, null /* no label */)
        set1.lineWidth = 1f
        set1.color = ContextCompat.getColor(requireContext(), R.color.hf_green)
        set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.hf_green))

        val circleRadius = 6f
        set1.setCircleRadius(circleRadius)

        set1.setDrawCircleHole(true)
        set1.fillAlpha = 1
        set1.setDrawHighlightIndicators(false)
        set1.highLightColor = Color.WHITE
        set1.valueTextSize = 10f
        set1.setValueTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.montserrat_medium
            )
        )
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.hf_green)
        set1.setDrawCubic(true)

        // Beyond 10 points, circles and value labels are turned off. For example, a month of daily
        // points shows only the curve, while a six-item monthly series keeps them.
        if (values.size > 10) {
            set1.setDrawCircleHole(false)
            set1.setDrawValues(false)
            set1.setDrawCircles(false)
        }

        // The x labels are passed in with the data, one per entry.
        val data = LineData(xAxisLabels, set1 as ILineDataSet)
        bar.data = data
        bar.setScaleEnabled(false)
        bar.xAxis.setDrawGridLines(false)
        bar.xAxis.position = XAxis.XAxisPosition.BOTTOM
        bar.description = null
        // Granularity 1 keeps y-axis steps at least one unit apart for whole counts; the right
        // axis is disabled so only the left axis shows.
        bar.axisRight.granularity = 1f
        bar.axisRight.isEnabled = false
        bar.setExtraRightOffset(0.2f)
        bar.axisLeft.granularity = 1f
        bar.axisLeft.setDrawGridLines(false)
        bar.xAxis.setDrawGridLines(false)
        bar.axisRight.setDrawGridLines(false)
    }

    /**
     * Shows the action bar each time the fragment resumes, as onDestroyView also does.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }
}
