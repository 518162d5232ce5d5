/*
 * Attaches LimitedLinesWatcher with a limit of two lines to a real EditText and checks that text
 * past the second line is cut while the cursor ends at the end of the text.
 */
package cards.davno.utils

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LimitedLinesWatcherTest {

    @Test
    fun textPastTheLastAllowedLineIsCut() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.addTextChangedListener(LimitedLinesWatcher(editText, 2))

        editText.setText("С Новым\nгодом")
        assertEquals("С Новым\nгодом", editText.text.toString())

        // Appending a third line leaves the text as before, and the cursor sits at its end.
        editText.append("\nи Рождеством")
        assertEquals("С Новым\nгодом", editText.text.toString())
        assertEquals(editText.length(), editText.selectionEnd)
    }
}
