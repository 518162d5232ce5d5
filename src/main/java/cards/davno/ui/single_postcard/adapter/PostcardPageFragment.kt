/*
 * Shows one postcard page: it inflates the layout, loads the card image as a GIF or a still
 * bitmap, and lays an editable text overlay over it. A cached file is shown directly. Otherwise a
 * Glide target downloads the card, saves it to cache and hands the saved path back, and the
 * fragment reads the image bounds from that path to size the overlay canvas. Overlay text lives in
 * the injected UserTextKeeper: the dialog writes into it, and its LiveData is observed to refresh
 * the overlay view. On resume the page registers itself with a parent PostcardViewPagerOwner as
 * the current page.
 */
package cards.davno.ui.single_postcard.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cards.davno.R
import cards.davno.databinding.AdapterSwipeImageBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.domain.model.UserTextKeeper
import cards.davno.ui.single_postcard.circular_view_pager.PostcardViewPagerOwner
import cards.davno.ui.single_postcard.component.OverlayTextChangeListener
import cards.davno.ui.single_postcard.component.OverlayTextDialogManager
import cards.davno.ui.text_overlay.DrawingOptions

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.transition.Transition

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PostcardPageFragment : Fragment(), OverlayTextChangeListener {

    @Inject
    internal lateinit var userTextKeeper: UserTextKeeper

    private var postcard: Postcard? = null

    private lateinit var glide: RequestManager
    private lateinit var layout: AdapterSwipeImageBinding
    /**
     * Created without an explicit looper, so it binds to the looper of the thread that constructs
     * the fragment; GifTarget posts its display step through it.
     */
    private val handler = Handler()
    /**
     * Lazy, so requireContext is only called when the dialog is first opened, after the fragment
     * is attached.
     */
    private val overlayTextDialogManager: OverlayTextDialogManager by lazy {
        OverlayTextDialogManager(requireContext()).apply {
            overlayTextChangeListener = this@PostcardPageFragment
        }
    }

    companion object {
        private const val ARGUMENT_IMAGE = "image"

        /**
         * The postcard travels as a Parcelable argument so it survives fragment recreation;
         * onCreate reads it back under the same key.
         */
        fun newInstance(postcard: Postcard): PostcardPageFragment =
                PostcardPageFragment().apply {
                    arguments = Bundle().apply { putParcelable(ARGUMENT_IMAGE, postcard) }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        glide = Glide.with(requireContext())
        arguments?.let {
            postcard = it.getParcelable(ARGUMENT_IMAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run before setOverlayText touches the lateinit userTextKeeper, or that
        // access throws.
        AndroidSupportInjection.inject(this)
        layout = DataBindingUtil.inflate(inflater, R.layout.adapter_swipe_image, container, false)
        // Without a postcard argument the bare layout is returned, with no image and no overlay.
        postcard?.apply {
            if (isPremium) {
                layout.ivPremiumIcon.visibility = View.VISIBLE
            }
            if (isGif) {
                loadGif(this)
            } else {
                loadBitmap(this)
            }
            setOverlayText(textOverlay)
        }
        return layout.root
    }

    /**
     * A null overlay hides the view, which makes getOverlayTextDrawingOptions return null. If the
     * keeper already holds text, that text is shown with the underline hidden and tap-to-edit
     * disabled; otherwise the hint is shown, underlined and tappable.
     */
    private fun setOverlayText(textOverlay: TextOverlayProperties?) {
        if (textOverlay == null) {
            layout.textOverlayView.visibility = View.GONE
        } else {
            layout.textOverlayView.visibility = View.VISIBLE
            layout.textOverlayView.textOverlayProperties = textOverlay
            layout.textOverlayView.setOnTextChangeClickListener { openUserOverlayTextDialog() }
            if (userTextKeeper.isContainsText()) {
                layout.textOverlayView.setUnderlineVisibility(false)
                layout.textOverlayView.setTextChangeOnClickEnabled(false)
                layout.textOverlayView.text = userTextKeeper.requireText()
            } else {
                layout.textOverlayView.setUnderlineVisibility(true)
                layout.textOverlayView.setTextChangeOnClickEnabled(true)
                layout.textOverlayView.setText(R.string.overlay_text_hint)
            }
            // Bound to viewLifecycleOwner so observation stops when the view is destroyed;
            // updateOverlayTextView applies the same hint-or-text rules as above.
            userTextKeeper.textLiveData().observe(viewLifecycleOwner, Observer {
                updateOverlayTextView(it)
            })
        }
    }

    private fun loadGif(postcard: Postcard) {
        // A null path means the card is not cached yet, so it is downloaded through a target that
        // saves it and then reports the saved path.
        val cacheCardPath = postcard.getCacheFullCardPath(requireContext())
        if (cacheCardPath == null) {
            val target = GifTarget(requireContext(), postcard, layout.imageView, handler) {
                detectImageSize(it)
            }
            // Keep a reference to the target on the view while it loads
            layout.imageView.tag = target
            // The GIF is fetched as raw bytes so the downloaded file can be written to cache
            // unchanged.
            glide.`as`(ByteArray::class.java)
                    .load(postcard.imageUrl)
                    .into(target)
        } else {
            // The file is already on disk, so its bounds are read before it is displayed.
            detectImageSize(cacheCardPath)
            glide.asGif()
                    .load(cacheCardPath)
                    .into(layout.imageView)
        }
    }

    private fun loadBitmap(postcard: Postcard) {
        val cacheCardPath = postcard.getCacheFullCardPath(requireContext())
        if (cacheCardPath == null) {
            val target = BitmapTarget(requireContext(), postcard, layout.imageView) {
                detectImageSize(it)
            }
            // Keep a reference to the target on the view while it loads
            layout.imageView.tag = target
            glide.asBitmap()
                    .load(postcard.imageUrl)
                    .into(target)
        } else {
            detectImageSize(cacheCardPath)
            glide.asBitmap()
                    .load(cacheCardPath)
                    .into(layout.imageView)
        }
    }

    /**
     * Only the header is read. For example, a 1080x1920 file gives setOriginCanvasSize(1080,
     * 1920). If the file cannot be decoded, BitmapFactory leaves the out fields at -1.
     */
    private fun detectImageSize(path: String) {
        // Decode only the image bounds, not the pixels
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)
        layout.textOverlayView.setOriginCanvasSize(options.outWidth, options.outHeight)
    }

    /**
     * Empty text reverts to the hint and reopens tap-to-edit. Any non-empty text locks editing and
     * hides the underline.
     */
    private fun updateOverlayTextView(text: String) {
        if (text.isEmpty()) {
            layout.textOverlayView.setText(R.string.overlay_text_hint)
            layout.textOverlayView.setTextChangeOnClickEnabled(true)
            layout.textOverlayView.setUnderlineVisibility(true)
        } else {
            layout.textOverlayView.text = text
            layout.textOverlayView.setTextChangeOnClickEnabled(false)
            layout.textOverlayView.setUnderlineVisibility(false)
        }
    }

    fun openUserOverlayTextDialog() {
        overlayTextDialogManager.showDialog(userTextKeeper.text)
    }

    /**
     * Returns null when the postcard had no text overlay, because setOverlayText hid the view in
     * that case.
     */
    fun getOverlayTextDrawingOptions(): DrawingOptions? {
        return if (layout.textOverlayView.visibility == View.VISIBLE) {
            layout.textOverlayView.drawingOptions
        } else {
            null
        }
    }

    /**
     * The view is not changed here; it changes only through the keeper's LiveData observer.
     */
    override fun onOverlayTextChanged(text: String?) {
        userTextKeeper.text = text
    }

    /**
     * Called each time this page becomes resumed, so the parent can track which page is current.
     * It does nothing when the parent is not a PostcardViewPagerOwner.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? PostcardViewPagerOwner)?.setCurrentPageFragment(this)
    }
    private class BitmapTarget(
            private val context: Context,
            private val postcard: Postcard,
            private val imageView: ImageView,
            private val onCardCachedListener: (path: String) -> Unit
    ) : SimpleViewTarget<Bitmap>(imageView) {

        /**
         * The listener runs only when saving to cache returned a path.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val path = postcard.saveCacheFullCard(context, resource)
            imageView.setImageBitmap(resource)
            path?.apply(onCardCachedListener)
        }
    }

    private class GifTarget(
            private val context: Context,
            private val postcard: Postcard,
            private val imageView: ImageView,
            private val handler: Handler,
            private val onCardCachedListener: (path: String) -> Unit
    ) : SimpleViewTarget<ByteArray>(imageView) {

        override fun onResourceReady(resource: ByteArray, transition: Transition<in ByteArray>?) {
            val path = postcard.saveCacheFullCard(context, resource)

            // Releases the target reference that loadGif stored on the view.
            imageView.tag = null
            // Display runs as a posted message on the handler's thread, not inside this callback.
            handler.post {
                Glide.with(context)
                        .asGif()
                        // Without a cached copy the downloaded bytes are shown.
                        .load(path ?: resource)
                        .into(imageView)
            }

            path?.apply(onCardCachedListener)
        }
    }
}
