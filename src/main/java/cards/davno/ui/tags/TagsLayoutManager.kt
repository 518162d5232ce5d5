/*
 * Grid layout manager whose span lookup gives a full row to items whose view type matches the
 * configured header or footer type, and a single span to all other items. The lookup reads view
 * types from the adapter handed to setAdapter, which is stored apart from the adapter the
 * RecyclerView holds. Until setAdapter is called, or while neither type is set, every item spans
 * 1.
 */
package cards.davno.ui.tags

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TagsLayoutManager : GridLayoutManager {

    private var headerViewType = 0
    /**
     * Tracks whether a header type was set at all, since the default 0 is itself a valid view type
     * and would otherwise match ordinary items.
     */
    private var headerViewTypeSpecified = false

    private var footerViewType = 0
    private var footerViewTypeSpecified = false

    private var currentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        prepare(context)
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {
        prepare(context)
    }

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(
        context,
        spanCount,
        orientation,
        reverseLayout
    ) {
        prepare(context)
    }

    fun setHeaderViewType(headerViewType: Int) {
        this.headerViewType = headerViewType
        headerViewTypeSpecified = true
    }

    fun setFooterViewType(footerViewType: Int) {
        this.footerViewType = footerViewType
        footerViewTypeSpecified = true
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        currentAdapter = adapter
    }

    private fun prepare(context: Context) {
        // Installed by every constructor, so the full-row rule applies whichever constructor is
        // used.
        spanSizeLookup = CustomSpanSizeLookup()
    }

    private inner class CustomSpanSizeLookup : SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            if (currentAdapter != null) {
                val itemViewType = currentAdapter!!.getItemViewType(position)
                if (headerViewTypeSpecified && itemViewType == headerViewType) {
                    // With a span count of 3, the header takes all 3 columns and so fills its own
                    // row.
                    return getSpanCount()
                } else if (footerViewTypeSpecified && itemViewType == footerViewType) {
                    return getSpanCount()
                }
            }
            return 1
        }
    }
}
