/*
 * Holds direct references to the views of one poster list row, so the code that fills a row can
 * set texts and images without looking the views up again.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of a poster row; PosterListItemViewHolder_ViewBinding fills the fields.
 */
public class PosterListItemViewHolder
{
    @BindView(R.id.poster_title)
    public TextView title;
    @BindView(R.id.poster_institution)
    public TextView institution;
    @BindView(R.id.poster_group)
    public TextView group;
    @BindView(R.id.poster_location)
    public TextView location;
    @BindView(R.id.expander)
    public View expander;
    @BindView(R.id.collateral_indicator)
    public ImageView collateralIndicator;
    @BindView(R.id.mine_indicator)
    public ImageView mineIndicator;

    /**
     * The given view must contain every id bound above, because ButterKnife.bind assigns each
     * annotated field from it.
     */
    public PosterListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
