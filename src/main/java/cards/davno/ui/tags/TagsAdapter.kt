/*
 * Wraps a subclass's list of basic items with an optional header row at position 0 and an optional
 * footer row at the last position, both shown only while the tag collection is non-empty. Each
 * position is sorted into header, footer or basic item; basic view types are shifted by
 * TYPE_ADAPTER_OFFSET going out and shifted back when holders are created, and basic positions
 * have the header removed before binding. Header and footer clicks go to selectTag or
 * clearSelectedTag. Those update the shared selectedTag, which decides what the header and footer
 * show, then call the subclass hook and the external listener.
 */
package cards.davno.ui.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.domain.model.Tag
import timber.log.Timber

abstract class TagsAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Reserved at the bottom of the Int range so they stay clear of typical basic view types
         * once those are offset.
         */
        const val TYPE_HEADER = Int.MIN_VALUE
        const val TYPE_FOOTER = Int.MIN_VALUE + 1

        private const val TYPE_ADAPTER_OFFSET = 2
    }

    /*** Tag listener */

    var onSelectedTagChangeListener: ((Tag?) -> Unit)? = null

    /*** Tags management */

    protected var selectedTag: Tag? = null
        private set
    private var isHeaderEnabled = true
    private var isFooterEnabled = true

    private var tags: Collection<Tag> = listOf()


    fun setTags(tags: Collection<Tag>) {
        this.tags = tags
        // Header and footer are both turned off for an empty collection, so getItemCount then
        // equals basicItemCount.
        this.isHeaderEnabled = tags.isNotEmpty()
        this.isFooterEnabled = tags.isNotEmpty()
    }

    /*** ViewHolder & Views */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> onCreateHeaderViewHolder(parent, viewType)
            TYPE_FOOTER -> onCreateFooterViewHolder(parent, viewType)
            else -> onCreateBasicItemViewHolder(parent, viewType - TYPE_ADAPTER_OFFSET)
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_tags_header, parent, false)
        val holder = HeaderHolder(itemView)
        // A tag tapped in the header becomes the selection through the same path as a programmatic
        // selectTag call.
        holder.onTagClickListener = { selectTag(it) }
        return holder
    }

    private fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_tags_footer, parent, false)
        val holder = FooterHolder(itemView)
        holder.onTagClickListener = { selectTag(it) }
        holder.onBackTagClickListener = { clearSelectedTag() }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> onBindHeaderView(holder, position)
            TYPE_FOOTER -> onBindFooterView(holder, position)
            else -> {
                // Unchecked cast that relies on every non-header, non-footer holder having come
                // from onCreateBasicItemViewHolder.
                val viewHolder = holder as T
                onBindBasicItemView(viewHolder, position - if (isHeaderEnabled) 1 else 0)
            }
        }
    }

    private fun onBindHeaderView(holder: RecyclerView.ViewHolder, position: Int) {
        val headerHolder: HeaderHolder = holder as HeaderHolder
        if (isTagSelected())
            // With a selection the header shows only that tag's title; without one it lists every
            // tag.
            headerHolder.showTagTitle(selectedTag!!)
        else
            headerHolder.showTags(tags)
    }

    private fun onBindFooterView(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.tag("TagAdapter").d("onBindFooterView")
        val footerHolder: FooterHolder = holder as FooterHolder
        if (isTagSelected())
            footerHolder.showTags(tags, selectedTag!!)
        else
            footerHolder.hideTags()
    }

    override fun getItemCount(): Int {
        // Example: 5 basic items with tags present gives 7 rows, and gives 5 when the tag
        // collection is empty.
        var itemCount = basicItemCount
        if (isHeaderEnabled) itemCount++
        if (isFooterEnabled) itemCount++
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderEnabled && position == 0 -> TYPE_HEADER
            // With the header and footer on and 3 basic items, itemCount is 5, so position 4 is
            // the footer and positions 1 to 3 are basic items 0 to 2.
            isFooterEnabled && position == itemCount - 1 -> TYPE_FOOTER
            else -> {
                // The basic item index, as onBindViewHolder maps it: with the header shown,
                // position 1 is item 0.
                val basicPosition = position - if (isHeaderEnabled) 1 else 0
                // Guards the addition below against Int overflow; a basic type of 0 becomes 2 here
                // and is turned back into 0 by onCreateViewHolder.
                check(getBasicItemType(basicPosition) < (Integer.MAX_VALUE - TYPE_ADAPTER_OFFSET)) { "TagsAdapter offsets your BasicItemType by $TYPE_ADAPTER_OFFSET." }
                getBasicItemType(basicPosition) + TYPE_ADAPTER_OFFSET
            }
        }
    }

    /*** Tag Selection */

    fun isTagSelected(): Boolean = selectedTag != null

    fun selectTag(tag: Tag) {
        // Choosing a tag with the current selection's id returns early, so neither the hook nor
        // the listener fires twice.
        if (this.selectedTag != null && this.selectedTag!!.id == tag.id) return

        // The field is set before the hook and listener run, so both already see the new
        // selection.
        this.selectedTag = tag
        onTagSelected(tag)
        onSelectedTagChangeListener?.invoke(tag)
    }

    fun clearSelectedTag() {
        // Runs the hook and notifies the listener with null even when nothing was selected.
        this.selectedTag = null
        onClearSelectedTag()
        onSelectedTagChangeListener?.invoke(null)
    }

    /*** Abstract Section */

    abstract fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): T
    abstract fun onBindBasicItemView(holder: T, position: Int)

    abstract val basicItemCount: Int

    abstract fun getBasicItemType(position: Int): Int

    protected abstract fun onClearSelectedTag()
    protected abstract fun onTagSelected(tag: Tag)
}
