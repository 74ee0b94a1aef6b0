package com.galvotor.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvotor.R;

/**
 * Caches the views of an item row; ItemListItemViewHolder_ViewBinding fills the fields.
 */
public class ItemListItemViewHolder
{
    @BindView(R.id.item_display_value)
    public TextView displayValue;
    @BindView(R.id.item_icon)
    public ImageView icon;

    public ItemListItemViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
