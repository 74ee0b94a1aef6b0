/*
 * Binds CommentListItemViewHolder's author logo and name, subject, content, metadata and expander
 * views by id, and releases them on unbind. All six are required.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class CommentListItemViewHolder_ViewBinding implements Unbinder {
  private CommentListItemViewHolder target;

  public CommentListItemViewHolder_ViewBinding(CommentListItemViewHolder target, View source) {
    this.target = target;

    target.authorLogo = Utils.findRequiredViewAsType(source, R.id.author_logo, "field 'authorLogo'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.comment_subject, "field 'subject'", TextView.class);
    // Here comment_content is expected to be a TextView, so this holder only works with a layout
    // that uses one.
    target.content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'content'", TextView.class);
    target.metaData = Utils.findRequiredViewAsType(source, R.id.comment_meta_data, "field 'metaData'", TextView.class);
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
  }

  @Override
  public void unbind() {
    CommentListItemViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorLogo = null;
    target.authorName = null;
    target.subject = null;
    target.content = null;
    target.metaData = null;
    target.expander = null;
  }
}
