/*
 * Binds picked images and an add tile, told apart by isAddButton. Images show a delete button and
 * load through Picasso; the tile hides that button and loads through ImageLoader. Taps on the
 * image and delete views reach the adapter's child-click listener.
 */
package com.jd.jdmerchants.list.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeJDImageModel;
import com.jd.jdmerchants.utils.ImageLoader;
import com.squareup.picasso.Picasso;

public class UpgradeJDImageRecycleAdapter extends BaseQuickAdapter<UpgradeJDImageModel, BaseViewHolder> {

    public UpgradeJDImageRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeJDImageModel item) {
        helper.addOnClickListener(R.id.img_upgrade);
        helper.addOnClickListener(R.id.btn_del);

        if (item.isAddButton()) {
            helper.setVisible(R.id.btn_del, false);
            ImageLoader.display(getRecyclerView().getContext(), item.getPath(), (ImageView) helper.getView(R.id.img_upgrade), R.drawable.icon_add_image);
            // The item count includes the tile, so five images plus the tile gives 6 > 5 and the
            // tile turns INVISIBLE, keeping its slot in the grid.
            if (getRecyclerView().getAdapter().getItemCount() > 5) {
                helper.itemView.setVisibility(View.INVISIBLE);
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
            }
        } else {
            helper.setVisible(R.id.btn_del, true);
            // Reset to VISIBLE because a recycled holder may still be INVISIBLE from an earlier
            // add tile.
            helper.itemView.setVisibility(View.VISIBLE);
            // Shrinks large images to fit 1280x1920 without enlarging small ones; default_error
            // shows while loading and on failure.
            Picasso.with(getRecyclerView().getContext())
                    .load(item.getPath())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .resize(1280, 1920)
                    .onlyScaleDown()
                    .centerInside()
                    .into((ImageView) helper.getView(R.id.img_upgrade));
        }
    }
}
