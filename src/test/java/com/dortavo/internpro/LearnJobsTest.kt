// Jobs 30, 31 and 32 of shared/notes/JOBS.md: Learn categories, reading an article, the article detail.
package com.dortavo.internpro

import android.app.Activity
import androidx.activity.ComponentActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.internpro.modules.intern.ui.learn.InternLearnFragmentArgs
import com.dortavo.internpro.modules.intern.ui.learn.LearnDetailsFragmentArgs
import com.dortavo.internpro.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Walks the intern through Learn: categories on the home card, the article grid per category, and
 * the article detail. Links the app opens are read from Robolectric's queue of started activities.
 */
class LearnJobsTest : AppTest() {
    private fun nav(a: Activity) = ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private fun at(a: Activity, dest: Int) = waitUntil(a.resources.getResourceEntryName(dest)) { nav(a).currentDestination?.id == dest }
    /**
     * Advances the main looper's clock by ms and runs every task that falls due, including delayed
     * posts.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun back(a: Activity) { (a as ComponentActivity).onBackPressedDispatcher.onBackPressed(); idle() }

    /** The last link the app opened since the previous call. */
    private fun viewed(): String? {
        // Each nextStartedActivity call removes one intent from the queue, so this drains it and
        // keeps the data of the last ACTION_VIEW. Other intents are skipped, and null is returned
        // when no view intent was started.
        var url: String? = null
        while (true) { val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return url; if (i.action == Intent.ACTION_VIEW) url = i.dataString }
    }

    /** Signs in, waits for the home counts and opens Learn; returns the articles-read count the home showed. */
    private fun openLearn(a: Activity): Int {
        at(a, R.id.navigation_home)
        // The refresh flag is cleared once the home counts have arrived, so the count read next is
        // the server's and not a placeholder; toInt throws on a blank text.
        waitUntil("home counts") { !PrefManager.shouldRefreshDashboard }
        val read = a.findViewById<TextView>(R.id.tvLearningProgress).text.toString().toInt()
        a.findViewById<View>(R.id.cardLearn).performClick()
        // Waits until the category list has drawn the "Loans" category before returning.
        waitUntil("categories") { "Loans" in visibleTexts(a.window.decorView) }
        return read
    }
    /**
     * Searches only the rows currently drawn in the grid; first throws NoSuchElementException if
     * no drawn row holds the title.
     */
    private fun card(a: Activity, title: String): List<String> = a.findViewById<RecyclerView>(R.id.rvReadList).let { rv ->
        (0 until rv.childCount).map { visibleTexts(rv.getChildAt(it)) }.first { title in it } }

    @Test
    fun learnGroupsTheArticlesByCategoryAndOpensOne() {
        val a = signInIntern()
        openLearn(a)
        val texts = visibleTexts(a.findViewById(R.id.rvArticleCategoryList))
        // Each category shows its name followed by its article count as "n Items", in this order.
        assertEquals(listOf("Loans", "2 Items", "Compliance", "1 Items", "Sales", "2 Items"), texts)
        clickText(a.window.decorView, "Sales")
        at(a, R.id.navigation_learn)
        val grid = visibleTexts(a.findViewById(R.id.rvReadList))
        assertTrue(grid.toString(), grid.containsAll(listOf("Meeting a customer", "Handling objections")))
        // The Sales grid holds only its own two articles, not one from Loans.
        assertFalse("EMI explained" in grid)
    }

    @Test
    fun readingAnArticleOpensItAndCountsItOnTheServer() {
        val a = signInIntern()
        val read = openLearn(a)
        clickText(a.window.decorView, "Sales")
        at(a, R.id.navigation_learn)
        // Uses the first of the two Sales articles still marked Pending; the test fails if both
        // are already completed.
        val pending = listOf("Meeting a customer", "Handling objections").first { "Pending" in card(a, it) }
        clickText(a.findViewById(R.id.rvReadList), pending)
        // Opening an article starts an ACTION_VIEW intent with the article's link.
        assertTrue(viewed()!!.startsWith("https://en.wikipedia.org/wiki/"))
        // Runs the app's delayed work before polling for the card to turn Completed.
        later(500)
        waitUntil("completed") { "Completed" in card(a, pending) }

        // Opening a completed article again opens it and counts nothing more.
        clickText(a.findViewById(R.id.rvReadList), pending)
        later(500)
        // A second open still starts a view intent, and the card stays Completed.
        assertTrue(viewed() != null && "Completed" in card(a, pending))
        // Two backs lead from the grid to the categories and then to home.
        back(a); back(a)
        at(a, R.id.navigation_home)
        // The home count must be exactly one higher, for example 2 becoming 3, so the second open
        // counted nothing.
        waitUntil("the new count") { a.findViewById<TextView>(R.id.tvLearningProgress).text == "${read + 1}" }
    }

    @Test
    fun theArticleDetailShowsAnArticleAndItsButtonMarksItComplete() {
        val a = signInIntern()
        openLearn(a)
        clickText(a.window.decorView, "Loans")
        at(a, R.id.navigation_learn)
        // The grid's destination receives its articles as a navigation argument; they are read
        // back from the current back stack entry.
        val articles = InternLearnFragmentArgs.fromBundle(nav(a).currentBackStackEntry!!.arguments!!).articles
        val article = articles.first { it.title == "EMI explained" }
        // Nothing in the app navigates to the detail; it is opened through the graph with its argument.
        nav(a).navigate(R.id.learnDetailsFragment, LearnDetailsFragmentArgs.Builder(article).build().toBundle())
        at(a, R.id.learnDetailsFragment)
        assertTrue(visibleTexts(a.window.decorView).containsAll(listOf("EMI explained", "How instalments are worked out", "4 minutes")))
        // For an article not yet read, bView goes back to the grid, opens the link and marks the
        // article complete.
        a.findViewById<View>(R.id.bView).performClick()
        at(a, R.id.navigation_learn)
        assertEquals("https://en.wikipedia.org/wiki/Equated_monthly_installment", viewed())
        waitUntil("completed in the grid") { "Completed" in card(a, "EMI explained") }

        // A completed article goes straight back and opens.
        nav(a).navigate(R.id.learnDetailsFragment, LearnDetailsFragmentArgs.Builder(articles.first { it.title == "What is a home loan?" }).build().toBundle())
        at(a, R.id.learnDetailsFragment)
        // Pressing the button on an already completed article also returns to the grid and opens
        // that article's link.
        a.findViewById<View>(R.id.bView).performClick()
        at(a, R.id.navigation_learn)
        assertEquals("https://en.wikipedia.org/wiki/Mortgage_loan", viewed())
    }
}
