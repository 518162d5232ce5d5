/*
 * A holder for a header row. It either shows all tags as chips or, once a tag is chosen, swaps the
 * chip box for a title with that tag's name. Chip clicks go to onTagClickListener unchanged, and
 * no back tag is added here.
 */
package cards.davno.ui.tags

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.domain.model.Tag
import com.google.android.flexbox.FlexboxLayout

class HeaderHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val root: ViewGroup = itemView.findViewById(R.id.root)
    private val tagBox: FlexboxLayout = itemView.findViewById(R.id.tagBox)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    /**
     * The listener is set before filling, because each chip takes a copy of it when it is created.
     */
    private val tagBoxHelper: TagBoxHelper = TagBoxHelper(tagBox).apply {
        tagClickListener = { tag ->
            onTagClick(tag)
        }
    }

    fun showTags(tags: Collection<Tag>) {
        // The tag box is filled only once
        if (tagBox.childCount == 0) {
            tagBoxHelper.fillTagBox(tags)
        }
        // Undoes what showTagTitle did, so the two calls can alternate on a recycled holder.
        tvTitle.visibility = View.GONE
        tagBox.visibility = View.VISIBLE
    }

    fun showTagTitle(selectedTag: Tag?) {
        // If the tag or its title is null, the row keeps whatever it was showing before.
        if (selectedTag != null && selectedTag.title != null) {
            tvTitle.text = selectedTag.title
            tagBox.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
        }
    }

    var onTagClickListener: ((Tag) -> Unit)? = null

    private fun onTagClick(tag: Tag) {
        onTagClickListener?.invoke(tag)
    }
}
