/*
 * Tracks which tags are checked, keeping the tag objects and their names side by side.
 */
package com.galvotor.viewstates

import com.galvotor.db.models.Tag

data class RecommendationStepState(
    val tags: List<Tag>,
    val initialCheckedTags: List<Tag>
) {
    var checkedTags: MutableList<Tag> = ArrayList<Tag>()
    var checkedTagNames: MutableList<String> = ArrayList<String>()

    init {
        checkedTags.addAll(initialCheckedTags)
        for (tag in checkedTags) checkedTagNames.add(tag.name)
    }
    fun checkTag(tag: Tag) {
        checkedTags.add(tag)
        checkedTagNames.add(tag.name)
    }
    fun uncheckTag(tag: Tag) {
        // Removal matches by id here but by name below, and it replaces the list object with a new
        // one.
        checkedTags = checkedTags.filter{ it.id != tag.id }.toMutableList()
        checkedTagNames.remove(tag.name)
    }
}
