package com.dortavo.internpro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.internpro.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Base of the job tests: the replacement server on this machine, and the app started as the host starts it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** One server per test JVM; the app's ApiClient is pointed at it by the internpro.server setting. */
        val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty("internpro.server", it.url()) }
        }

        init {
            // On a device Retrofit sees the Dalvik VM and answers on the main thread; the host does the same.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    init {
        server
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    fun waitUntil(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls).setup().also { idle() }

    /** The texts a person sees: every shown TextView (buttons and fields included) under [root]. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is TextView && v.text.isBlank() && !v.hint.isNullOrBlank()) out += v.hint.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun title(activity: Activity): String? = (activity as AppCompatActivity).supportActionBar?.title?.toString()
}
