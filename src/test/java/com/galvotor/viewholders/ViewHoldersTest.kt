/*
 * Inflates each listed row layout under Robolectric, builds its view holder through the holder's
 * public constructor that takes a View, and asserts that every public field of the holder,
 * inherited ones included, is non-null, so each holder found all the views it exposes. It then
 * checks that EventListItemViewHolder.getInstance gives back one holder for one row view.
 */
package com.galvotor.viewholders

import android.view.LayoutInflater
import com.galvotor.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHoldersTest {

    @Test
    fun eachHolderBindsEveryViewOfItsRowLayout() {
        val rows = mapOf(
            R.layout.list_item_action to ActionListItemViewHolder::class.java,
            R.layout.item_comment to CommentItemViewHolder::class.java,
            R.layout.list_item_comment to CommentListItemViewHolder::class.java,
            R.layout.list_item_event to EventListItemViewHolder::class.java,
            R.layout.grid_item_exhibitor to ExhibitorGridItemViewHolder::class.java,
            R.layout.list_item_exhibitor to ExhibitorListItemViewHolder::class.java,
            R.layout.list_item_item to ItemListItemViewHolder::class.java,
            R.layout.list_item_note to NoteListItemViewHolder::class.java,
            R.layout.list_item_poster to PosterListItemViewHolder::class.java,
            R.layout.list_item_topic to TopicListItemViewHolder::class.java,
            R.layout.list_item_track to TrackListItemViewHolder::class.java,
            R.layout.list_item_user to UserListItemViewHolder::class.java)
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for ((layout, type) in rows) {
            // getConstructor fails the test if a holder has no public constructor taking a View; a
            // null root inflates the row without attaching it to a parent.
            val holder = type.getConstructor(android.view.View::class.java).newInstance(inflater.inflate(layout, null))
            // The failure message, class name and field name, shows which view was not bound.
            for (field in type.fields) assertNotNull("${type.simpleName}.${field.name}", field.get(holder))
        }
        val row = inflater.inflate(R.layout.list_item_event, null)
        // Two calls on the same row view must return the same object.
        assertSame(EventListItemViewHolder.getInstance(row), EventListItemViewHolder.getInstance(row))
    }
}
