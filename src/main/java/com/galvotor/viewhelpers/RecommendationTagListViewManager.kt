/*
 * Shows a recommendation step's tags in a ListView as a collapsible tree whose names use '>'
 * between levels. Construction collects every ancestor prefix of checked tags. It marks each tag
 * as a parent when the next tag's name extends it, and resets visibility, expansion and check
 * state from the state object. Clicks on parent rows toggle expansion of their descendants, while
 * clicks on leaf rows toggle checking and report it to the state.
 */
package com.galvotor.viewhelpers

import android.content.Context
import android.widget.ListView

import com.galvotor.adapters.ExpandableTagListAdapter
import com.galvotor.db.models.Tag
import com.galvotor.viewstates.RecommendationStepState

class RecommendationTagListViewManager(
    context: Context,
    val listView: ListView,
    val state: RecommendationStepState
) {
    val adapter: ExpandableTagListAdapter

    val ancestorsOfCheckedTags: MutableSet<String> = linkedSetOf()

    init {
        adapter = ExpandableTagListAdapter(context, null, true, true)
        listView.adapter = adapter

        // For a checked tag "a>b>c" this adds "a" and "a>b"; the leaf itself is not added.
        for (tag in state.checkedTags) {
            var from = 0
            while (true) {
                val index = tag.name.indexOf(">", from)

                if (index == -1) {
                    break
                }

                ancestorsOfCheckedTags.add(tag.name.substring(0, index))

                from = index + 1
            }
        }

        for (i in 0 until state.tags.size) {
            val tag: Tag = state.tags[i]
            val tagName = state.tags[i].name
            val nextTagName = if (i + 1 < state.tags.size) state.tags[i + 1].name else null
            // Relies on state.tags being ordered so that a tag's children directly follow it.
            tag.setHasChildren(nextTagName?.startsWith("$tagName>") ?: false)
            tag.setVisible(true)
            tag.isExpanded = true
            tag.isChecked = tagName in state.checkedTagNames
            tag.setDisabled(false)
        }

        adapter.tags = state.tags
        adapter.notifyDataSetChanged()

        listView.setOnItemClickListener { _, _, position, _ ->
            val tags = adapter.tags
            val tagAtPosition = adapter.getItem(position)!!

            if (tagAtPosition.hasChildren()) {
                val tagIndex = tags.indexOf(tagAtPosition)

                tagAtPosition.isExpanded = !tagAtPosition.isExpanded

                // Scans forward until a tag at the same or a shallower level ends the subtree.
                for (i in tagIndex + 1 until tags.size) {
                    val t = tags[i]

                    if (t.level <= tagAtPosition.level) {
                        break
                    }

                    if (tagAtPosition.isExpanded) {
                        // Expanding reveals only direct children; collapsing hides and collapses
                        // every descendant.
                        if (t.level - 1 == tagAtPosition.level) {
                            t.setVisible(true)
                        }
                    } else {
                        t.setVisible(false)
                        t.isExpanded = false
                    }
                }
            } else {
                tagAtPosition.isChecked = !tagAtPosition.isChecked

                if (tagAtPosition.isChecked) {
                    state.checkTag(tagAtPosition)
                } else {
                    state.uncheckTag(tagAtPosition)
                }
            }

            adapter.tags = tags
            adapter.notifyDataSetChanged()
        }
    }
}
