package cards.davno.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cards.davno.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the launcher MainActivity with ThisApp, lets it load from the server the
 * setting cards.davno.serverUrl names, and prints the visible texts of the screen, top to bottom.
 * Run by build/start.sh, not by the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On timeout the loop just ends, and whatever is shown is printed.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView?>(cards.davno.R.id.rvCards)
            // The loop also stops on the error screen, so an unreachable server still prints a
            // screen.
            if (activity.layout.errorGroup.isShown || (list?.childCount ?: 0) > 0) break
            Thread.sleep(100)
        }
        // A last idle runs work posted after the break.
        shadowOf(Looper.getMainLooper()).idle()
        println("---- screen ----")
        // Sorting by y, then x, gives reading order: a text at (0, 40) prints before one at (200,
        // 40) and after one at (300, 10).
        texts(activity.window.decorView).sortedWith(compareBy({ it.first }, { it.second })).forEach { println(it.third) }
        println("----------------")
    }

    private fun texts(view: View): List<Triple<Int, Int, String>> {
        // A hidden view hides its whole subtree.
        if (!view.isShown) return emptyList()
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        return when {
            // Blank texts are skipped.
            view is TextView && view.text.isNotBlank() -> listOf(Triple(location[1], location[0], view.text.toString()))
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
