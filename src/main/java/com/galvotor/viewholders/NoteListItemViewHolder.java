package com.galvotor.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of a note row; NoteListItemViewHolder_ViewBinding fills the fields.
 */
public class NoteListItemViewHolder
{
    @BindView(R.id.note_summary)
    public TextView summary;
    @BindView(R.id.note_meta_data)
    public TextView metaData;
    @BindView(R.id.expander)
    public View expander;

    public NoteListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
