package com.dortavo.internpro

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: MyApplication, then the launcher MainActivity; with no stored session InitialFragment
 * routes to the login screen. Also the README's start command: prints the screen reached and saves a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun appStartsOnTheLoginScreen() {
        val activity = start(MainActivity::class.java).get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        waitUntil("login screen") { nav.currentDestination?.id == R.id.loginFragment }
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Email", "Password", "Login")))
        assertEquals(true, activity.findViewById<android.view.View>(R.id.tnlEmailId).isShown)

        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText("title: ${title(activity)}\n" + texts.joinToString("\n") + "\n")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
