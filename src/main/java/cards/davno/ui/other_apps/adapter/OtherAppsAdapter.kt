package cards.davno.ui.other_apps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.databinding.AllAppsListBinding
import cards.davno.domain.model.OtherApp
import com.bumptech.glide.Glide

/**
 * Rows of other apps: name and icon; a tap reports the app and its position.
 */
class OtherAppsAdapter : RecyclerView.Adapter<OtherAppsAdapter.OtherAppHolder>() {

    private val otherApps = mutableListOf<OtherApp>()
    private var onOtherAppClickListener: ((OtherApp, Int) -> Unit)? = null

    fun setOnOtherAppClickListener(listener: (OtherApp, Int) -> Unit) {
        onOtherAppClickListener = listener
    }

    fun setData(data: List<OtherApp>) {
        otherApps.clear()
        otherApps.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherAppHolder =
        OtherAppHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.all_apps_list, parent, false))

    override fun onBindViewHolder(holder: OtherAppHolder, position: Int) {
        val otherApp = otherApps[position]
        holder.layout.tvName.text = otherApp.name
        Glide.with(holder.itemView.context).load(otherApp.imgURI).into(holder.layout.ivIcon)
        holder.itemView.setOnClickListener { onOtherAppClickListener?.invoke(otherApp, position) }
    }

    override fun getItemCount() = otherApps.size

    class OtherAppHolder(val layout: AllAppsListBinding) : RecyclerView.ViewHolder(layout.root)
}
