/*
 * With these defaults, a fragment gets no toolbar setup and no up arrow unless it overrides them.
 */
package cards.davno.ui.base

import androidx.appcompat.widget.Toolbar

interface ToolbarOwner {
    fun getToolbar(): Toolbar? = null

    fun homeAsUpEnabled(): Boolean = false
}
