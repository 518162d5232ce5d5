/*
 * Inflates each listed data-binding layout through DataBindingUtil with an inflater themed with
 * AppTheme. For each one it checks that the generated class is the expected binding and that the
 * binding is attached to its root view. activity_main is checked separately through
 * DataBindingUtil.setContentView on an AppCompatActivity built by Robolectric.
 */
package cards.davno.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cards.davno.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBindingLayoutInflatesIntoItsBinding() {
        // The ContextThemeWrapper supplies AppTheme, so theme attributes in the layouts resolve
        // against the app's own theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each layout is mapped to its binding class; a new data-binding layout needs its own row
        // here to be covered.
        val layouts = mapOf(
            R.layout.adapter_postcard_list to AdapterPostcardListBinding::class.java,
            R.layout.adapter_swipe_image to AdapterSwipeImageBinding::class.java,
            R.layout.all_apps_list to AllAppsListBinding::class.java,
            R.layout.fragment_gdpr_agreement to FragmentGdprAgreementBinding::class.java,
            R.layout.fragment_gdpr_result to FragmentGdprResultBinding::class.java,
            R.layout.fragment_message to FragmentMessageBinding::class.java,
            R.layout.fragment_other_apps to FragmentOtherAppsBinding::class.java,
            R.layout.fragment_postcard_list to FragmentPostcardListBinding::class.java,
            R.layout.fragment_shop to FragmentShopBinding::class.java,
            R.layout.fragment_single_postcard to FragmentSinglePostcardBinding::class.java,
            R.layout.layout_motion_frame to LayoutMotionFrameBinding::class.java,
            R.layout.view_dialog_app_rate to ViewDialogAppRateBinding::class.java,
            R.layout.view_dialog_birthday_reminder to ViewDialogBirthdayReminderBinding::class.java,
            R.layout.view_dialog_disable_ads to ViewDialogDisableAdsBinding::class.java,
            R.layout.view_dialog_download to ViewDialogDownloadBinding::class.java,
            R.layout.view_dialog_msg_to_developers to ViewDialogMsgToDevelopersBinding::class.java,
            R.layout.view_dialog_overlaying_progress to ViewDialogOverlayingProgressBinding::class.java,
            R.layout.view_dialog_user_overlay_text to ViewDialogUserOverlayTextBinding::class.java,
        )
        layouts.forEach { (layout, bindingClass) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The instance is expected to be the generated class whose name is the declared
            // binding's name plus "Impl".
            assertEquals(bindingClass.name + "Impl", binding.javaClass.name)
            // The binding is registered on its root, so looking it up from the root returns the
            // same object.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        // The main layout becomes the activity's content view rather than being inflated on its
        // own.
        val main = DataBindingUtil.setContentView<ActivityMainBinding>(activity, R.layout.activity_main)
        assertEquals(R.id.reload, main.reload.id)
    }
}
