/*
 * Holds direct references to the views of one user list row, so the code that fills the row's
 * texts, logo and indicators reaches them without new lookups.
 */
package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of a user row; UserListItemViewHolder_ViewBinding fills the fields.
 */
public class UserListItemViewHolder
{
    @BindView(R.id.user_name)
    public TextView name;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.position)
    public TextView position;
    @BindView(R.id.organization)
    public TextView organization;
    @BindView(R.id.user_logo)
    public ImageView logo;
    /**
     * The poster row binds the same expander and indicator ids, so the two row layouts share these
     * ids.
     */
    @BindView(R.id.expander)
    public View expander;
    @BindView(R.id.collateral_indicator)
    public ImageView collateralIndicator;
    @BindView(R.id.mine_indicator)
    public ImageView mineIndicator;

    public UserListItemViewHolder(View view)
    {
        // Binding fails for any annotated id that the passed row view lacks.
        ButterKnife.bind(this, view);
    }
}
