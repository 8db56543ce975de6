/*
 * Binds a footer holder to its row. The add image is looked up by id, required to be an ImageView
 * and stored in the holder's mImgFooterAdd field, and its debounced clicks go to the holder's
 * onItemClick. unbind undoes both and may run only once per binding.
 */
package com.jd.jdmerchants.ui.widgets.photorecycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PhotoSelector$SelectPhotoAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PhotoSelector.SelectPhotoAdapter.FooterViewHolder target;

  private View view2131296834;

  @UiThread
  public PhotoSelector$SelectPhotoAdapter$FooterViewHolder_ViewBinding(final PhotoSelector.SelectPhotoAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_suggestion_add, "field 'mImgFooterAdd' and method 'onItemClick'");
    target.mImgFooterAdd = Utils.castView(view, R.id.img_suggestion_add, "field 'mImgFooterAdd'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelector.SelectPhotoAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFooterAdd = null;

    // Detaching the listener drops the anonymous listener's hold on the holder.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}
