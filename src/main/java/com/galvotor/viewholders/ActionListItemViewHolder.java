/*
 * The constructor passes itself and the inflated row to ButterKnife.bind, which finds each
 * @BindView id inside view and stores that view in the matching public field. None of the bindings
 * is marked optional, so a layout without one of these ids makes the bind fail.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of an action row; ActionListItemViewHolder_ViewBinding fills the fields.
 */
public class ActionListItemViewHolder
{
    @BindView(R.id.action_logo)
    public ImageView actionLogo;
    @BindView(R.id.action_display_value)
    public TextView actionDisplayValue;
    @BindView(R.id.action_state_and_error)
    public TextView actionStateAndError;
    @BindView(R.id.action_time)
    public TextView actionTime;
    @BindView(R.id.expander)
    public View expander;

    public ActionListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
