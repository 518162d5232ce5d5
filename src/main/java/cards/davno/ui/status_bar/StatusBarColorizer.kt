/*
 * Tints an activity's status bar and picks dark or light status-bar icons to match. On API 23 and
 * up, the requested color is applied, and its perceived brightness decides whether the
 * light-status-bar flag is set. On API 21–22 a fixed dark gray is applied whatever color was
 * passed. Below API 21 nothing is changed.
 */
package cards.davno.ui.status_bar

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

class StatusBarColorizer(
    private val activity: Activity
) {
    fun colorize(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarBackground(color)
            setupStatusBarTextColor(isColorLight(color))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarBackground(Color.DKGRAY)
        }
    }

    private fun setStatusBarBackground(@ColorInt color: Int) {
        val window = activity.window
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    // Darkness derived from the perceived luminance of the color
    private fun isColorLight(@ColorInt color: Int): Boolean {
        // Weighted luminance, inverted. White (255,255,255) gives 0.0, so it counts as light. Pure
        // red gives 1 - 0.299 = 0.701, so it counts as dark. Gray 128 gives about 0.498, which
        // just counts as light.
        val darkness = 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0
        return darkness < 0.5
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun setupStatusBarTextColor(lightStatusBar: Boolean) {
        val window = activity.window
        // Read-modify-write, so the other system UI flags on the decor view are kept and only the
        // light-status-bar bit changes.
        var flags = window.decorView.systemUiVisibility
        flags = if (lightStatusBar) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }
}
