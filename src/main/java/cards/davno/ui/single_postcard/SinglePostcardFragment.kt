/*
 * Shows a swipeable pager of postcards and routes share, download, Facebook, Messenger, text
 * overlay, store and birthday-reminder actions through an injected view model. onCreateView
 * inflates the binding, restores view-model state, builds the tag box and pager, then subscribes
 * to view-model LiveData whose emissions drive navigation, dialogs and ads. Button clicks pass the
 * shown page's overlay drawing options to the view model, which answers through its event streams.
 * Facebook and Messenger events first request storage permission, then may show an interstitial
 * before continuing. The current page fragment and the processing postcard id are pushed in from
 * outside and read later by the overlay and store actions.
 */
package cards.davno.ui.single_postcard

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cards.davno.R
import cards.davno.app.AppToast
import cards.davno.data.Analytics
import cards.davno.databinding.FragmentSinglePostcardBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TagAction
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.postcard_list.PostcardListFragment
import cards.davno.ui.single_postcard.adapter.CircularPostcardAdapter
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment
import cards.davno.ui.single_postcard.circular_view_pager.CircularViewPager
import cards.davno.ui.single_postcard.circular_view_pager.PostcardViewPagerOwner
import cards.davno.ui.single_postcard.component.OverlayingProgressDialogManger
import cards.davno.ui.single_postcard.component.SimpleFacebookDialogCallback
import cards.davno.ui.single_postcard.dialog.BirthdayReminderDialog
import cards.davno.ui.single_postcard.dialog.DownloadDialog
import cards.davno.ui.single_postcard.extension.ShopExtensionFactory
import cards.davno.ui.single_postcard.extension.UIExtensionFactory
import cards.davno.ui.single_postcard.model.Data
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.FacebookSharing
import cards.davno.ui.single_postcard.model.MessengerSharing
import cards.davno.ui.single_postcard.model.OtherSharing
import cards.davno.ui.tags.TagBoxHelper
import cards.davno.ui.text_overlay.DrawingOptions
import cards.davno.utils.freeze
import cards.davno.utils.permission.DexterPermissionListener
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.karumi.dexter.Dexter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements PostcardViewPagerOwner so page fragments can report themselves through
 * setCurrentPageFragment, and the view model's change listener so it can report the postcard id
 * used when opening the shop.
 */
class SinglePostcardFragment : BaseFragment(), PostcardViewPagerOwner,
    SinglePostcardViewModel.PostCardChangedListener {

    /**
     * Injected in onCreate; onCreateView is the first place any injected field is read, so it must
     * stay after injection.
     */
    @Inject
    lateinit var viewModel: SinglePostcardViewModel

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var visualConfig: VisualConfig

    /**
     * Supplies postcardPosition and postcardTag, which are handed to the view model once, in
     * onCreateView.
     */
    private val args: SinglePostcardFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; every click listener and observer reads it, so nothing here may
     * touch it before the view exists.
     */
    lateinit var layout: FragmentSinglePostcardBinding

    private lateinit var tagBoxHelper: TagBoxHelper

    private lateinit var adapter: CircularPostcardAdapter
    private lateinit var viewPager: CircularViewPager<Postcard>

    /**
     * Holds the size of the last postcard list delivered by the view model.
     */
    private var postcardSize: Int = 0
    /**
     * Set by the shown page through setCurrentPageFragment; while it is null the overlay options
     * passed on clicks are null and overlay dialog requests are ignored.
     */
    private var currentFragment: PostcardPageFragment? = null

    /**
     * Written by onPostCardChanged; openStore asserts it is non-null, so a null id makes that
     * assertion throw inside openStore's try and the shop navigation does not happen.
     */
    private var processingPostcardId: Int? = null

    /**
     * Dialogs
     */
    private val downloadDialog by lazy {
        // Built on first use and then reused; when a download finishes the view model is told so
        // it can emit the follow-up events.
        DownloadDialog().apply {
            setOnDownloadFinishedListener { viewModel.onPostcardDownloaded() }
        }
    }

    private val birthdayReminderDialog by lazy {
        // Accepting the reminder turns it on and then also runs the declined handler, so both
        // choices end in the same view-model dismissal call.
        BirthdayReminderDialog().apply {
            setOnDialogDeclinedListener { viewModel.onBirthdayReminderDialogDeclined(it) }
            setOnReminderActivationListener {
                viewModel.onBirthdayReminderTurn(it)
                viewModel.onBirthdayReminderDialogDeclined(it)
            }
        }
    }

    /**
     * The same instance is registered with fbShareDialog and fed in onActivityResult; both must
     * use it for the Facebook share result to reach the callback.
     */
    internal val fbCallbackManager by lazy { CallbackManager.Factory.create() }

    private val fbShareDialog by lazy {
        // Created only when a ShareDialog sharing event first arrives; a successful share reports
        // through onFacebookOrMessengerShared, the same call the intent paths make.
        ShareDialog(this).apply {
            registerCallback(
                fbCallbackManager,
                SimpleFacebookDialogCallback { viewModel.onFacebookOrMessengerShared() }
            )
        }
    }

    private val textOverlayingProgress by lazy {
        // Uses requireContext, so first access must happen while the fragment is attached;
        // cancelling asks the view model to stop the overlay work.
        OverlayingProgressDialogManger(requireContext()).apply {
            onCancelClickListener = { viewModel.cancelTextOverlaying() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // View-model state is written before the superclass saves, and is read back in
        // onCreateView through restoreState, which gets a null bundle on first creation.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = DataBindingUtil.inflate(
            inflater, R.layout.fragment_single_postcard, container, false
        )

        // Runs before subscribeViewModel calls initialize below.
        viewModel.restoreState(savedInstanceState)
        //TagBox
        tagBoxHelper = TagBoxHelper(layout.tagBox)
            .apply { tagClickListener = { onTagClicked(it) } }

        // The adapter receives this fragment as its owner.
        adapter = CircularPostcardAdapter(this)
        viewPager = CircularViewPager(layout.imageViewPager, adapter)
                .apply { onPageSelectedListener = { onPageSelected(it) } }

        // Called directly here with the injected config, in addition to its lifecycle annotation.
        setupWithVisualConfig(visualConfig)

        initClickListeners()

        // subscribeViewModel observes with viewLifecycleOwner, which is only available from
        // onCreateView onwards.
        subscribeViewModel(args.postcardPosition, args.postcardTag)

        UIExtensionFactory.get().extend(layout.root, this)

        return layout.root
    }

    /**
     * A back tag turns into a clear action and any other tag into a select action; the action is
     * posted into the previous back stack entry's saved state under
     * PostcardListFragment.SELECTED_TAG, then this screen is popped. With no previous entry
     * nothing is posted, but the pop still runs.
     */
    private fun onTagClicked(tag: Tag) {
        val tagAction = if (tagBoxHelper.isBackTag(tag)) TagAction.clearTag() else TagAction.selectTag(tag)

        findNavController().apply {
            previousBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<TagAction>(PostcardListFragment.SELECTED_TAG)
                ?.postValue(tagAction)

            popBackStack()
        }
    }

    private fun onPageSelected(position: Int) {
        viewModel.apply {
            // The position is recorded before the swipe is reported, so the view model handles the
            // swipe with the new position.
            setPosition(position)
            onPostcardSwipe()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner decision is tied to this fragment's lifecycle and its banner view.
        adsDisplayer.decideShowPostcardBottomBanner(lifecycle, layout.singleCardBannerView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        val paddingInPx = visualConfig.paddingInPx

        layout.imageLeftField.setGuidelineBegin(paddingInPx / 2)
        layout.imageRightField.setGuidelineEnd(paddingInPx / 2)
    }

    private fun initClickListeners() {
        layout.apply {
            tvShare.setOnClickListener {
                freeze(it)
                // The options come from the currently shown page and are null when no page has
                // reported yet; the same holds for the three buttons below.
                viewModel.onShareButtonClick(overlayTextDrawingOptions())
            }
            tvDownload.setOnClickListener {
                freeze(it)
                viewModel.onDownloadButtonClick(overlayTextDrawingOptions())
            }
            tvFacebookShare.setOnClickListener {
                freeze(it)
                viewModel.onFacebookButtonClick(overlayTextDrawingOptions())
            }
            tvMessengerShare.setOnClickListener {
                freeze(it)
                viewModel.onMessengerButtonClick(overlayTextDrawingOptions())
            }
            tvBack.setOnClickListener {
                freeze(it)
                // Back pops the navigation stack directly, without going through the view model.
                navController().popBackStack()
            }
        }
    }

    private fun subscribeViewModel(postcardPosition: Int, selectedTag: Tag?) {
        // initialize is called once with the start position, the optional tag and this fragment in
        // two roles, and all observers are registered right after it inside the let block.
        viewModel.initialize(postcardPosition, selectedTag, this, this).let {
            viewModel.error().observe(viewLifecycleOwner, Observer { showError(it) })

            viewModel.data.observe(viewLifecycleOwner, Observer { configureSwipeList(it) })

            viewModel.tags.observe(viewLifecycleOwner, Observer { updateTagBox(it) })

            viewModel.events.title().observe(viewLifecycleOwner, Observer { showTitle(it) })

            // Any finish emission pops this screen, whatever value it carries.
            viewModel.events.finish().observe(viewLifecycleOwner, Observer { navController().popBackStack() })

            viewModel.events.openMessageEnter()
                .observe(viewLifecycleOwner, Observer { openMessageEnter(it) })
            viewModel.events.openDownloadDialog()
                .observe(viewLifecycleOwner, Observer { openDownloadDialog(it) })
            viewModel.events.shareToFacebook()
                .observe(viewLifecycleOwner, Observer { shareToFacebook(it) })
            viewModel.events.shareToMessenger()
                .observe(viewLifecycleOwner, Observer { shareToMessenger(it) })
            viewModel.events.openTextOverlayDialog()
                .observe(viewLifecycleOwner, Observer { openTextOverlayDialog(it) })
            viewModel.events.showTextOverlayingProgress()
                .observe(viewLifecycleOwner, Observer { showTextOverlayingProgress(it) })
            viewModel.events.openStore().observe(viewLifecycleOwner, Observer { openStore() })
            // Sharing and download both end in the same ads check handler.
            viewModel.events.checkAdsAfterSharing().observe(viewLifecycleOwner, Observer {
                Timber.tag("FBTag").d("checkAdsAfterSharingOrDownload")
                checkAdsAfterSharingOrDownload(it)
            })
            viewModel.events.checkAdsAfterDownload()
                .observe(viewLifecycleOwner, Observer { checkAdsAfterSharingOrDownload(it) })
            viewModel.events.openBirthdayReminderDialog()
                .observe(viewLifecycleOwner, Observer { openBirthdayReminderDialog(it) })
        }
    }

    /**
     * Items are set before setCurrentItem so the emitted position indexes the new list.
     */
    private fun configureSwipeList(data: Data) {
        data.postcards.apply {
            postcardSize = size
            adapter.setItems(this)
        }
        viewPager.setCurrentItem(data.position)
    }

    private fun updateTagBox(tags: List<Tag>) {
        tagBoxHelper.apply {
            // Clearing first makes a new list replace the old tags instead of adding to them; an
            // empty list leaves the box empty.
            clearTagBox()
            if (tags.isNotEmpty())
                fillTagBoxWithSelecting(tags, true)
        }
    }

    private fun showTitle(title: String) {
        layout.header.text = title
    }

    private fun openMessageEnter(otherSharing: OtherSharing) {
        // A failed navigation, for example an action unknown from the current destination, is
        // printed and otherwise ignored.
        try {
            val action = SinglePostcardFragmentDirections.toMessageFragment(otherSharing.position, otherSharing.filePath)
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDownloadDialog(downloadSharing: DownloadSharing) {
        Timber.tag("SharingTag").d("openDownloadDialog")
        // Showing a dialog fragment after state is saved throws IllegalStateException, which is
        // printed; the interstitial decision below runs whether or not the dialog appeared.
        try {
            downloadDialog.setFile(downloadSharing.fileName, downloadSharing.postcardFilePath)
            downloadDialog.show(childFragmentManager, "DownloadDialog")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        adsDisplayer.decideShowBeforeSendMessageInterstitial()
    }

    /**
     * Storage permission is checked first; once granted, the ads manager gets a continuation, and
     * when it returns false sharing continues at once, otherwise the Runnable continues after the
     * ad. A rationale request simply continues the permission request, and Dexter errors are shown
     * as a toast.
     */
    private fun shareToFacebook(facebookSharing: FacebookSharing) {
        val listener = DexterPermissionListener()
            .apply {
                setPermissionGrantedListener {
                    if (!adsDisplayer.decideShowBeforeSendMessageInterstitial(Runnable {
                            continueShareOnFacebook(
                                facebookSharing
                            )
                        })
                    ) continueShareOnFacebook(facebookSharing)
                }
                setPermissionRationaleShouldBeShown { _, token -> token.continuePermissionRequest() }
            }

        Dexter.withContext(context)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(listener)
            .withErrorListener { error -> AppToast.show("Error occurred: $error") }
            .onSameThread()
            .check()
    }

    /**
     * A ready intent is launched and counted as shared at once; dialog content goes to the
     * Facebook dialog, whose callback reports success later, or to an install prompt when it
     * cannot show; an error shows its localized message. Any other subtype does nothing.
     */
    internal fun continueShareOnFacebook(facebookSharing: FacebookSharing) {
        if (facebookSharing is FacebookSharing.ShareIntent) {
            startActivity(facebookSharing.intent)
            viewModel.onFacebookOrMessengerShared()
        } else if (facebookSharing is FacebookSharing.ShareDialog) {
            if (fbShareDialog.canShow(facebookSharing.content)) {
                fbShareDialog.show(facebookSharing.content)
            } else {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.please_install_facebook)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        } else if (facebookSharing is FacebookSharing.ShareError) {
            AlertDialog.Builder(requireContext())
                .setMessage(facebookSharing.throwable.localizedMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Same permission and interstitial flow as shareToFacebook, ending in
     * continueShareInMessenger.
     */
    private fun shareToMessenger(messengerSharing: MessengerSharing) {
        val listener = DexterPermissionListener()
            .apply {
                setPermissionGrantedListener {
                    if (!adsDisplayer.decideShowBeforeSendMessageInterstitial(Runnable {
                            continueShareInMessenger(
                                messengerSharing
                            )
                        })
                    ) continueShareInMessenger(messengerSharing)
                }
                setPermissionRationaleShouldBeShown { _, token -> token.continuePermissionRequest() }
            }

        Dexter.withContext(context)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(listener)
            .withErrorListener { error -> AppToast.show("Error occurred: " + error) }
            .onSameThread()
            .check()
    }

    /**
     * Success is reported only after startActivity returns; only the ShareDirect path catches a
     * missing target activity and shows an install prompt instead.
     */
    internal fun continueShareInMessenger(messengerSharing: MessengerSharing) {
        if (messengerSharing is MessengerSharing.ShareIntent) {
            startActivity(messengerSharing.intent)
            viewModel.onFacebookOrMessengerShared()
        } else if (messengerSharing is MessengerSharing.ShareError) {
            AppToast.show(messengerSharing.throwable.localizedMessage)
        } else if (messengerSharing is MessengerSharing.ShareDirect) {
            try {
                startActivity(messengerSharing.intent)
                viewModel.onFacebookOrMessengerShared()
            } catch (error: ActivityNotFoundException) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.please_install_messenger)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }

        }
    }

    /**
     * The emitted value is not read; any emission opens the overlay dialog on the current page
     * once it has reached at least CREATED.
     */
    private fun openTextOverlayDialog(open: Boolean) {
        currentFragment?.let {
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
                it.openUserOverlayTextDialog()
        }
    }

    private fun showTextOverlayingProgress(isShown: Boolean) {
        Timber.tag("PostTag").d("showTextOverlayingProgress: $isShown")
        if (isShown) textOverlayingProgress.showDialog()
        else textOverlayingProgress.hideDialog()
    }

    private fun openStore() {
        try {
            // A shop override from the extension factory takes precedence; otherwise the shop is
            // opened for processingPostcardId, and any exception is printed.
            if (ShopExtensionFactory.get().isOverrideShop())
                ShopExtensionFactory.get().navigateToShop(this)
            else
                findNavController().navigate(
                    SinglePostcardFragmentDirections.toShopFragment(processingPostcardId!!)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openBirthdayReminderDialog(open: Boolean) {
        // Only a true emission shows the dialog; false is ignored.
        if (open) birthdayReminderDialog.show(childFragmentManager, BirthdayReminderDialog.TAG)
    }

    private fun checkAdsAfterSharingOrDownload(needCheck: Boolean) {
        Timber.tag("FBTag").d("checkAdsAfterSharingOrDownload() $needCheck")
        if (!needCheck) return
        // Posting to the root view runs the interstitial decision on a later pass of the main
        // thread's queue rather than inside the observer callback.
        layout.root.post { adsDisplayer.decideShowAfterSendMessageInterstitial() }
    }

    override fun setCurrentPageFragment(fragment: PostcardPageFragment) {
        currentFragment = fragment
    }

    /**
     * Null when no page has reported or the page has no overlay options.
     */
    private fun overlayTextDrawingOptions(): DrawingOptions? = currentFragment?.getOverlayTextDrawingOptions()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the Facebook callback manager so the callback registered on
        // fbShareDialog can fire.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPostCardChanged(id: Int) {
        // Stored for openStore, which needs the id to build the shop navigation.
        processingPostcardId =  id
        Timber.tag("processingPostcardId").d(processingPostcardId.toString())
    }
}
