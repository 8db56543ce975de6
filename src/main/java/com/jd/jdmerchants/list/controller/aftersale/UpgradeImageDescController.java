/*
 * Binds one image entry of an upgrade detail list to its item view. Picasso loads the entry's
 * image address into the view and shows the default_error drawable while loading and on failure. A
 * tap passes the entry's large-image address to the owning UpgradeDetailFragment. So the adapter's
 * fragment must be an UpgradeDetailFragment, or the cast in the click handler fails.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import android.view.View;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.view.aftersale.UpgradeImageDescItemView;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeDetailFragment;
import com.squareup.picasso.Picasso;

/**
 *@Description:云配控制类
 */

public class UpgradeImageDescController extends BaseController<UpgradeImageDescItemView, UpgradeDetailModel.UpgradeDetailImgModel> {

    @Override
    public void bind(UpgradeImageDescItemView view, final UpgradeDetailModel.UpgradeDetailImgModel imgModel) {
        L.d("img path : "+imgModel);
        // For a null entry no load is started, but the click listener below is still attached.
        if(imgModel!=null){
            Picasso.with(getAdapter().getFragment().getActivity())
                    .load(imgModel.getImgAddress())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .into(view.getImgUpgrade());
        }
        view.getImgUpgrade().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener closes over this bind's imgModel, so a null entry turns taps into
                // no-ops.
                if (imgModel == null) {
                    return;
                }
                ((UpgradeDetailFragment)getAdapter().getFragment()).onImageShowClicked(imgModel.getBigImgPicAddress());
            }
        });
    }
}
