/*
 * Follows the start-up chain from SplashActivity, building each activity from the intent its
 * predecessor started, until one starts nothing. It then prints that screen's visible texts and
 * renders its view tree into a 1280 by 720 PNG. NATIVE graphics mode makes the draw call produce
 * actual pixels.
 */
package com.pellenex.amazertvapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app from its launcher activity in its host, against the backend already running at ApiAdapter's
 * address (README: `mvn -B test -Dtest=AppStart`), follows the screens it opens, prints where it lands and saves
 * a picture of that screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Picasso needs its context before any screen loads images.
        AppTest.startPicasso()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by three seconds, so delayed work posted by the splash
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            // Each activity is built with the intent that started it, so its extras reach
            // onCreate.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("Landed on ${activity.javaClass.simpleName}; it shows: " + texts(root).joinToString(" | "))
        // The window has no size of its own here, so it is measured and laid out at exactly 1280
        // by 720 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val picture = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/app-start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/app-start.png")
    }

    /**
     * Depth-first: a hidden view drops its whole subtree, and blank texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
