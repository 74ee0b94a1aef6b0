/*
 * Builds a tree of tags from a flat list by recursion, with a root that holds no tag. Level-0 tags
 * become the root's children. Deeper children are the tags one level down whose names start with
 * the parent's name plus '>'. tagList flattens the tree depth-first in preorder.
 */
package com.galvotor.db.models

class TagTree(val tag: Tag?, val parent: TagTree?, val children: List<TagTree>) {

    fun tagList(): List<Tag> {
        val taglist = ArrayList<Tag>()
        children.forEach {
            // build gives every non-root node a tag. The root itself is never added.
            taglist.add(it.tag!!)
            if (!it.children.isEmpty()) {
                taglist.addAll(it.tagList())
            }
        }
        return taglist
    }

    companion object {

        fun build(tags: List<Tag>, node: Tag? = null, parent: TagTree? = null): TagTree {

            val children = ArrayList<TagTree>()

            // The node is created before its children are filled in, so each child can point back
            // to it as parent.
            val newnode = TagTree(node, parent, children)

            var treenodes: Iterable<Tag>

            treenodes = if (node == null) {
                tags.filter { it ->
                    it.level == 0
                }
            } else {
                // For example, parent a at level 0 takes a>b at level 1, but not a>b>c at level 2
                // or ab at level 1.
                tags.filter { it ->
                    it.name.startsWith(node.name + ">") && it.level == node.level + 1
                }
            }

            treenodes.forEach {
                val subtree = TagTree.build(tags, it, newnode)
                children.add(subtree)
            }

            return newnode
        }

    }
}
