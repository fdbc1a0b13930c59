/*
 * Shows an update prompt built from an AppUpdateInfo: a title, a version name, a description and a
 * numbered list of feature strings in a RecyclerView. onCreate makes the window titleless and
 * transparent and inflates the binding. initializeViews then attaches the inner adapter before
 * setupViews fills in the text and replaces listToDisplay, which the adapter reads directly as its
 * backing data. The update button opens this app's Play Store page and logs an analytics event.
 * The skip button, which closes the dialog, is shown only when the update is optional.
 */
package com.dortavo.internpro.customviews

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.databinding.ActivityAppUpdateDialogBinding
import com.dortavo.internpro.databinding.AppUpdateListItemBinding
import com.dortavo.internpro.databinding.EmptyRecyclerListItemBinding
import com.dortavo.internpro.models.AppUpdateInfo
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.show

class AppUpdateDialog(context: Context, private val appUpdateInfo: AppUpdateInfo) :
    Dialog(context) {
    /**
     * Shared with the inner adapter, which reads it for both the count and the row text; it stays
     * empty unless features is non-null.
     */
    private var listToDisplay: List<String> = ArrayList()
    private lateinit var appInfoListAdapter: AppInfoListAdapter
    private lateinit var binding: ActivityAppUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ActivityAppUpdateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is a default only: setupViews runs afterwards and makes the dialog cancelable
        // exactly when the update is optional.
        this.setCancelable(false)
        initializeViews()
    }

    private fun initializeViews() {
        binding.appUpdateRecyclerList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        appInfoListAdapter = AppInfoListAdapter()
        binding.appUpdateRecyclerList.adapter = appInfoListAdapter
        binding.appUpdateRecyclerList.isNestedScrollingEnabled = true
        setupViews(appUpdateInfo)
    }

    private fun setupViews(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.isOptional) binding.buttonSkip.show()
        else binding.buttonSkip.gone()
        // With isOptional false, the skip button is gone and back or outside taps do not dismiss
        // the dialog, so the update button is the only action left.
        setCancelable(appUpdateInfo.isOptional)
        binding.tvTitle.text = appUpdateInfo.title
        binding.tvVersionName.text = appUpdateInfo.androidVersion
        binding.tvDescription.text = appUpdateInfo.description
        val tempList = appUpdateInfo.features
        // A null features list leaves the empty list in place, so the adapter reports zero rows.
        if (tempList != null) listToDisplay = tempList
        binding.buttonSkip.setOnClickListener {
            this.dismiss()
        }
        binding.buttonUpdate.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(PLAY_STORE_URL + this@AppUpdateDialog.context.packageName + APPEND_URL) }
            context.startActivity(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.UPDATE_APP_CLICK)
        }
    }

    inner class AppInfoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private inner class HeaderViewHolder(binding: EmptyRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class ItemViewHolder(val binding: AppUpdateListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = listToDisplay.size

        /**
         * The type depends on the whole list rather than on the position, so while the list has
         * entries every row is an item row.
         */
        override fun getItemViewType(position: Int): Int =
            if (listToDisplay.isEmpty()) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            if (viewType == HEADER_VIEW_TYPE) HeaderViewHolder(
                EmptyRecyclerListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else ItemViewHolder(
                AppUpdateListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderViewHolder -> {
                }

                is ItemViewHolder -> {
                    // The position indexes listToDisplay directly, and the serial number shown is
                    // one-based: position 0 displays "1".
                    val item = listToDisplay[position]
                    holder.apply {
                        binding.apply {
                            tvSerialNumber.text = (position + 1).toString()
                            tvAppUpdateInfo.text = item
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values are only compared against each other in getItemViewType and
         * onCreateViewHolder, so they just need to differ.
         */
        private const val HEADER_VIEW_TYPE = 2
        private const val ITEM_VIEW_TYPE = 1
        private const val APPEND_URL = "&hl=it"
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
