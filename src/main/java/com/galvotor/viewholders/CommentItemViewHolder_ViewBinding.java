/*
 * Fills CommentItemViewHolder's author logo, author name, subject, content, metadata and expander
 * fields from a view's children by id, and empties them on unbind. All six lookups are required
 * and fail construction when a view is missing.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class CommentItemViewHolder_ViewBinding implements Unbinder {
  private CommentItemViewHolder target;

  public CommentItemViewHolder_ViewBinding(CommentItemViewHolder target, View source) {
    this.target = target;

    target.authorLogo = Utils.findRequiredViewAsType(source, R.id.author_logo, "field 'authorLogo'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.comment_subject, "field 'subject'", TextView.class);
    // Here comment_content must be a WebView; a TextView with this id would fail the type check.
    target.content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'content'", WebView.class);
    target.metaData = Utils.findRequiredViewAsType(source, R.id.comment_meta_data, "field 'metaData'", TextView.class);
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
  }

  @Override
  public void unbind() {
    CommentItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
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
