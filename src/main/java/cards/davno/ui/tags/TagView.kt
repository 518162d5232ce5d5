/*
 * Shows one tag's title as an underlined chip, with selected and unselected colors and backgrounds
 * loaded from resources. Every constructor stores the tag and styles the view through init, and
 * the chip starts unselected. setChecked then switches between the two looks using the resources
 * prepare loaded. The view is its own click listener and passes its tag to onTagClickListener.
 * getTag is overridden to return this Tag instead of View's own tag object.
 */
package cards.davno.ui.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import cards.davno.R
import cards.davno.domain.model.Tag

class TagView : AppCompatTextView, View.OnClickListener {
    var onTagClickListener: ((Tag) -> Unit)? = null

    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            setTextColor(selectedTextColor)
            background = selectedBg
        } else {
            setTextColor(unselectedTextColor)
            background = unselectedBg
        }
    }

    /**
     * Set to Tag(-1, "") here, then replaced by init in every constructor. Values stored with
     * View.setTag are never returned by the overridden getTag.
     */
    private var tag: Tag = Tag(-1, "")

    private var selectedBg: Drawable? = null
    private var unselectedBg: Drawable? = null
    private var selectedTextColor: ColorStateList? = null
    private var unselectedTextColor: ColorStateList? = null

    constructor(tag: Tag, context: Context) : super(context) {
        init(tag)
    }

    constructor(tag: Tag, context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(tag)
    }

    constructor(tag: Tag, context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(tag)
    }

    private fun init(tag: Tag) {
        this.tag = tag
        // Resources and styling are loaded before the text is set. They come from the view's own
        // context, not from the constructor argument.
        prepare(context)
        text = tag.title
    }

    private fun prepare(context: Context) {
        selectedBg = AppCompatResources.getDrawable(context, R.drawable.selected_tag_bg)
        unselectedBg = AppCompatResources.getDrawable(context, R.drawable.unselected_tag_bg)
        selectedTextColor = AppCompatResources.getColorStateList(context, R.color.selected_tag_text_color)
        unselectedTextColor = AppCompatResources.getColorStateList(context, R.color.unselected_tag_text_color)
        val res = context.resources
        val textSize = res.getDimension(R.dimen.tag_text_size)
        val padding = res.getDimensionPixelSize(R.dimen.tag_view_padding)
        // getDimension already returns pixels, so the size is set in px to avoid scaling it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setPadding(padding, padding, padding, padding)
        setTextColor(unselectedTextColor)
        background = unselectedBg
        // OR keeps the existing paint flags and adds the underline.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setOnClickListener(this)
    }

    /**
     * The return type narrows View.getTag, so TagBoxHelper reads tag.id without a cast.
     */
    override fun getTag(): Tag {
        return tag
    }

    override fun onClick(v: View) {
        onTagClickListener?.invoke(tag)
    }
}
