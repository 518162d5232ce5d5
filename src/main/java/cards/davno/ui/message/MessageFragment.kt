/*
 * Runs the bottom sheet where the user types a message for a postcard and sends it, with the
 * postcard's position and file path taken from the navigation arguments and passed to the injected
 * view model. Clicking send hides the keyboard and hands the typed text to the view model. On
 * older Android versions, it first gets storage permission, and the send is retried through the
 * same check once the permission is granted. The view model answers through observed events:
 * finish closes the sheet, share opens a chooser, and two ad events ask the ads manager whether to
 * show an interstitial before or after sending.
 */
package cards.davno.ui.message

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import cards.davno.R
import cards.davno.databinding.FragmentMessageBinding
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseBottomSheetFragment
import cards.davno.ui.base.KeyboardUtil
import cards.davno.utils.PermissionsUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class MessageFragment : BaseBottomSheetFragment() {

  /**
   * Set by injection in onCreate, so it is ready before onCreateView first uses it.
   */
  @Inject lateinit var viewModel: MessageViewModel
  @Inject lateinit var adsDisplayer: AdsDisplayManager

  /**
   * Assigned in onCreateView; the send path reads the typed text from its editText.
   */
  lateinit var layout: FragmentMessageBinding

  private val args: MessageFragmentArgs by navArgs()

  companion object {
    // Matched in onRequestPermissionsResult to route only this fragment's storage request.
    const val PERMISSIONS_REQ_CODE = 4722
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Timber.d("onCreateView()")
    layout = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)

    // Runs before subscribeViewModel calls initialize, so restored state is applied first.
    viewModel.restoreInstanceState(savedInstanceState)

    layout.btnBack.setOnClickListener { navController().popBackStack() }
    layout.btnSend.setOnClickListener { onSendClick() }

    subscribeViewModel(args.postcardPosition, args.postcardFilePath)

    return layout.root
  }

  private fun subscribeViewModel(postcardPosition: Int, postcardFilePath: String) {
    Timber.tag("AdsTag").d("MessageFragment#subscribeViewModel")
    viewModel.initialize(postcardPosition, postcardFilePath, this)

    // Bound to viewLifecycleOwner, so a recreated view adds fresh observers instead of stacking
    // them on the old ones.
    viewModel.error().observe(viewLifecycleOwner, Observer { error -> showError(error) })

    viewModel.events.finish().observe(viewLifecycleOwner, Observer {
      navController().popBackStack()
    })
    viewModel.events.sharePostcard().observe(viewLifecycleOwner, Observer { sharePostcard(it) })

    // The Boolean says whether an interstitial should be considered; false is ignored in
    // handleOnOpenAds.
    viewModel.events.onOpenAds().observe(viewLifecycleOwner, Observer { showAds ->
      Timber.tag("AdsTag").d("onOpenAds()")
      handleOnOpenAds(showAds)
    })

    viewModel.events.afterSendAds().observe(viewLifecycleOwner, Observer { showAds ->
      handleAfterSentAds(showAds)
    })
  }

  private fun onSendClick() {
    KeyboardUtil.hideKeyboard(requireActivity())

    // Начиная с Android 7.0 отправляем сразу, иначе сначала проверяем разрешения
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // The text is read at click time and passed as a plain String.
      layout.editText.run { viewModel.onSendClicked(text.toString()) }
    } else {
      checkPermissionsAndSend()
    }
  }

  private fun checkPermissionsAndSend() {
    // Returns the permissions not yet granted; an empty result means sending can go ahead.
    val deniedPermissions = PermissionsUtils.checkPermissions(requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
    Timber.tag("TestTag").d("checkPermissionsAndSend(), deniedPermissions: %s", deniedPermissions)
    if (deniedPermissions.isNotEmpty()) {
      // The answer arrives later in onRequestPermissionsResult with this request code.
      PermissionsUtils.requestPermissions(requireActivity(), deniedPermissions, PERMISSIONS_REQ_CODE)
    } else {
      layout.editText.run { viewModel.onSendClickedPreNougat(text.toString()) }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int,
      permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Results with any other request code are ignored.
    when (requestCode) {
      PERMISSIONS_REQ_CODE -> checkPermissionsRequest(permissions, grantResults)
    }
  }

  private fun checkPermissionsRequest(permissions: Array<String>, grantResults: IntArray) {
    PermissionsUtils.checkRequest(permissions, grantResults,
        object : PermissionsUtils.CheckRequestListener {
          override fun permissionsGranted() {
            // Re-runs the full check rather than sending directly, so sending only happens once
            // the check finds nothing denied.
            checkPermissionsAndSend()
          }

          override fun permissionsNotGranted(deniedPermissions: MutableList<String>) {
            // Sending is dropped; the user has to tap send again to retry.
            Toast.makeText(requireContext(), R.string.toast_permissions_denied,
                Toast.LENGTH_SHORT).show()
          }
        })
  }

  private fun sharePostcard(shareIntent: Intent) {
    Timber.tag("TestTag").d("sharePostcard: %s", shareIntent)
    // The chooser opens only if some app can handle the intent; otherwise nothing happens.
    if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
      startActivity(Intent.createChooser(shareIntent, getString(R.string.where_to_send)))
    }
  }

  private fun handleOnOpenAds(needCheck: Boolean) {
    Timber.tag("AdsTag").d("handleOnOpenAds: $needCheck")
    if (!needCheck) return
    adsDisplayer.decideShowBeforeSendMessageInterstitial()
  }

  private fun handleAfterSentAds(needCheck: Boolean) {
    if (!needCheck) return
    adsDisplayer.decideShowAfterSendMessageInterstitial()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The view model writes into the bundle before super saves it.
    viewModel.saveInstanceState(outState)
    super.onSaveInstanceState(outState)
  }
}
