/*
 * Keeps the application context so toasts can be shown from anywhere once init has run.
 * Resource-id messages are resolved to text or passed to Toast.makeText, and the one-argument
 * forms choose the duration themselves.
 */
package cards.davno.app

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

object AppToast {
    /**
     * Set only by init; any show call made before init throws, because this lateinit property is
     * still uninitialized.
     */
    private lateinit var context: Context

    fun init(application: Application) {
        context = application.applicationContext
    }

    /**
     * Show Toast
     */
    fun show(msg: String) {
        // Texts longer than 40 characters get the long duration: a 41-character text shows long, a
        // 40-character one short.
        show(
            msg,
            if (msg.length > 40) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )
    }

    /**
     * Show Toast
     */
    fun show(msg: String, @Duration duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    /**
     * Show Toast
     */
    fun show(msg: Int) {
        // The resource is resolved to a string first, so the 40-character rule applies to it.
        show(context.getString(msg))
    }

    /**
     * Show Toast
     */
    fun show(msg: Int, @Duration duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    /**
     * Lint limits duration arguments to these two constants; with source retention there is no
     * runtime check.
     */
    @IntDef(value = [Toast.LENGTH_LONG, Toast.LENGTH_SHORT])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Duration
}
