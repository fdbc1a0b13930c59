/*
 * Shows a two-row list of visit types, connector and lead, and opens customer selection for the
 * tapped type. onViewCreated fills visitObjectType, attaches the inner adapter, and reads the
 * notification flag from the host activity's intent. The adapter reads the same visitObjectType
 * list. Each row click navigates with its EnVisitType and logs an analytics event. Up calls goBack
 * when the screen was opened from a notification and otherwise pops the nav back stack.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentVisitAddOptionBinding
import com.dortavo.internpro.databinding.VisitAddOptionListItemBinding
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.modules.manager.ManagerMainActivity
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.RoleType
import com.dortavo.internpro.utils.goBack

class VisitAddOptionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is used outside
     * the view's lifetime.
     */
    private var _binding: FragmentVisitAddOptionBinding? = null
    private val binding get() = _binding!!

    /**
     * Chooses how Up leaves this screen.
     */
    private var isNotificationClicked = false

    /**
     * Row keys in display order, shared with the adapter.
     */
    private var visitObjectType: ArrayList<String> = arrayListOf()
    private lateinit var visitAddOptionAdapter: VisitAddOptionAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitAddOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Assumes an intern is hosted by InternMainActivity and any other role by
        // ManagerMainActivity; any other host makes the cast throw.
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        // Comparing with true turns a missing intent, missing extras or missing key into false.
        isNotificationClicked = requireActivity().intent?.extras?.getBoolean("isNotificationClicked") == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isNotificationClicked) goBack()
            else findNavController().popBackStack()
        }
        // Consumes every item, not just home.
        return true
    }


    private fun initializeViews() {
        (activity as AppCompatActivity).supportActionBar?.title = "New Visit"
        // The list is filled before the adapter is attached, so the first layout already has both
        // rows.
        addVisitObjectType()
        binding.rvVisitAddOptionList.layoutManager = LinearLayoutManager(requireContext())
        visitAddOptionAdapter = VisitAddOptionAdapter()
        binding.rvVisitAddOptionList.adapter = visitAddOptionAdapter
        visitAddOptionAdapter.notifyDataSetChanged()
        if (PrefManager.userRole == RoleType.INTERN.value) {
            (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        } else {
            (activity as ManagerMainActivity).setBottomNavigationVisibility(View.GONE)
        }
    }


    private fun addVisitObjectType() {
        // The field outlives the view, so clearing first keeps the list at two entries when the
        // view is recreated.
        visitObjectType.clear()
        visitObjectType.addAll(listOf(EnVisitType.CONNECTOR.key, EnVisitType.LEAD.key))
    }


    /**
     * Inner, so it can read visitObjectType and call the fragment's findNavController.
     */
    private inner class VisitAddOptionAdapter : RecyclerView.Adapter<VisitAddOptionAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                VisitAddOptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = visitObjectType.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val data = visitObjectType[position]
            // A key matching neither branch keeps CONNECTOR for the click and skips bindData,
            // leaving the holder's previous content.
            var visitType: EnVisitType = EnVisitType.CONNECTOR
            when (data) {
                EnVisitType.CONNECTOR.key -> {
                    visitType = EnVisitType.CONNECTOR
                    holder.bindData(R.drawable.ic_connect, EnVisitType.CONNECTOR)
                }
                EnVisitType.LEAD.key -> {
                    visitType = EnVisitType.LEAD
                    holder.bindData(R.drawable.ic_leads, EnVisitType.LEAD)
                }
            }
            // Rebinding replaces the listener, so a recycled holder navigates with its current
            // row's type.
            holder.binding.cvOptionObjectType.setOnClickListener {
                findNavController().navigate(
                    VisitAddOptionFragmentDirections.actionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(
                        visitType,
                        null
                    )
                )
                // The event name is AnalyticsEvent.VISIT_TYPE with the type's value appended
                // directly.
                AnalyticsHelper.logEvent("${AnalyticsEvent.VISIT_TYPE}${visitType.value}")
            }
        }


        inner class ItemViewHolder(val binding: VisitAddOptionListItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * icon is a drawable resource id. The label is the enum's value, not its key.
             */
            fun bindData(icon: Int, visitType: EnVisitType) {
                with(binding) {
                    ivObjectTypeIcon.setImageResource(icon)
                    tvObjectType.text = visitType.value
                }
            }
        }

    }


}
