/*
 * Binds a comment row's author logo, author name, subject, summary and metadata views from a root
 * view onto the holder, and clears them all in unbind.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class TopicListItemViewHolder_ViewBinding implements Unbinder {
  private TopicListItemViewHolder target;

  public TopicListItemViewHolder_ViewBinding(TopicListItemViewHolder target, View source) {
    this.target = target;

    target.authorLogo = Utils.findRequiredViewAsType(source, R.id.author_logo, "field 'authorLogo'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    // The subject and summary fields come from ids prefixed comment_, which the row layout must
    // define.
    target.subject = Utils.findRequiredViewAsType(source, R.id.comment_subject, "field 'subject'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.comment_summary, "field 'summary'", TextView.class);
    // If any lookup in this constructor throws, the fields bound before it stay set on the holder.
    target.metaData = Utils.findRequiredViewAsType(source, R.id.comment_meta_data, "field 'metaData'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.authorLogo = null;
    target.authorName = null;
    target.subject = null;
    target.summary = null;
    target.metaData = null;
  }
}
