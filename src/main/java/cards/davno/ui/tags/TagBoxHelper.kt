/*
 * Builds and manages clickable tag chips inside a FlexboxLayout. Each fill call appends one
 * TagView per tag, optionally led by a back tag, with margins taken from dimension resources.
 * Filling never clears the box, so callers check the child count or call clearTagBox first. The
 * selection methods walk the box's children and change each TagView's checked look.
 * tagClickListener must be set before filling, because it is copied into each chip when the chip
 * is created.
 */
package cards.davno.ui.tags

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import cards.davno.R
import cards.davno.domain.model.Tag
import com.google.android.flexbox.FlexboxLayout

class TagBoxHelper(
    private val tagBox: FlexboxLayout
) {
    private val hMargin = tagBox.resources.getDimensionPixelSize(R.dimen.tag_view_h_margin)
    private val vMargin = tagBox.resources.getDimensionPixelSize(R.dimen.tag_view_v_margin)
    /**
     * The back tag is told apart by BACK_TAG_ID, and its title comes from a string resource.
     */
    private val backTag = Tag(BACK_TAG_ID, tagBox.resources.getString(R.string.back_tag))

    fun clearTagBox() {
        tagBox.removeAllViews()
    }

    fun fillTagBox(tags: Collection<Tag>) {
        fillTagBox(tags, false)
    }

    fun fillTagBox(tags: Collection<Tag>, addBackTag: Boolean) {
        if (addBackTag) {
            addTag(backTag)
        }
        for (tag in tags) {
            addTag(tag)
        }
    }

    fun fillTagBoxWithSelecting(tags: Collection<Tag>) {
        fillTagBoxWithSelecting(tags, false)
    }

    /**
     * Every data tag is added checked, and the back tag, if added, stays unchecked.
     */
    fun fillTagBoxWithSelecting(tags: Collection<Tag>, addBackTag: Boolean) {
        if (addBackTag) {
            addTag(backTag)
        }
        for (tag in tags) {
            addTag(tag, true)
        }
    }

    private fun addTag(tag: Tag) {
        addTag(tag, false)
    }


    private fun addTag(tag: Tag, isSelected: Boolean) {
        val view = TagView(tag, tagBox.context).apply {
            setChecked(isSelected)
            // This copies the current value, so later changes to tagClickListener don't reach
            // chips that already exist.
            onTagClickListener = tagClickListener
        }
        val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            setMargins(hMargin, vMargin, hMargin, vMargin)
        }
        tagBox.addView(view, params)
    }

    fun makeTagSelected(selectedTag: Tag?) {
        // Example: if the selected id is 5, only the chip with id 5 is checked and the others are
        // unchecked. Null unchecks all chips. Children that aren't TagView are skipped.
        for (i in 0 until tagBox.childCount) {
            (tagBox.getChildAt(i) as? TagView)?.let { tagView ->
                tagView.setChecked(selectedTag != null && tagView.tag.id == selectedTag.id)
            }
        }
    }

    fun clearSelectedTags() {
        for (i in 0 until tagBox.childCount) {
            (tagBox.getChildAt(i) as? TagView)?.setChecked(false)
        }
    }

    fun isBackTag(tag: Tag) : Boolean {
        // Matching is by id alone, so any tag whose id is Int.MIN_VALUE is treated as the back
        // tag.
        return tag.id == TagBoxHelper.BACK_TAG_ID
    }

    var tagClickListener: ((Tag) -> Unit)? = null

    companion object {
        /**
         * Int.MIN_VALUE is the id that marks the back tag.
         */
        const val BACK_TAG_ID: Int = Int.MIN_VALUE
    }
}
