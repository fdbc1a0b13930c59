/*
 * Lists article categories for the intern learn section and opens the articles of a tapped
 * category. Once the view exists, initializeView attaches an empty adapter, and getArticles
 * fetches all articles, groups them by category into categoryWiseArticle and hands the category
 * names to the adapter, whose rows read their counts back from that map. A tap copies that
 * category's articles into the shared articleList, navigates with it as the argument and logs an
 * analytics event. The bottom navigation is hidden on each resume and shown again on destroy.
 */
package com.dortavo.internpro.modules.intern.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.internpro.databinding.ArticleCategoryListItemBinding
import com.dortavo.internpro.databinding.FragmentLearnCategoryBinding
import com.dortavo.internpro.models.Article
import com.dortavo.internpro.models.ArticleList
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.DialogHelper
import com.dortavo.internpro.utils.OOPS
import com.dortavo.internpro.utils.isPositiveButtonClicked
import com.dortavo.internpro.viewmodel.InternLearnViewModel
import org.json.JSONObject

class LearnCategoryFragment : Fragment() {

    private var _binding: FragmentLearnCategoryBinding? = null
    private lateinit var articleCategoryListAdapter: ArticleCategoryListAdapter

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!
    private lateinit var viewModel: InternLearnViewModel
    /**
     * Category names in the order the adapter shows them; after a successful fetch it is always
     * the key set of categoryWiseArticle.
     */
    private var categoryList = listOf<String>()
    /**
     * Maps each category name to its articles; every successful fetch replaces it whole.
     */
    private var categoryWiseArticle = hashMapOf<String, MutableList<Article>>()
    /**
     * One instance reused for every tap: it is cleared and refilled with the tapped category's
     * articles before being passed to navigation.
     */
    private val articleList = ArticleList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[InternLearnViewModel::class.java]

        _binding = FragmentLearnCategoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        (activity as InternMainActivity).setBottomNavigationVisibility(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        binding.rvArticleCategoryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            articleCategoryListAdapter = ArticleCategoryListAdapter()
            adapter = articleCategoryListAdapter
            articleCategoryListAdapter.notifyDataSetChanged()
        }

        getArticles()
    }

    /**
     * Shows a loader and requests all articles. On failure it shows a non-cancelable dialog whose
     * Retry calls this method again, so the user can keep retrying until the request succeeds.
     */
    fun getArticles() {
        DefaultLoader.show(requireActivity())
        NetworkingUtils.commonApiHelper(
            ApiService.create().getArticles()
        ) { b: Boolean, jsonObject: JSONObject? ->
            DefaultLoader.hide()
            if (!b || jsonObject == null) {
                DialogHelper(requireContext()).addTitle(OOPS).addMessage(
                    DEFAULT_ERROR_MESSAGE
                ).setCancelable(false).addPositiveButton("Retry").addClickListener {
                    if (it.isPositiveButtonClicked())
                        getArticles()
                }.show()
            } else {
                // The response must hold an "articles" array; each element is turned back into a
                // JSON string and parsed by Gson into an Article.
                val jsonArray = jsonObject.getJSONArray("articles")
                val list: ArrayList<Article> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    list.add(Gson().fromJson(jsonArray.getJSONObject(i).toString(), Article::class.java))
                }
                // groupBy keeps keys in order of first appearance: categories A, B, A give
                // categoryList [A, B] with counts 2 and 1. The cast relies on groupBy returning a
                // LinkedHashMap, which is a HashMap subclass.
                list.groupBy {
                    it.category
                }.let {
                    categoryWiseArticle = it as HashMap<String, MutableList<Article>>
                }
                categoryList = categoryWiseArticle.keys.toList()
                articleCategoryListAdapter.dataList = categoryList
                articleCategoryListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rows show a category name and its article count; dataList must be assigned before
     * notifyDataSetChanged so getItemCount matches the new data.
     */
    private inner class ArticleCategoryListAdapter :
        RecyclerView.Adapter<ArticleCategoryListAdapter.ItemViewHolder>() {

        var dataList: List<String> = listOf()

        inner class ItemViewHolder(val binding: ArticleCategoryListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ArticleCategoryListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = dataList[position]
            // Never null here, since dataList is taken from the keys of this same map.
            val list = categoryWiseArticle[item]!!
            holder.binding.apply {
                tvArticleCategory.text = item
                tvArticleCount.text = "${list.size} Items"
                categoryContainer.setOnClickListener {
                    // Emptying the shared articleList first leaves only this category's articles
                    // in the navigation argument, with none left over from an earlier tap.
                    articleList.clear()
                    for (article in list) {
                        articleList.add(article)
                    }
                    findNavController()
                        .navigate(LearnCategoryFragmentDirections.actionLearnCategoryFragmentToNavigationLearn(articleList))
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_LEARN_LIST)
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }
}
