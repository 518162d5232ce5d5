package cards.davno.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text to at most maxLines lines: whatever follows the last allowed line break is cut.
 */
class LimitedLinesWatcher(private val editText: EditText, private val maxLines: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        var breaks = 0
        // The cut is at the maxLines-th line break. For maxLines 2, "a\nb\nc" cuts at index 3 and
        // leaves "a\nb". With maxLines 0 or less, nothing is ever cut.
        val cut = s.indexOfFirst { it == '\n' && ++breaks == maxLines }
        if (cut >= 0) {
            // Deleting calls this watcher again, but the text now has fewer breaks, so nothing
            // more is cut.
            s.delete(cut, s.length)
            editText.setSelection(s.length)
        }
    }
}
