/*
 * Manages a ListView of hierarchical tags whose names use '>' between levels, and lets rows be
 * expanded, collapsed and, optionally, checked. The constructor restores checked and default tag
 * names from saved state, then wires up the adapter and the click listener. setupAdapterData
 * flattens a TagTree and sets each tag's visibility, expansion, checked and disabled flags from
 * those name sets. Clicks change the adapter's Tag objects in place and refresh the list, and
 * saveCheckedTagNames and getCheckedTags read the result back from the adapter. Checked names must
 * be added before setupAdapterData runs for them to affect the initial expansion.
 */
package com.galvotor.viewhelpers;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvotor.adapters.ExpandableTagListAdapter;
import com.galvotor.db.models.Tag;
import com.galvotor.db.models.TagTree;
import com.galvotor.dbext.AndroidDbRowSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandableTagListViewManager implements AdapterView.OnItemClickListener
{
    private static final String TAG = "ExpandableTagListViewManager";

    /**
     * Bundle keys shared by the restore in the constructor and by saveCheckedTagNames, so the two
     * must stay in step.
     */
    private static final String CHECKED_TAG_NAMES = "checked_tag_names";
    private static final String DEFAULT_TAG_NAMES = "default_tag_names";

    private Context mContext;
    private ListView mListView;

    private boolean mShowCheckbox;
    private boolean mCheckable;

    private ExpandableTagListAdapter mAdapter;

    /**
     * Every proper '>'-prefix of each checked name; setupAncestorsOfCheckedTags rebuilds it from
     * scratch whenever the checked names change.
     */
    private Set<String> mAncestorsOfCheckedTags = new HashSet<>();
    private Set<String> mCheckedTagNames = new HashSet<String>();
    /**
     * Names shown as disabled: their checkboxes cannot be toggled, and getCheckedTags leaves them
     * out.
     */
    private Set<String> mDefaultTagNames = new HashSet<String>();

    public ExpandableTagListViewManager(Context context, ListView listView,
                                        boolean showCheckbox, boolean checkable,
                                        Bundle savedInstanceState)
    {
        mContext = context;
        mListView = listView;
        mCheckable = checkable;

        mShowCheckbox = showCheckbox;
        // Checked and default names are only restored when checkboxes are shown; otherwise both
        // sets stay empty.
        if (mShowCheckbox) {
            ArrayList<String> checkedTagNames = null;
            ArrayList<String> defaultTagNames = null;

            if (savedInstanceState != null) {
                checkedTagNames = savedInstanceState.getStringArrayList(CHECKED_TAG_NAMES);
                defaultTagNames = savedInstanceState.getStringArrayList(DEFAULT_TAG_NAMES);
            }

            // A missing key, or no saved state at all, yields empty lists, so both sets start
            // empty.
            if (checkedTagNames == null) {
                checkedTagNames = new ArrayList<String>();
            }
            if (defaultTagNames == null) {
                defaultTagNames = new ArrayList<String>();
            }

            mDefaultTagNames.addAll(defaultTagNames);
            mCheckedTagNames.addAll(checkedTagNames);

            setupAncestorsOfCheckedTags();
        }

        // The adapter starts with no tags, so rows appear only after setupAdapterData is called.
        mAdapter = new ExpandableTagListAdapter(mContext, null, mShowCheckbox, mCheckable);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(this);
    }

    /**
     * Collects each prefix that ends just before a '>' in every checked name. For 'a>b>c' the loop
     * finds separators at 1 and 3 and adds 'a' and 'a>b'. The name itself is never added, and a
     * name without '>' contributes nothing.
     */
    public void setupAncestorsOfCheckedTags()
    {
        int sepIndex;
        mAncestorsOfCheckedTags = new HashSet<String>();

        for (String checkedTagName : mCheckedTagNames) {
            sepIndex = 0;
            while ((sepIndex = checkedTagName.indexOf(">", sepIndex)) != -1) {
                mAncestorsOfCheckedTags.add(checkedTagName.substring(0, sepIndex));

                // Steps past the separator so indexOf finds the next one instead of matching the
                // same index forever.
                sepIndex += 1;
            }
        }
    }

    public void addDefaultTagNames(Set<String> tagNames)
    {
        mDefaultTagNames.addAll(tagNames);
    }

    /**
     * Ancestors are recomputed so a later setupAdapterData opens the paths to the new checked
     * tags; rows already in the adapter are not updated.
     */
    public void addCheckedTagNames(Set<String> tagNames)
    {
        mCheckedTagNames.addAll(tagNames);
        setupAncestorsOfCheckedTags();
    }

    public void setupAdapterData(Cursor cursor)
    {
        List<Tag> tags = Tag.createAllFromRowSet(new AndroidDbRowSet(cursor), false);
        setupAdapterData(tags);
    }

    public void setupAdapterData(List<Tag> tags)
    {
        TagTree tagTree = TagTree.Companion.build(tags, null, null);
        // The child test below looks only at the next entry, so it relies on each tag's
        // descendants following it directly in this flattened list.
        List<Tag> flatTags = tagTree.tagList();

        for (int i = 0; i < flatTags.size(); i++) {
            Tag tag = flatTags.get(i);
            final String name = flatTags.get(i).getName();
            // Appending '>' keeps 'ab' from counting as a child of 'a'. For 'a' followed by 'a>b'
            // this is true; for 'a' followed by 'ab' it is false.
            boolean hasChildren = (i + 1 < flatTags.size() &&
                    flatTags.get(i + 1).getName().startsWith(name + ">"));

            tag.setHasChildren(hasChildren);

            if (mShowCheckbox) {
                if (tag.getLevel() == 0) {
                    tag.setVisible(true);
                } else {
                    // For 'a>b>c' the parent is 'a>b'. A child row is shown only when its parent
                    // lies on the path to some checked tag.
                    final String parentName = name.substring(0, name.lastIndexOf(">"));
                    tag.setVisible(mAncestorsOfCheckedTags.contains(parentName));
                }
                // Leaves count as expanded. A parent is expanded only when a checked tag lies
                // beneath it, so the path to every checked tag opens.
                tag.setExpanded(!hasChildren || mAncestorsOfCheckedTags.contains(name));
                tag.setChecked(mCheckedTagNames.contains(name));
                tag.setDisabled(mDefaultTagNames.contains(name));
            } else {
                // Without checkboxes the list starts fully collapsed, with only top-level tags
                // visible.
                tag.setVisible(tag.getLevel() == 0);
                tag.setExpanded(false);
            }
        }

        mAdapter.setTags(flatTags);
        mAdapter.notifyDataSetChanged();
    }

    public void saveCheckedTagNames(Bundle outState)
    {
        if (mShowCheckbox) {
            ArrayList<String> checkedTags = new ArrayList<String>();
            ArrayList<String> disabledTags = new ArrayList<String>();

            // Only checked tags are recorded, and the disabled list holds only tags that are both
            // checked and disabled.
            if (mAdapter.getTags() != null) {
                for (Tag tag : mAdapter.getTags()) {
                    if (tag.isChecked()) {
                        checkedTags.add(tag.getName());
                        if (tag.isDisabled()) {
                            disabledTags.add(tag.getName());
                        }
                    }
                }
            }

            // Nothing is written when no tag is checked, and the constructor then falls back to
            // empty lists.
            if (!checkedTags.isEmpty()) {
                outState.putStringArrayList(CHECKED_TAG_NAMES, checkedTags);
                outState.putStringArrayList(DEFAULT_TAG_NAMES, disabledTags);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Tag> tags = mAdapter.getTags();

        final Tag tag = mAdapter.getItem(position);
        if (tag.hasChildren()) {
            // Finds the clicked tag in the full tag list so the descendants that follow it can be
            // walked.
            int clickedTagPos = tags.indexOf(tag);
            final boolean expand = !tag.isExpanded();
            tag.setExpanded(expand);
            // Walks forward until the first tag at the same or a higher level, which ends the
            // clicked tag's subtree.
            for (int i = clickedTagPos + 1; i < tags.size(); i++) {
                Tag childTag = tags.get(i);
                if (childTag.getLevel() <= tag.getLevel()) {
                    break;
                }
                // Expanding reveals only direct children. Deeper descendants keep their current
                // state, which after a collapse means hidden.
                if (tag.isExpanded()) {
                    // if the level of the child tag is one below the level of the selected tag, then its the direct child
                    if (childTag.getLevel() - 1 == tag.getLevel()) {
                        childTag.setVisible(true);
                    }
                } else {
                    // Collapsing hides and collapses every descendant, so expanding again shows
                    // just one level.
                    childTag.setVisible(false);
                    childTag.setExpanded(false);
                }
            }
        } else if (mShowCheckbox && mCheckable) {
            if (!tag.isDisabled()) {
                tag.setChecked(!tag.isChecked());
            }
        }

        // The same list is set back so the adapter redraws with the changed flags.
        mAdapter.setTags(tags);
        mAdapter.notifyDataSetChanged();
    }

    public List<Tag> getCheckedTags()
    {
        List<Tag> checkedTags = new ArrayList<Tag>();

        // Disabled tags are excluded even when checked, so only tags the user can toggle are
        // returned.
        for (Tag tag : mAdapter.getTags()) {
            if (tag.isChecked() && !tag.isDisabled()) {
                checkedTags.add(tag);
            }
        }

        return checkedTags;
    }
}
