package cards.davno.ui.single_postcard.component

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

/**
 * Runs the action when a share through Facebook's dialog succeeds; cancel and error do nothing.
 */
class SimpleFacebookDialogCallback(private val onSuccess: () -> Unit) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result) = onSuccess()

    override fun onCancel() {}

    override fun onError(error: FacebookException) {}
}
