package cards.davno.ui.text_overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.ui.text_overlay.click.ClickDetector
import cards.davno.ui.text_overlay.click.ClickedViewFinder

/**
 * Draws the user's text over a postcard where the card's text properties place it, scaled from
 * the original image to this view. A tap on the text opens the text change when that is enabled,
 * otherwise it shows the change-text and close buttons around it.
 */
class TextOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val textDrawer = TextDrawer(context)
    private val buttonsDrawer = ButtonsDrawer(context).apply { setTextViewLocation(textDrawer.textLocation) }
    private val clickDetector = ClickDetector()
    private val clickedViewFinder = ClickedViewFinder { onViewClicked(it) }
    private val initializer = DrawingOptionsInitializer(context) {
        drawingOptions = it
        textDrawer.setDrawingOptions(it)
        invalidate()
    }

    private var onTextChangeClickListener: (() -> Unit)? = null
    private var isTextChangeOnClickEnabled = true
    private var areButtonsShown = false

    var drawingOptions: DrawingOptions? = null
        private set

    var textOverlayProperties: TextOverlayProperties? = null
        set(value) {
            field = value
            value?.let { initializer.setTextOverlayProperties(it) }
        }

    var text: CharSequence = ""
        set(value) {
            field = value
            initializer.setText(value)
        }

    init {
        // The buttons sit over the text, so they are added first to win a tap on both.
        clickedViewFinder.addView(ID_CHANGE_TEXT, buttonsDrawer.changeTextButtonLocation)
        clickedViewFinder.addView(ID_CLOSE, buttonsDrawer.closeButtonLocation)
        clickedViewFinder.addView(ID_TEXT, textDrawer.textLocation)
        showButtons(false)
    }

    fun setText(@StringRes resId: Int) {
        text = context.getText(resId)
    }

    fun setOnTextChangeClickListener(listener: () -> Unit) {
        onTextChangeClickListener = listener
    }

    fun setUnderlineVisibility(isVisible: Boolean) {
        textDrawer.isUnderlineEnabled = isVisible
        invalidate()
    }

    fun setTextChangeOnClickEnabled(isEnabled: Boolean) {
        isTextChangeOnClickEnabled = isEnabled
        if (isEnabled) showButtons(false)
    }

    /**
     * The size of the card image the text properties were made for.
     */
    fun setOriginCanvasSize(width: Int, height: Int) {
        initializer.setOriginCanvasSize(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initializer.setViewSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textDrawer.draw(canvas)
        if (areButtonsShown) buttonsDrawer.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> clickDetector.onActionDown(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                clickDetector.onActionUp(event.x, event.y)
                if (clickDetector.isClick) clickedViewFinder.findClickedView(clickDetector.clickData)
            }
        }
        return true
    }

    private fun onViewClicked(id: Int) {
        when {
            id == ID_CLOSE -> showButtons(false)
            id == ID_CHANGE_TEXT || isTextChangeOnClickEnabled -> {
                showButtons(false)
                onTextChangeClickListener?.invoke()
            }
            else -> showButtons(true)
        }
    }

    private fun showButtons(isShown: Boolean) {
        areButtonsShown = isShown
        clickedViewFinder.setViewClickEnabled(ID_CHANGE_TEXT, isShown)
        clickedViewFinder.setViewClickEnabled(ID_CLOSE, isShown)
        invalidate()
    }

    private companion object {
        const val ID_TEXT = 1
        const val ID_CHANGE_TEXT = 2
        const val ID_CLOSE = 3
    }
}
