/*
 * A RecyclerView holder for a footer row that shows tag chips, led by a back tag. When hidden, the
 * row collapses to zero height instead of changing visibility. TagBoxHelper sends chip clicks to
 * onTagClick. A click on the back tag unchecks every chip and then calls onBackTagClickListener.
 * Any other tag goes to onTagClickListener.
 */
package cards.davno.ui.tags

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.domain.model.Tag
import com.google.android.flexbox.FlexboxLayout
import timber.log.Timber

class FooterHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val root: ViewGroup = itemView.findViewById(R.id.root)
    private val tagBox: FlexboxLayout = itemView.findViewById(R.id.tagBox)
    /**
     * The listener is set here, before any chip exists, because TagBoxHelper copies it into each
     * chip when the chip is created.
     */
    private val tagBoxHelper: TagBoxHelper = TagBoxHelper(tagBox).apply {
        tagClickListener = { tag ->
            onTagClick(tag)
        }
    }

    fun showTags(tags: Collection<Tag>, selectedTag: Tag?) {
        // The tag box is filled only once
        if (tagBox.childCount == 0) {
            // Passing true puts the back tag ahead of the data tags.
            tagBoxHelper.fillTagBox(tags, true)
        }
        // Runs on every bind, so a new selection replaces the old one, and null unchecks every
        // chip.
        tagBoxHelper.makeTagSelected(selectedTag)
        root.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        Timber.tag("TagAdapter").d("onBindFooterView showTags")
    }

    fun hideTags() {
        // Height 0 hides the row while it keeps its place in the adapter.
        root.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, 0)
        Timber.tag("TagAdapter").d("onBindFooterView hideTags")
    }

    var onBackTagClickListener: (() -> Unit)? = null

    var onTagClickListener: ((Tag) -> Unit)? = null

    private fun onTagClick(tag: Tag) {
        if (tagBoxHelper.isBackTag(tag)) {
            tagBoxHelper.clearSelectedTags()
            onBackTagClickListener?.invoke()
        } else {
            onTagClickListener?.invoke(tag)
        }
    }
}
