/*
 * Stores six hierarchical tags through the app's DbHelper and checks how the model layer reads
 * them back. They come back as a tree in which children follow their parent, and as recommendation
 * sets derived from account_tags and a user's chosen tags. A tag's level is the number of '>'
 * separators in its name, so Tech>Mobile>Android sits at level 2.
 */
package com.galvotor.db.models

import com.galvotor.TestSession
import com.galvotor.config.Config
import com.galvotor.db.DbHelper
import com.galvotor.db.DbOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TagsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val names = listOf("Tech Talks", "Tech>Mobile>Android", "Design", "Tech", "Tech>Mobile", "Design>UX")

    private fun op(db: DbHelper, table: String, vararg values: Pair<String, Any>) =
        DbOperation(table, db.newColumnValues().apply { values.forEach { put(it.first, it.second) } })

    /** The tags above (ids 1..6), stored through the app's database helper. */
    private fun storeTags(): DbHelper {
        TestSession.login()
        val db = Config(app).dbHelper
        // Ids follow list order, so Tech is 4 and Tech>Mobile is 5. The batch must also notify the
        // tags URI, which the first test checks.
        db.batchProcess(names.mapIndexed { i, name -> op(db, "tags", "id" to i + 1, "name" to name, "level" to name.count { it == '>' }) }, "tags")
        return db
    }

    @Test
    fun tagsReadFromTheDatabaseAreListedAsATree() {
        val db = storeTags()
        assertTrue(shadowOf(app.contentResolver).notifiedUris.any { it.uri.lastPathSegment == "tags" })
        val tags = Tag.createAllFromRowSet(db.query("tags", arrayOf("id", "name", "level"), mapOf("order" to "name")), true)
        // In name order "Tech Talks" comes before "Tech>Mobile", because a space sorts before '>'.
        // The tree nevertheless keeps Tech's descendants directly under Tech and moves Tech Talks
        // after them.
        assertEquals(listOf("Design", "Design>UX", "Tech", "Tech>Mobile", "Tech>Mobile>Android", "Tech Talks"),
            TagTree.build(tags).tagList().map { it.name })
    }

    @Test
    fun secondaryRecommendationsFollowTheUsersPrimaryChoices() {
        val db = storeTags()
        assertFalse(AccountTag.recommendationTagsExist(db))
        db.batchProcess((1..6).map { op(db, "account_tags", "tag_id" to it, "purpose" to "recommendation") } +
                op(db, "user_tags", "user_id" to 1L, "tag_id" to 4, "purpose" to "describes"))

        assertTrue(AccountTag.recommendationTagsExist(db))
        assertFalse(AccountTag.userFiltersExist(db))
        // The primary set is the level-0 tags, in name order.
        assertEquals(listOf("Design", "Tech", "Tech Talks"), AccountTag.primaryRecommendationTags(db).map { it.name })
        val chosen = User.tagsWithPurpose(db, 1L, "describes")
        // The user chose tag 4, Tech, so with the flag true only Tech and its descendants remain;
        // with it false, all six come back.
        assertEquals(listOf("Tech", "Tech>Mobile", "Tech>Mobile>Android"),
            AccountTag.secondaryRecommendationTags(db, true, chosen).map { it.name })
        assertEquals(6, AccountTag.secondaryRecommendationTags(db, false, chosen).size)
    }
}
