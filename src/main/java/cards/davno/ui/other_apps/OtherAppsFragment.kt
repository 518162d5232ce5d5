/*
 * Shows a list of other apps in a RecyclerView and, when a row is tapped, opens that app's link in
 * whatever activity handles ACTION_VIEW. onCreate injects the view model and visual config.
 * onCreateView then uses them to style the list and app bar, attach the adapter, and observe the
 * view model's LiveData with the view lifecycle. Each emitted list replaces the adapter's data,
 * and the action_choose_card menu item pops the navigation back stack.
 */
package cards.davno.ui.other_apps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cards.davno.R
import cards.davno.databinding.FragmentOtherAppsBinding
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.other_apps.adapter.OtherAppsAdapter
import cards.davno.ui.postcard_list.adapter.SpacesItemDecoration

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class OtherAppsFragment : BaseFragment() {

    @Inject lateinit var viewModel: OtherAppsViewModel
    @Inject lateinit var visualConfig: VisualConfig

    /**
     * Assigned in onCreateView, and getToolbar reads it, so getToolbar must not run before the
     * view exists.
     */
    lateinit var layout: FragmentOtherAppsBinding
    private lateinit var adapter: OtherAppsAdapter

    override fun getToolbar(): Toolbar {
        return layout.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen here, before onCreateView reads both injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_other_apps, container, false)

        setupWithVisualConfig(visualConfig)
        adapter = OtherAppsAdapter().apply {
            setOnOtherAppClickListener(this@OtherAppsFragment::onOtherAppClick)
        }

        layout.rvOtherApps.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OtherAppsFragment.adapter
        }

        subscribeViewModel()
        return layout.root
    }

    /**
     * Half the configured padding serves both as list padding and as the item gap. For example,
     * paddingInPx 24 gives 12 px for each.
     */
    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        val space = visualConfig.paddingInPx / 2
        layout.rvOtherApps.setPadding(space, space, space, space)

        layout.rvOtherApps.addItemDecoration(SpacesItemDecoration(1, space))

        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }

    private fun subscribeViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view subscribes again without the old observer still firing.
        viewModel.otherApps().observe(viewLifecycleOwner, { this.handleOtherApps(it) })
    }

    private fun handleOtherApps(otherApps: List<OtherApp>) {
        adapter.setData(otherApps)
    }

    /**
     * If no installed app can handle the link, ActivityNotFoundException is caught and a short
     * toast is shown instead of crashing.
     */
    private fun onOtherAppClick(otherApp: OtherApp, position: Int) {
        val link = otherApp.link

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), R.string.activity_not_fount_toast, Toast.LENGTH_SHORT)
                    .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.all_apps, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_choose_card) {
            navController().popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
