/*
 * ButterKnife.bind, called from the constructor, resolves every @BindView id inside view into its
 * public field. None of the seven bindings is optional, so a row layout missing any of the ids
 * makes the bind fail.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of an exhibitor row; ExhibitorListItemViewHolder_ViewBinding fills the fields.
 */
public class ExhibitorListItemViewHolder
{
    @BindView(R.id.exhibitor_name)
    public TextView name;
    @BindView(R.id.booth)
    public TextView booth;
    /**
     * This row binds a sponsorship view next to booth, and the grid cell binds neither of them.
     */
    @BindView(R.id.sponsorship)
    public TextView sponsorship;
    @BindView(R.id.exhibitor_logo)
    public ImageView logo;
    @BindView(R.id.expander)
    public View expander;
    @BindView(R.id.collateral_indicator)
    public ImageView collateralIndicator;
    @BindView(R.id.mine_indicator)
    public ImageView mineIndicator;

    public ExhibitorListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
