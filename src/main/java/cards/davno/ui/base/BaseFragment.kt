/*
 * Base for plain fragments. Its delegate turns on the options menu, installs the toolbar, and
 * supplies navigation and error toasts.
 */
package cards.davno.ui.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

abstract class BaseFragment : Fragment(), ToolbarOwner {
    private val fragmentDelegate: BaseFragmentDelegate<BaseFragment> = BaseFragmentDelegate(this)

    /**
     * This reads the fragment's view, so it throws if called when there is no view.
     */
    protected fun navController(): NavController = fragmentDelegate.navController()

    protected fun showError(error: Throwable) {
        fragmentDelegate.showError(error)
    }
}
