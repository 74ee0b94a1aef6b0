package com.galvotor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvotor.R;
import com.galvotor.db.models.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a hierarchical tag list: only the visible tags, each indented by its level, with the
 * last part of its ">"-separated name, an expand indicator when it has children and, with
 * showCheckbox, a checkbox for its checked and disabled state. Clicks are handled by the list's
 * item click listener (the view managers), so the checkbox only shows the state.
 */
public class ExpandableTagListAdapter extends BaseAdapter {
    private final Context mContext;
    private final boolean mShowCheckbox;
    private final boolean mCheckable;
    /** All tags, in list order; null until set. */
    private List<Tag> mTags;
    /** The visible ones, as the rows show them. */
    private final List<Tag> mVisibleTags = new ArrayList<>();

    public ExpandableTagListAdapter(Context context, List<Tag> initialTags, boolean showCheckbox, boolean checkable) {
        mContext = context;
        mShowCheckbox = showCheckbox;
        mCheckable = checkable;
        mTags = initialTags;
        collectVisibleTags();
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
        collectVisibleTags();
    }

    /** Rows follow the tags' visibility as it is when the list is told of a change. */
    @Override
    public void notifyDataSetChanged() {
        collectVisibleTags();
        super.notifyDataSetChanged();
    }

    private void collectVisibleTags() {
        mVisibleTags.clear();
        if (mTags != null) {
            for (Tag tag : mTags) {
                if (tag.isVisible()) {
                    mVisibleTags.add(tag);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mVisibleTags.size();
    }

    /** The tag of the row, one of getTags(). */
    @Override
    public Tag getItem(int position) {
        return mVisibleTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_tag, parent, false);
        Tag tag = getItem(position);

        int indent = mContext.getResources().getDimensionPixelSize(R.dimen.tag_level_indent);
        view.setPadding(indent * (tag.getLevel() + 1), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

        String name = tag.getName();
        ((TextView) view.findViewById(R.id.tag_name)).setText(name.substring(name.lastIndexOf('>') + 1));

        TextView expander = view.findViewById(R.id.tag_expander);
        expander.setVisibility(tag.hasChildren() ? View.VISIBLE : View.GONE);
        expander.setText(tag.isExpanded() ? "\u25B2" : "\u25BC");

        CheckBox checkBox = view.findViewById(R.id.tag_checkbox);
        // Parents open and close; only leaves carry a check.
        checkBox.setVisibility(mShowCheckbox && !tag.hasChildren() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(tag.isChecked());
        checkBox.setEnabled(mCheckable && !tag.isDisabled());
        return view;
    }
}
