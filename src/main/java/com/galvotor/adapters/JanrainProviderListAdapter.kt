/*
 * Lists identity providers with a toggle button on each row. A click unlinks a linked provider or
 * links an unlinked one by running a UI action. Each action gets the hosting activity, the view
 * model and the row's item.
 */
package com.galvotor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvotor.activities.BaseActivity
import com.galvotor.databinding.ListItemJanrainAuth1Binding
import com.galvotor.db1.vo.JanrainProviderListItem
import com.galvotor.uiactions.JanrainAuthLinkUiAction
import com.galvotor.uiactions.JanrainAuthUnlinkUiAction
import com.galvotor.util.UIUtils
import com.galvotor.viewmodels.JanrainProviderListViewModel

class JanrainProviderListAdapter(
        var listItems: List<JanrainProviderListItem>,
        val viewModel: JanrainProviderListViewModel
)
    : RecyclerView.Adapter<JanrainProviderListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): ViewHolder {
        val binding = ListItemJanrainAuth1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.bind(item)

        // The listener is set on each bind and captures this position's item, so a recycled row
        // always acts on the item it currently shows.
        holder.binding.toggleLinkBtn.setOnClickListener {
            // isLinked is read when the button is clicked, from the item bound at that time, not
            // from any later list change.
            if (item.isLinked) {
                // The view's context must resolve to a BaseActivity, or the cast throws.
                val activity = UIUtils.getActivity(it) as BaseActivity

                JanrainAuthUnlinkUiAction(activity, viewModel, item)
                    .execute()
            }
            else {
                val activity = UIUtils.getActivity(it) as BaseActivity

                JanrainAuthLinkUiAction(activity, viewModel, item).execute()
            }
        }
    }

    override fun getItemCount(): Int = listItems.size

    class ViewHolder (
            val binding: ListItemJanrainAuth1Binding,
            val viewModel: JanrainProviderListViewModel
    )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item:JanrainProviderListItem) {
            binding.item = item

            // Applies the item straight away, so the row's label and state match the new provider
            // before it is drawn.
            binding.executePendingBindings()
        }
    }
}
