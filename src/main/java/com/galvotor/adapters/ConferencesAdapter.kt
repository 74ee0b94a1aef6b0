/*
 * Shows a list of conferences as data-bound rows. Tapping a row stores that conference in the
 * app's session manager and then returns to the root screen. listItems is read by position only
 * when a row is bound.
 */
package com.galvotor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvotor.activities.BaseActivity
import com.galvotor.application.GalvotorApplication
import com.galvotor.databinding.ListItemConference1Binding
import com.galvotor.db1.vo.ConferenceListItem
import com.galvotor.util.UIUtils
import com.galvotor.viewmodels.ConferencesViewModel

class ConferencesAdapter(
        var listItems: List<ConferenceListItem>,
        val viewModel: ConferencesViewModel
)
        : RecyclerView.Adapter<ConferencesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): ViewHolder {
        val binding = ListItemConference1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = listItems.size

    class ViewHolder (
            val binding: ListItemConference1Binding,
            val viewModel: ConferencesViewModel
    )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item:ConferenceListItem) {
            // The holder is reused for other rows, so the item and the click listener are set
            // again on every bind, and a tap acts on the row's current item.
            binding.item = item
            binding.root.setOnClickListener {
                // Throws ClassCastException unless the application class is GalvotorApplication.
                val appl = it.context.applicationContext as GalvotorApplication
                // The conference is stored before goRoot so the root screen can read the new
                // selection.
                appl.appComponent.sessionManager.setConference(item.dto())

                val activity = UIUtils.getActivity(it) as BaseActivity

                activity.goRoot()
            }
            // Applies the new item at once, so a recycled row does not briefly show its previous
            // conference.
            binding.executePendingBindings()
        }
    }
}
