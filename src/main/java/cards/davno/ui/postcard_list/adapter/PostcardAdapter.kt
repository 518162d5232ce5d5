/*
 * Keeps the full postcard list and a tag-filtered copy that the RecyclerView shows. setData
 * replaces the full list and refilters by the tag selected in TagsAdapter, and the tag select and
 * clear callbacks refilter the same way. Each refilter rebuilds the visible list, then calls
 * notifyDataSetChanged. Each holder shows a title, a preview bitmap, an optional animated-icon
 * badge and an optional sticker, and preloads the full image. A click reports the position, the
 * postcard and the tag in effect.
 */
package cards.davno.ui.postcard_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.databinding.AdapterPostcardListBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.ui.tags.TagsAdapter
import com.bumptech.glide.Glide

/**
 * Postcards adapter.
 * Works as adapter of RecyclerView.
 * Filters postcards by the selected tag and loads previews via Glide
 */
class PostcardAdapter :
	TagsAdapter<PostcardAdapter.PostcardHolder>() {
	
	/**
	 * Unfiltered source list; only setData changes it, and the visible list is always rebuilt from
	 * it.
	 */
	private val allPostcards: MutableList<Postcard> = mutableListOf()
	/**
	 * Visible subset. Bind positions and click positions index into this list, not into
	 * allPostcards.
	 */
	private val postcards: MutableList<Postcard> = mutableListOf()
	
	/**
	 * Gets the position in the filtered list, the postcard, and the tag selected at click time, or
	 * null when no tag is selected.
	 */
	var onPostcardClickListener: ((Int, Postcard, Tag?) -> Unit)? = null
	
	
	override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): PostcardHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil.inflate<AdapterPostcardListBinding>(layoutInflater, R.layout.adapter_postcard_list, parent, false)
		return PostcardHolder(binding)
	}
	
	override fun onBindBasicItemView(holder: PostcardHolder, position: Int) {
		// position is bounded by basicItemCount, which is the size of the filtered list.
		holder.setCard(postcards[position], position)
	}
	
	fun setData(data: List<Postcard>) {
		allPostcards.clear()
		allPostcards.addAll(data)
		// Keeps the current filter across reloads. For example, if a tag is selected and 10 new
		// postcards arrive of which 3 carry it, only those 3 are shown.
		updatePostcardList(selectedTag) { notifyDataSetChanged() }
	}
	
	override val basicItemCount get() = postcards.size
	
	override fun onTagSelected(tag: Tag) {
		updatePostcardList(tag) { notifyDataSetChanged() }
	}
	
	/**
	 * A null tag shows everything. The list is fully rebuilt before the callback, so
	 * notifyDataSetChanged sees the new size.
	 */
	private fun updatePostcardList(selectedTag: Tag?, onUpdatedCallback: () -> Unit) {
		postcards.clear()
		if (selectedTag != null) {
			for (postcard in allPostcards)
				if (postcard.containsTag(selectedTag))
					postcards.add(postcard)
		} else {
			postcards.addAll(allPostcards)
		}
		onUpdatedCallback.invoke()
	}
	
	override fun onClearSelectedTag() {
		updatePostcardList(null) { notifyDataSetChanged() }
	}
	
	override fun getBasicItemType(position: Int): Int {
		return 777
	}
	
	
	inner class PostcardHolder(private val layout: AdapterPostcardListBinding) : RecyclerView.ViewHolder(
		layout.root),
	                                                                             View.OnClickListener {
		init {
			layout.root.setOnClickListener(this)
		}
		
		/**
		 * Captured at bind time, so a click reports the filtered position from the last bind.
		 */
		private var cardPosition: Int = 0
		private lateinit var card: Postcard
		
		fun setCard(card: Postcard, cardPosition: Int) {
			this.card = card
			this.cardPosition = cardPosition
			updateView()
		}
		
		
		private fun updateView() {
			val context = layout.root.context
			layout.textView1.text = card.title
			
			// The preview goes into the row image. The full image is only preloaded into Glide's
			// cache, with no target.
			Glide.with(context).asBitmap().load(card.previewUrl).into(layout.imageView1)
			Glide.with(context).load(card.imageUrl).preload()
			
			// The badge's visibility is set in both branches, so a recycled row never keeps the
			// previous card's badge.
			if (card.isAnimated) {
				layout.ivAnimatedIcon.isVisible = true
				checkAnimatedIcon()
			} else {
				layout.ivAnimatedIcon.isVisible = false
			}
			
			// load sticker
			
			Glide.with(context).clear(layout.ivSticker)
			// The clear just above stops a recycled row from showing the previous card's sticker
			// when this card has none.
			val stickerUrl = card.stickerUrl
			if (stickerUrl != null) {
				Glide.with(context).asBitmap().load(stickerUrl).into(layout.ivSticker)
			}
		}
		
		private fun checkAnimatedIcon() {
			if (card.animatedIconUrl == null)
				return
			
			// A drawable still present from an earlier bind skips reloading only while it is this
			// card's icon; a recycled view that shows another icon loads this one.
			if (layout.ivAnimatedIcon.drawable != null && layout.ivAnimatedIcon.tag == card.animatedIconUrl) {
				// icon is already loaded
				return
			}
			
			val context = layout.root.context
			// The URL is stored as the view tag before loading, so the check above recognises this
			// icon on a later rebind.
			layout.ivAnimatedIcon.tag = card.animatedIconUrl
			Glide.with(context).asBitmap().load(card.animatedIconUrl).into(layout.ivAnimatedIcon)
		}
		
		
		override fun onClick(view: View) {
			// selectedTag is read at click time, not at bind time.
			onPostcardClickListener?.invoke(cardPosition, card, selectedTag)
		}
	}
	
}
