/*
 * Base for bottom-sheet dialog fragments. It applies the app's dialog style, makes the sheet open
 * fully expanded, and gives subclasses navigation and error display. Creating the shared delegate
 * at construction registers it as a lifecycle observer. That observer turns on the options menu
 * and installs the toolbar without any calls from subclasses.
 */
package cards.davno.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import cards.davno.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ToolbarOwner {
    /**
     * This is built during construction, so the delegate's lifecycle observer is in place before
     * ON_CREATE is dispatched.
     */
    private val fragmentDelegate: BaseFragmentDelegate<BaseBottomSheetFragment> = BaseFragmentDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because a DialogFragment builds its dialog after onCreate,
        // using the style set at that point.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * DialogFragment creates its dialog while producing the inflater, so dialog is available after
     * super returns. Any listener set earlier is replaced each time this runs.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // This looks up the container that the Material library gives the design_bottom_sheet
            // id. If the view is missing or not a FrameLayout, the sheet keeps its default state.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet is FrameLayout) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return inflater
    }

    /**
     * Unlike BaseFragment, this uses the fragment's own findNavController instead of looking the
     * controller up from the view.
     */
    protected fun navController(): NavController = findNavController()

    protected fun showError(error: Throwable) {
        fragmentDelegate.showError(error)
    }
}
