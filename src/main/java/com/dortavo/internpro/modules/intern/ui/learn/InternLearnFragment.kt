/*
 * Shows the articles passed in as navigation arguments in a two-column staggered grid, and hides
 * the bottom navigation until onDestroy restores it. Tapping a card opens its URL in a Custom Tab
 * and, half a second later, reports the article as completed to the server. Articles flow from the
 * arguments into the `articles` field, then through setArticles into the ViewModel, whose LiveData
 * observer replaces the adapter's list. A fragment result under REQUEST_KEY_READ copies a returned
 * article's completion flag onto the entry with the same id.
 */
package com.dortavo.internpro.modules.intern.ui.learn

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.COLOR_SCHEME_LIGHT
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.InternLearnFragmentBinding
import com.dortavo.internpro.databinding.ReadItemListBinding
import com.dortavo.internpro.models.Article
import com.dortavo.internpro.models.ArticleList
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.fetchColor
import com.dortavo.internpro.viewmodel.InternLearnViewModel

class InternLearnFragment : Fragment() {
    private lateinit var viewModel: InternLearnViewModel

    private var articles: ArticleList = ArticleList()

    private var _binding: InternLearnFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared `_binding`.
     */
    private val binding get() = _binding!!

    lateinit var articleListAdapter: ArticleListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[InternLearnViewModel::class.java]
        _binding = InternLearnFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, any access through `binding` throws.
        _binding = null
        (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so results are delivered only while the view exists.
        // Matching is by id, and the whole adapter is redrawn once for each entry that matches.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_READ, viewLifecycleOwner) { _, bundle ->
            val article = bundle.getParcelable<Article>(DATA_KEY_ARTICLE)
            if(article != null) {
                articles.forEach {
                    if (it.id == article.id) {
                        it.isCompleted = article.isCompleted
                        articleListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        initializeView()
    }

    private fun initializeView() {
        (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
        // Without arguments, `articles` stays an empty ArticleList and the grid shows nothing.
        if(arguments != null){
            articles = InternLearnFragmentArgs.fromBundle(requireArguments()).articles
        }

        binding.rvReadList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        articleListAdapter = ArticleListAdapter()
        binding.rvReadList.adapter = articleListAdapter
        // The adapter's list is still empty here; items arrive only through the observer below.
        articleListAdapter.notifyDataSetChanged()

        // Each emission replaces the adapter's whole list and redraws it.
        viewModel.articles.observe(viewLifecycleOwner) {
            articleListAdapter.articles = it
            articleListAdapter.notifyDataSetChanged()
        }

        setArticles()
    }

    /**
     * Copies each article reference into a new ArrayList before handing it to the ViewModel.
     */
    private fun setArticles(){
        val articleList = ArrayList<Article>()
        articles.forEach {
            articleList.add(it)
        }
        viewModel.setArticles(articleList)
    }

    /**
     * Posts a map with the single key "articleId". The local flag is set and the grid redrawn only
     * when the call succeeds with a non-null response.
     */
    private fun markArticleComplete(article: Article){
        val data = HashMap<String, Any>()
        data["articleId"] = article.id
        NetworkingUtils.commonApiHelper(
            ApiService.create().markArticleComplete(data)
        ){success, response ->
            if(success && response != null){
                article.isCompleted = true
                articleListAdapter.notifyDataSetChanged()
            }

            // Set whatever the call's outcome was, including failure.
            PrefManager.shouldRefreshDashboard = true
        }
    }

    /**
     * Opens the URL with the light colour scheme, the back-arrow close icon and no title.
     * requireContext throws if the fragment is no longer attached.
     */
    private fun openChromeTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setColorScheme(COLOR_SCHEME_LIGHT)
        customTabsIntent.setCloseButtonIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_back_arrow
            )
        )
        customTabsIntent.setShowTitle(false)
        val toolbarIntent = customTabsIntent.build()
        toolbarIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    /**
     * Inner, so that binding can reach the fragment's openChromeTab, markArticleComplete and
     * requireActivity.
     */
    inner class ArticleListAdapter : RecyclerView.Adapter<ArticleListAdapter.ItemViewHolder>() {
        var articles: ArrayList<Article> = arrayListOf()

        inner class ItemViewHolder(val binding: ReadItemListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding =
                ReadItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return articles.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val binding = holder.binding
            val article = articles[position]
            binding.tvArticleTitle.text = article.title

            val tvStatus = binding.tvStatus
            // The label and its background are chosen together: an incomplete article shows
            // "Pending" on red, a completed one "Completed" on teal.
            tvStatus.text = if(!article.isCompleted){
                tvStatus.setBackgroundColor(tvStatus.context.fetchColor(R.color.colorRed100))
                "Pending"
            }else{
                tvStatus.setBackgroundColor(tvStatus.context.fetchColor(R.color.colorTeal100))
                "Completed"
            }

            // The placeholder is shown while the banner loads.
            val requestOptions = RequestOptions().placeholder(R.drawable.ic_homefirst)

            Glide.with(requireActivity()).setDefaultRequestOptions(requestOptions).load(Uri.parse(article.bannerUrl)).into(binding.ivArticleImage)

            binding.readItemContainer.setOnClickListener {
                openChromeTab(article.articleUrl)
                // Runs on the main thread 500 ms after the tab is launched, so opening an article
                // is enough to report it complete.
                Handler(Looper.getMainLooper()).postDelayed({
                    markArticleComplete(article)
                }, 500)
                AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_LEARN_ITEM)
            }
        }
    }

    /**
     * Another screen must set its result under REQUEST_KEY_READ, with the Article parcelled under
     * DATA_KEY_ARTICLE, for the listener in onViewCreated to see it.
     */
    companion object{
        const val REQUEST_KEY_READ = "REQUEST_KEY_READ"
        const val DATA_KEY_ARTICLE = "ARTICLE"
    }
}
