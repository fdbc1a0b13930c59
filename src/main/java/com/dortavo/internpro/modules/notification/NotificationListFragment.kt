/*
 * Shows the user's notifications in a paged list that loads the next page when the last row is
 * bound, and reloads from the first page on pull-to-refresh or from the empty row's button.
 * getNotifications is the single loader. It blocks overlapping loads with isLoading and tags each
 * request with requestId so only the newest response is applied. It then updates the shared
 * notifications list, the paging fields and errorMessage before telling the adapter to rebind. The
 * adapter reads that same state to choose between notification rows and a single empty or error
 * row, and openNotification flips a tapped item's local read flag so its row updates at once.
 */
package com.dortavo.internpro.modules.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortavo.internpro.databinding.FragmentNotificationListBinding
import com.dortavo.internpro.databinding.NoNotificationRecyclerListItemBinding
import com.dortavo.internpro.databinding.NotificationRecyclerListItemBinding
import com.dortavo.internpro.models.Notification
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.ImageUtils
import com.dortavo.internpro.utils.NotificationHelper
import com.dortavo.internpro.utils.OnClickAction
import com.dortavo.internpro.utils.getMessage
import com.dortavo.internpro.utils.gone
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show

/**
 * The bell's destination (notificationListFragment / notificationListFragment2): paged
 * getNotifications, newest as the server orders them. A tap opens the notification as a push tap
 * does (marks it read, web page or app update); a tap on its picture shows it full screen.
 */
class NotificationListFragment : Fragment() {

    private var _binding: FragmentNotificationListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion, which is why the network callback checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Backing list for the adapter, kept across view recreation; it is cleared only when a
     * first-page response succeeds, so on refresh the old rows stay visible until the new ones
     * arrive.
     */
    private val notifications = ArrayList<Notification>()
    private val adapter = NotificationAdapter()
    /**
     * Zero-based index of the next page to request; it advances only after a successful response.
     */
    private var page = 0
    /**
     * True while the last page came back full; a failure sets it false, so reaching the end of the
     * list does not keep retrying until a reload.
     */
    private var hasMore = true
    /**
     * Blocks overlapping loads, including the repeated binds of the last row that ask for the next
     * page.
     */
    private var isLoading = false
    /**
     * Incremented by each request; a callback whose captured value no longer matches is discarded.
     * Example: page 2 is in flight as request 3, the user pulls to refresh and request 4 starts;
     * when request 3 answers it is dropped without touching the list, and isLoading stays set
     * until request 4 answers.
     */
    private var requestId = 0
    /**
     * Stays false until the first response, success or failure, so an empty list shows no rows at
     * all while loading instead of the empty-state row.
     */
    private var isDataLoaded = false
    /**
     * Null after a success; otherwise the text shown in the empty-state row.
     */
    private var errorMessage: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Notifications"
        binding.rvNotification.layoutManager =
            LinearLayoutManager(binding.rvNotification.context, RecyclerView.VERTICAL, false)
        binding.rvNotification.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        // Runs on every view creation, so returning to this screen refetches from page 0.
        reload()
    }

    /**
     * Resets paging and clears isLoading so a refresh can start even while a page is in flight;
     * the older request is then ignored through requestId.
     */
    private fun reload() {
        page = 0
        hasMore = true
        isLoading = false
        getNotifications()
    }

    private fun getNotifications() {
        if (isLoading) return
        isLoading = true
        binding.swipeRefreshLayout.isRefreshing = true
        // The page and request id are captured now because the fields may change before the
        // callback runs.
        val requestedPage = page
        val currentRequest = ++requestId
        NetworkingUtils.commonApiHelper(
            ApiService.createV2().getAllNotification(requestedPage, PAGE_SIZE)
        ) { isSuccess, response ->
            if (currentRequest != requestId) return@commonApiHelper
            isLoading = false
            // The view may be gone by the time the response arrives; the list and paging state are
            // then left untouched.
            if (_binding == null) return@commonApiHelper
            binding.swipeRefreshLayout.isRefreshing = false
            if (isSuccess && response != null) {
                // Only a first-page success replaces the list; later pages append to it.
                if (requestedPage == 0) notifications.clear()
                val array = response.optJSONArray("notifications")
                val count = array?.length() ?: 0
                // array is non-null here because count is 0 whenever the array is missing.
                for (i in 0 until count) notifications.add(Notification(array!!.getJSONObject(i)))
                // With PAGE_SIZE 25, a page of 25 items means more may follow, while 24 or fewer
                // ends paging.
                hasMore = count == PAGE_SIZE
                page = requestedPage + 1
                errorMessage = null
            } else {
                hasMore = false
                // Uses the server's message when the response carries one, otherwise the shared
                // default.
                errorMessage = response?.getMessage() ?: DEFAULT_ERROR_MESSAGE
            }
            isDataLoaded = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the item read locally after navigating, so its unread markers disappear at once
     * without a reload.
     */
    private fun openNotification(notification: Notification, position: Int) {
        NotificationHelper.navigateToScreen(context, notification)
        if (!notification.hasRead) {
            notification.hasRead = true
            adapter.notifyItemChanged(position)
        }
    }

    private inner class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * An empty list yields one empty-state row after the first response and no rows before it.
         */
        override fun getItemCount(): Int =
            if (notifications.isEmpty()) (if (isDataLoaded) 1 else 0) else notifications.size

        /**
         * Type 2 is the empty-state row and type 1 a notification; onCreateViewHolder treats any
         * type other than 1 as empty.
         */
        override fun getItemViewType(position: Int): Int = if (notifications.isEmpty()) 2 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) {
                ItemViewHolder(NotificationRecyclerListItemBinding.inflate(inflater, parent, false))
            } else {
                EmptyViewHolder(NoNotificationRecyclerListItemBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is EmptyViewHolder) {
                holder.binding.apply {
                    tvErrorTitle.text = if (errorMessage == null) "No notifications yet" else "Oops"
                    tvErrorMessage.text = errorMessage ?: "You will see your notifications here."
                    bReload.setOnClickListener { reload() }
                }
                return
            }
            val notification = notifications[position]
            (holder as ItemViewHolder).binding.apply {
                tvNotificationTitle.text = notification.title
                // Both the message and the timestamp fall back to a second field when the
                // preferred one is not valid.
                tvNotificationMessage.text =
                    if (notification.bigMessage.isValid()) notification.bigMessage else notification.message
                val datetime =
                    if (notification.datetime.isValid()) notification.datetime else notification.createDatetime
                tvNotificationDatetime.text = DateTimeUtils.getDateTime(
                    datetime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_yyyy_hh_mm_a
                )
                // Visibility is set both ways on every bind because a recycled row keeps whatever
                // state its previous notification left.
                if (notification.hasRead) {
                    ivIconUnreadIndicator.gone()
                    tvUnreadIndicator.gone()
                } else {
                    ivIconUnreadIndicator.show()
                    tvUnreadIndicator.show()
                }
                // Without a thumbnail, the pending load is cancelled and the drawable cleared;
                // otherwise a recycled row could still show the previous notification's picture.
                if (notification.thumbnailUrl.isValid()) {
                    ImageUtils.loadImage(root.context, notification.thumbnailUrl, ivNotificationIcon)
                } else {
                    Glide.with(root.context).clear(ivNotificationIcon)
                    ivNotificationIcon.setImageDrawable(null)
                }
                if (notification.imageUrl.isValid()) {
                    ivNotificationImage.show()
                    ImageUtils.loadImage(root.context, notification.imageUrl, ivNotificationImage)
                    // The full image has its own click target that opens it full screen, separate
                    // from the row click below.
                    ivNotificationImage.setOnClickListener {
                        startActivity(
                            Intent(requireContext(), NotificationImageActivity::class.java)
                                .putExtra("imageUrl", notification.imageUrl)
                        )
                    }
                } else {
                    ivNotificationImage.gone()
                }
                // The open indicator appears only for notifications whose click action is WEB.
                if (notification.onClickAction == OnClickAction.WEB.value) ivOpenIndicator.show()
                else ivOpenIndicator.gone()
                // The position is read at click time rather than captured here, since rows can
                // shift after binding.
                root.setOnClickListener { openNotification(notification, holder.bindingAdapterPosition) }
            }
            // The last row asks for the next page while the previous one came back full.
            if (position == notifications.size - 1 && hasMore) getNotifications()
        }

        inner class ItemViewHolder(val binding: NotificationRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class EmptyViewHolder(val binding: NoNotificationRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Requested per page, and also the item count that signals a further page may exist.
         */
        private const val PAGE_SIZE = 25
    }
}
