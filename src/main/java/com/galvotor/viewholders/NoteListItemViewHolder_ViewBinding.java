/*
 * Finds the summary and metadata text views and the expander inside a row view and stores them on
 * the holder; unbind nulls them again so the holder drops its view references.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvotor.R;

public class NoteListItemViewHolder_ViewBinding implements Unbinder {
  private NoteListItemViewHolder target;

  public NoteListItemViewHolder_ViewBinding(NoteListItemViewHolder target, View source) {
    this.target = target;

    target.summary = Utils.findRequiredViewAsType(source, R.id.note_summary, "field 'summary'", TextView.class);
    target.metaData = Utils.findRequiredViewAsType(source, R.id.note_meta_data, "field 'metaData'", TextView.class);
    // Bound as a plain View, so no type is checked for the expander.
    target.expander = Utils.findRequiredView(source, R.id.expander, "field 'expander'");
  }

  @Override
  public void unbind() {
    NoteListItemViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.metaData = null;
    target.expander = null;
  }
}
