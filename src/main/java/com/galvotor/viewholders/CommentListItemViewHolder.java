/*
 * ButterKnife.bind in the constructor resolves each @BindView id within view and fills the public
 * field. Because no binding is optional, a layout lacking one of the ids makes the bind fail.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of a comment row; CommentListItemViewHolder_ViewBinding fills the fields.
 */
public class CommentListItemViewHolder
{
    @BindView(R.id.author_logo)
    public ImageView authorLogo;
    @BindView(R.id.author_name)
    public TextView authorName;
    @BindView(R.id.comment_subject)
    public TextView subject;
    /**
     * Here comment_content is a plain TextView. The comment item holder binds the same id as a
     * WebView.
     */
    @BindView(R.id.comment_content)
    public TextView content;
    @BindView(R.id.comment_meta_data)
    public TextView metaData;
    @BindView(R.id.expander)
    public View expander;

    public CommentListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
