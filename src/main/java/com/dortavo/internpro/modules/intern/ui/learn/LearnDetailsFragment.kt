/*
 * Shows one article passed as a navigation argument and lets the user read it. The button first
 * marks an unread article complete on the server. Once the article is completed, it posts the
 * article under "REQUEST_KEY_READ", navigates up and opens articleUrl in a Custom Tab. A
 * successful mark also sets PrefManager.shouldRefreshDashboard, leaving that flag raised for other
 * screens.
 */
package com.dortavo.internpro.modules.intern.ui.learn

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentLearnDetailsBinding
import com.dortavo.internpro.models.Article
import com.dortavo.internpro.modules.intern.InternMainActivity
import com.dortavo.internpro.networking.ApiService
import com.dortavo.internpro.networking.NetworkingUtils
import com.dortavo.internpro.utils.DEFAULT_ERROR_MESSAGE
import com.dortavo.internpro.utils.DefaultLoader
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.SnackBarHelper
import com.dortavo.internpro.utils.hide
import com.dortavo.internpro.utils.show
import org.json.JSONObject

class LearnDetailsFragment : Fragment() {

    private var _binding: FragmentLearnDetailsBinding? = null
    /**
     * Defaults to an empty Article, which stays in use when the fragment has no arguments.
     */
    private var article: Article = Article()

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearnDetailsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        if (arguments != null) {
            article = LearnDetailsFragmentArgs.fromBundle(requireArguments()).article
        }
        // An already completed article skips the server call and goes straight to returning the
        // result and opening the link; otherwise markArticleComplete does the same after a
        // successful reply.
        binding.bView.setOnClickListener {
            if (!article.isCompleted)
                markArticleComplete()
            else {
                val bundle = Bundle().apply {
                    putParcelable("ARTICLE", article)
                }
                setFragmentResult("REQUEST_KEY_READ", bundle)
                findNavController().navigateUp()
                openChromeTab(article.articleUrl)
            }
        }
        loadArticle()
    }

    private fun loadArticle() {
        Glide.with(requireActivity())
            .load(Uri.parse(article.bannerUrl)).into(binding.ivArticleImage)
        binding.apply {
            tvTitle.text = article.title
            tvDescription.text = article.subTitle
            // If readingTimeInMinutes holds a fraction, toInt drops it: 4.7 would show as "4
            // minutes".
            tvReadingMinutes.text = "${article.readingTimeInMinutes.toInt()} minutes"
        }
    }

    private fun markArticleComplete() {
        // Swapping the button for an animated loader while the request runs keeps the user from
        // sending a second request.
        binding.ivLoader.show()
        binding.bView.hide()
        Glide.with(requireActivity())
            .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loader)).into(binding.ivLoader)
        // The request body holds only the article id, under "articleId".
        val requestObject = hashMapOf(
            "articleId" to article.id
        )
        NetworkingUtils.commonApiHelper(
            ApiService.create().markArticleComplete(requestObject)
        ) { b: Boolean, jsonObject: JSONObject? ->
            DefaultLoader.hide()
            // The reply can arrive after the view is destroyed, when binding would throw, so
            // nothing more is done in that case.
            if (_binding == null) return@commonApiHelper
            binding.ivLoader.hide()
            binding.bView.show()
            if (!b || jsonObject == null) {
                SnackBarHelper(binding.root, DEFAULT_ERROR_MESSAGE).show()
            } else {
                // Setting the flag on the local copy makes the returned bundle carry the completed
                // state to whichever screen receives REQUEST_KEY_READ.
                article.isCompleted = true
                val bundle = Bundle().apply {
                    putParcelable("ARTICLE", article)
                }
                setFragmentResult("REQUEST_KEY_READ", bundle)
                findNavController().navigateUp()
                openChromeTab(article.articleUrl)
                PrefManager.shouldRefreshDashboard = true
            }
        }
    }

    /**
     * Opens url in a Custom Tab with the light color scheme, the back arrow as its close icon and
     * no page title.
     */
    private fun openChromeTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_back_arrow))
        builder.setShowTitle(false)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

}
