/*
 * Adds shared behavior to a fragment by observing its lifecycle. It registers itself at
 * construction, turns on the options menu at ON_CREATE, and on each ON_RESUME makes the fragment's
 * toolbar the activity's support action bar. It also resolves navigation from the fragment's view
 * and shows errors as long toasts.
 */
package cards.davno.ui.base

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation

import cards.davno.app.AppToast

class BaseFragmentDelegate<T>(private val fragment: T) : LifecycleObserver
    where T : Fragment, T : ToolbarOwner {

    init {
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onFragmentCreate() {
        fragment.setHasOptionsMenu(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onFragmentResume() {
        checkCurrentActionBar()
    }

    private fun checkCurrentActionBar() {
        // This returns without changes when the fragment has no toolbar, is not attached to an
        // activity, or the activity is not an AppCompatActivity.
        val toolbar = fragment.getToolbar() ?: return

        val activity = fragment.activity ?: return

        if (activity !is AppCompatActivity) return

        if (activity.supportActionBar == toolbar) return

        activity.setSupportActionBar(toolbar)

        // The up arrow is only switched on here. When the fragment returns false, the display
        // flags are left as they were.
        if (fragment.homeAsUpEnabled()) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    // The !! throws before onCreateView has produced a view or after the view is destroyed.
    internal fun navController(): NavController = Navigation.findNavController(fragment.view!!)

    internal fun showError(error: Throwable) {
        AppToast.show(error.localizedMessage, Toast.LENGTH_LONG)
    }
}
