/*
 * Shows one user's completed visits for a single day, with a strip of the last 30 days for picking
 * that day. initializeViews builds the request filter, attaches both adapters and makes the first
 * call to getVisits. getVisits fills the shared visits list, writes the day's totals and refreshes
 * the list adapter. Tapping a day cell changes the filter's date range and selectedPosition, then
 * calls getVisits again. The binding and both adapters must be set up before getVisits runs,
 * because its callback and the adapters use them.
 */
package com.dortavo.internpro.modules.visits

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.gson.Gson
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentVisitMyViewBinding
import com.dortavo.internpro.databinding.MyVisitViewItemBinding
import com.dortavo.internpro.databinding.RvMyVisitDateSelectorItemBinding
import com.dortavo.internpro.models.AdvanceFilter
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.calculateDuration
import com.dortavo.internpro.utils.fetchColor
import com.dortavo.internpro.utils.fetchDrawable
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show
import java.math.BigDecimal
import java.math.RoundingMode

class VisitMyViewFragment : Fragment() {
    companion object {
        fun newInstance() = VisitMyViewFragment()
    }

    /**
     * Non-null only from onCreateView until onDestroy. Callbacks check this field, not binding,
     * because binding throws once it is cleared.
     */
    private var _binding: FragmentVisitMyViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Taken from the navigation arguments in initializeViews. If it is not valid, the filter falls
     * back to the logged-in user.
     */
    var userId: String? = null

    private lateinit var visitDateSelectorAdapter: VisitDateSelectorAdapter
    private lateinit var visitListAdapter: VisitListAdapter
    /**
     * Shared by getVisits, which replaces its contents after each successful fetch, and
     * VisitListAdapter, which reads it by position.
     */
    private val visits = ArrayList<VisitDetail>()
    /**
     * One filter lives as long as the fragment. The date strip rewrites its date range, and
     * getVisits sends it unchanged.
     */
    private val advanceFilter = AdvanceFilter()
    private val args by navArgs<VisitMyViewFragmentArgs>()

    /**
     * Number of day cells in the strip. The last cell is today.
     */
    val totalDateItem = 30
    /**
     * Starts on the last cell, 29, which is offset 29 - 30 + 1 = 0 days from today.
     */
    var selectedPosition = totalDateItem - 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVisitMyViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding and shows the bottom navigation again, which initializeViews hid. The
     * host activity is picked by the user's role.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
    }

    private fun initializeViews() {
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }

        // RGM and HO_USER roles see the title for viewing an intern. Every other role sees its own
        // view.
        if (PrefManager.userRole == RoleType.RGM.value || PrefManager.userRole == RoleType.HO_USER.value) {
            (activity as AppCompatActivity).supportActionBar?.title = "Intern daily view"
        } else {
            (activity as AppCompatActivity).supportActionBar?.title = "My daily view"
        }

        userId = args.userId

        // The date range is filled only when it is not already valid. If the view is rebuilt while
        // the fragment instance survives, the day chosen earlier is kept.
        if (!advanceFilter.startDatetime.isValid()) {
            advanceFilter.startDatetime =
                "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)} 00:00:00"
        }
        if (!advanceFilter.endDatetime.isValid()) {
            advanceFilter.endDatetime =
                "${DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)} 23:59:59"
        }
        advanceFilter.status = "COMPLETED"
        advanceFilter.objectType = arrayListOf("ALL")
        advanceFilter.selectedIds = arrayListOf()
        advanceFilter.selectedIds?.clear()
        // With no valid userId argument, the filter targets the logged-in user. Otherwise it
        // targets the given user and marks the ids as INTERN.
        if (!userId.isValid()) {
            advanceFilter.userId = PrefManager.userId
            advanceFilter.selectedIds?.add(PrefManager.userId)
        } else {
            advanceFilter.userId = userId!!
            advanceFilter.selectedIds?.add(userId!!)
            advanceFilter.idsType = "INTERN"
        }

        binding.rvMyVisitView.layoutManager = LinearLayoutManager(
            binding.rvMyVisitView.context, LinearLayoutManager.VERTICAL, false
        )
        visitListAdapter = VisitListAdapter()
        binding.rvMyVisitView.adapter = visitListAdapter

        binding.rvDateSelector.layoutManager = LinearLayoutManager(
            binding.rvDateSelector.context, LinearLayoutManager.HORIZONTAL, false
        )
        visitDateSelectorAdapter = VisitDateSelectorAdapter()
        binding.rvDateSelector.adapter = visitDateSelectorAdapter

        // The scroll is posted after the adapter is attached, so the strip can settle before it
        // shows the last cell, today. A screen left before then has no view to scroll.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.rvDateSelector?.smoothScrollToPosition(totalDateItem - 1)
        }, 300)

        // The first fetch uses the date range set above, which defaults to today from 00:00:00 to
        // 23:59:59.
        getVisits()
    }

    /**
     * Shows a loader and asks the API for visits that match advanceFilter. The callback always
     * hides the loader. If the call fails or returns no body, the list and totals keep their
     * earlier values.
     */
    private fun getVisits() {
        DefaultLoader.show(requireContext())
        NetworkingUtils.commonApiHelper(
            ApiService.createV2().getAllVisits(null, null, advanceFilter)
        ) { isSuccess, t ->
            DefaultLoader.hide()
            // The view may have been destroyed while the request ran. Returning here stops the
            // callback from touching the cleared binding.
            if (_binding == null) return@commonApiHelper
            if (isSuccess && t != null) {
                // Cleared before parsing, so each successful fetch replaces the earlier day's
                // visits instead of adding to them.
                visits.clear()
                val visitsJsonArray = t.getJSONArray("visits")
                if (visitsJsonArray.length() > 0) {
                    binding.animationView.hide()
                    binding.tvNoDataFound.hide()

                    // Every visit must carry estimatedDistance and estimatedDuration, because the
                    // !! below throws on null.
                    var distance = 0
                    var duration = 0
                    for (i in 0 until visitsJsonArray.length()) {
                        val visit = Gson().fromJson(
                            visitsJsonArray.getJSONObject(i).toString(),
                            VisitDetail::class.java
                        )
                        visits.add(visit)
                    }
                    visits.forEach {
                        distance += it.estimatedDistance!!
                        duration += it.estimatedDuration!!
                    }
                    binding.tvTotalVisits.text = visits.size.toString()
                    // Distance is summed in metres and shown in kilometres
                    val totalDistance =
                        BigDecimal(distance.toString()).movePointLeft(3).setScale(1, RoundingMode.UP)
                            .toFloat()
                    binding.tvTotolDistance.text = "$totalDistance km"
                    binding.tvTotalDuration.text = calculateDuration(duration)
                } else {
                    // An empty day shows the no-data animation and zero totals.
                    binding.animationView.show()
                    binding.tvNoDataFound.show()

                    binding.tvTotalVisits.text = "0"
                    binding.tvTotolDistance.text = getString(R.string.zero_distance)
                    binding.tvTotalDuration.text = getString(R.string.zero_duration)
                }
                // Runs for both branches. On an empty day, visits has just been cleared, so the
                // list empties.
                visitListAdapter.notifyDataSetChanged()
            }
        }
    }

    private inner class VisitListAdapter() : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = MyVisitViewItemBinding.inflate(layoutInflater, parent, false)
            return VisitItemHolder(binding)
        }

        /**
         * Each row opens the detail screen with its own visit. It also sets its dividers by where
         * it sits in the list.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val visit = visits[position]
            when (holder) {
                is VisitItemHolder -> {
                    holder.hView.apply {
                        clVisitDetailContainer.setOnClickListener(
                            View.OnClickListener {
                                findNavController().navigate(
                                    VisitMyViewFragmentDirections.actionVisitMyViewFragmentToVisitDetailCompleteViewFragment(
                                        visit
                                    )
                                )
                            }
                        )

                        // First and last are found by equality with visits[0] and the last
                        // element, not by position. A single row hides both dividers. The first
                        // row hides only the top one, and the last row hides only the bottom one.
                        if (visit == visits[0]) {
                            if (visits.size == 1) {
                                dividerBottom.hide()
                                dividerTop.hide()
                            } else {
                                dividerTop.hide()
                                dividerBottom.show()
                            }
                        } else if (visit == visits[visits.size - 1]) {
                            dividerTop.show()
                            dividerBottom.hide()
                        } else {
                            dividerTop.show()
                            dividerBottom.show()
                        }

                        // The marker shows a 1-based number, so position 0 is labelled 1.
                        tvPointerLabel.text = getString(R.string.tv_pointer_label, position + 1)
                        tvPointerLabel.background =
                            tvPointerLabel.context.fetchDrawable(R.drawable.circle_gray200)

                        tvVisitTime.text = DateTimeUtils.getDateTime(
                            visit.startDatetime!!,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.hh_mm_a
                        )
                        tvVisitAddress.text = visit.destination.addressString
                        // objectType must be non-null. An objectType that EnVisitType does not
                        // know leaves the type text empty.
                        val visitType = EnVisitType.get(visit.objectType!!)
                        if (visitType != null) {
                            tvVisitType.text = visitType.value
                        } else {
                            tvVisitType.text = ""
                        }
                    }
                }
            }
        }

        override fun getItemCount() = visits.size

        inner class VisitItemHolder(val hView: MyVisitViewItemBinding) :
            ViewHolder(hView.root)
    }

    /**
     * Has totalDateItem cells, each showing a day relative to today. The cell at selectedPosition
     * is drawn in accent colours.
     */
    private inner class VisitDateSelectorAdapter() :
        RecyclerView.Adapter<VisitDateSelectorAdapter.DateSelectorHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSelectorHolder {
            val binding = RvMyVisitDateSelectorItemBinding.inflate(
                layoutInflater, parent, false
            )

            return DateSelectorHolder(binding)
        }

        /**
         * The day offset is position - 30 + 1. Position 0 gives -29, position 28 gives -1
         * (yesterday) and position 29 gives 0 (today).
         */
        override fun onBindViewHolder(holder: DateSelectorHolder, position: Int) {
            holder.hView.apply {
                // The last position is today; earlier positions go back one day each
                tvDateDay.text = DateTimeUtils.getDateTimeByAddingDays(
                    DateTimeFormat.dd,
                    position - totalDateItem + 1
                )
                tvDateMonth.text = DateTimeUtils.getDateTimeByAddingDays(
                    DateTimeFormat.MMM,
                    position - totalDateItem + 1
                )

                // The selected cell is accent with white text. Every other cell is white with
                // accent text. Both states are set on each bind, so a reused holder keeps no stale
                // colours.
                if (position == selectedPosition) {
                    cvDateContainer.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            context!!.fetchColor(R.color.colorAccent)
                        )
                    )
                    context?.let {
                        tvDateDay.setTextColor(it.fetchColor(R.color.colorWhite))
                        tvDateMonth.setTextColor(it.fetchColor(R.color.colorWhite))
                    }
                } else {
                    cvDateContainer.setCardBackgroundColor(
                        ColorStateList.valueOf(context!!.fetchColor(R.color.colorWhite))
                    )
                    context?.let {
                        tvDateDay.setTextColor(it.fetchColor(R.color.colorAccent))
                        tvDateMonth.setTextColor(it.fetchColor(R.color.colorAccent))
                    }
                }

                // A tap picks that cell's day as the full 00:00:00 to 23:59:59 range and fetches
                // again. It then redraws every cell so the old highlight clears.
                cvDateContainer.setOnClickListener {
                    selectedPosition = position
                    val date = DateTimeUtils.getDateTimeByAddingDays(
                        DateTimeFormat.yyyy_MM_dd,
                        position - totalDateItem + 1
                    )
                    advanceFilter.startDatetime = "$date 00:00:00"
                    advanceFilter.endDatetime = "$date 23:59:59"
                    getVisits()
                    visitDateSelectorAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount() = totalDateItem

        /**
         * Returning the position as the view type gives each cell its own type. Holders are
         * therefore never reused across different positions.
         */
        override fun getItemViewType(position: Int) = position

        override fun getItemId(position: Int) = position.toLong()

        inner class DateSelectorHolder(val hView: RvMyVisitDateSelectorItemBinding) :
            ViewHolder(hView.root)
    }

}
