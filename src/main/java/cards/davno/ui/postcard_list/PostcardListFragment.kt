/*
 * Shows postcards in a two-column grid with tag headers, lets the user pick a tag or open a
 * postcard, and reaches other apps, the shop and GDPR consent through the options menu. Injection
 * in onCreate must run before onCreateView, which reads visualConfig and viewModel, builds the
 * adapter and layout manager and then subscribes to the tag action and the view-model streams. The
 * selected tag travels through the current back stack entry's savedStateHandle under SELECTED_TAG:
 * the adapter's own changes are posted there and only marked actual, while any other action found
 * there is applied to the adapter. The bottom banner is decided in onViewCreated.
 */
package cards.davno.ui.postcard_list

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import cards.davno.R
import cards.davno.data.Analytics
import cards.davno.databinding.FragmentPostcardListBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TagAction
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.postcard_list.adapter.PostcardAdapter
import cards.davno.ui.postcard_list.adapter.SpacesItemDecoration
import cards.davno.ui.postcard_list.component.MenuDelegate
import cards.davno.ui.tags.TagsAdapter
import cards.davno.ui.tags.TagsLayoutManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class PostcardListFragment : BaseFragment() {

    /**
     * Used both as the layout manager's column count and by the item decoration, so the two stay
     * in step.
     */
    private val COLUMN_COUNT = 2
    companion object {
        /**
         * Key of the savedStateHandle entry that both onSelectedTagChanged posts to and
         * subscribeToSelectedTag observes.
         */
        const val SELECTED_TAG = "selected_tag"
    }

    lateinit var layout: FragmentPostcardListBinding

    lateinit var cardsAdapter: PostcardAdapter

    @Inject
    lateinit var viewModel: PostcardListViewModel

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    @Inject
    lateinit var visualConfig: VisualConfig

    @Inject
    lateinit var analytics: Analytics

    lateinit var menuDelegate: MenuDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede onCreateView; otherwise the lateinit fields read there are not yet set and
        // throw.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Reads layout, so it is only valid once onCreateView has run.
     */
    override fun getToolbar() = layout.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_postcard_list, container, false)

        setupWithVisualConfig(visualConfig)

        menuDelegate = MenuDelegate()

        cardsAdapter = PostcardAdapter()
        val layoutManager = TagsLayoutManager(requireContext(), COLUMN_COUNT)
        layoutManager.setHeaderViewType(TagsAdapter.TYPE_HEADER)
        layoutManager.setFooterViewType(TagsAdapter.TYPE_FOOTER)
        layoutManager.setAdapter(cardsAdapter)
        layout.rvCards.layoutManager = layoutManager

        cardsAdapter.onSelectedTagChangeListener = ::onSelectedTagChanged
        cardsAdapter.onPostcardClickListener = ::onPostcardClick
        layout.rvCards.adapter = cardsAdapter

        // Keep the last cards from being covered by the bottom banner
        layout.listBannerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Recomputed on every banner layout, so the bottom padding always equals the
                // current banner height while the other three sides keep their values from
                // setupWithVisualConfig. With paddingInPx 16 and a 50 px banner, the padding
                // becomes 8, 8, 8, 50.
                layout.rvCards.setPadding(
                    layout.rvCards.paddingLeft,
                    layout.rvCards.paddingTop,
                    layout.rvCards.paddingRight,
                    view.height
                )
            }
        })

        subscribeToSelectedTag()

        subscribeViewModel()

        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adsDisplayer.decideShowListBottomBanner(lifecycle, layout.listBannerView)
    }

    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        // Integer division: paddingInPx 24 gives 12 and 25 also gives 12; the same half value is
        // used for the list padding and the item decoration.
        val spaceSize = visualConfig.paddingInPx / 2

        layout.rvCards.setPadding(spaceSize, spaceSize, spaceSize, spaceSize)
        val itemDecoration = SpacesItemDecoration(COLUMN_COUNT, spaceSize)
        layout.rvCards.addItemDecoration(itemDecoration)

        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }

    private fun onSelectedTagChanged(tag: Tag?) {
        // A null tag means the adapter's selection was cleared.
        val tagAction = if (tag == null) TagAction.clearTagWithoutUpdate()
        else TagAction.selectTagWithoutUpdate(tag)
        // If there is no current back stack entry or handle, the safe calls make this do nothing.
        // postValue delivers the action later on the main thread, not during this call.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TagAction>(SELECTED_TAG)?.postValue(
            tagAction
        )
    }

    private fun subscribeToSelectedTag() {
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        val liveData = handle?.getLiveData<TagAction>(SELECTED_TAG)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        liveData?.observe(viewLifecycleOwner) { action ->
            Timber.tag("StackEntryTag").d("Here")

            // An action posted from this list itself is only marked actual, not applied again
            if (action.isNotActual()) {
                // Marks the action actual and skips the adapter, since the adapter already shows
                // this state.
                action.actualize()
                return@observe
            }

            // A non-null tag is selected; a null tag clears the selection.
            if (action.tag != null) cardsAdapter.selectTag(action.tag)
            else cardsAdapter.clearSelectedTag()
        }
    }

    private fun subscribeViewModel() {
        // Each of the first three streams only toggles a menu entry through menuDelegate.
        viewModel.premiumActive().observe(viewLifecycleOwner) {
            menuDelegate.setPremiumActive(it)
        }
        viewModel.storeEnabled().observe(viewLifecycleOwner) {
            menuDelegate.setStoreMenuVisible(it)
        }
        viewModel.gdprCovered().observe(viewLifecycleOwner) {
            menuDelegate.setGDPRConsentVisible(it)
        }
        viewModel.postcardsData.observe(viewLifecycleOwner, {
            handlePostcardsData(it)
        })
    }

    private fun handlePostcardsData(postcardsData: PostcardsData) {
        // Each emission replaces both the tags and the postcards held by the adapter.
        cardsAdapter.setTags(
            postcardsData.tags
        )

        cardsAdapter.setData(
            postcardsData.postcards
        )
    }

    private fun onPostcardClick(selectedPosition: Int, postcard: Postcard, selectedTag: Tag?) {
        // Analytics runs after navigate, so a click that fails to navigate is not logged. navigate
        // throws IllegalArgumentException when the action is unknown from the current destination,
        // and here that is only printed.
        try {
            val action = PostcardListFragmentDirections.toSinglePostcardFragment(
                selectedPosition,
                selectedTag
            )

            navController().navigate(action)
            analytics.postcardClick(postcard.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuDelegate.inflate(inflater, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            // Unmatched ids, and any exception thrown inside, fall through to the super call.
            when(item.itemId) {
                R.id.action_apps -> {
                    navController().navigate(
                        PostcardListFragmentDirections.toOtherAppsFragment()
                    )
                    return true
                }
                // Both menu ids open the shop with the argument 0 and are logged as a remove-ads
                // click.
                R.id.action_subscription,
                R.id.action_remove_ads -> {
                    analytics.removeAdsClick()
                    navController().navigate(
                        PostcardListFragmentDirections.toShopFragment(
                            0
                        )
                    )
                    return true
                }
                R.id.action_gdpr_consent -> {
                    openGDPRConsentScreen()
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openGDPRConsentScreen() {
        requireContext().run {
            startActivity(Intent(this, GDPRActivity::class.java).apply {
                // Sets EXTRA_BACK_ENABLED to true on the intent for GDPRActivity.
                putExtra(GDPRActivity.EXTRA_BACK_ENABLED, true)
            })
        }
    }

}
