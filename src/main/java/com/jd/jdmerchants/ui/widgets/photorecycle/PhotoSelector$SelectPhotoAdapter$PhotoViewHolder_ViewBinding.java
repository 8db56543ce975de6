/*
 * Binds a photo holder to its row: two ImageViews, the photo and its cancel icon, are found by id
 * and stored in the holder's mImgSubmit and mImgCancel fields. Each gets a debounced click
 * listener that calls onItemClick or onRemovePhotoClick. Both views are kept in fields so unbind
 * can later detach their listeners, and unbind may run only once.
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

public class PhotoSelector$SelectPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoSelector.SelectPhotoAdapter.PhotoViewHolder target;

  private View view2131296817;

  private View view2131296816;

  @UiThread
  public PhotoSelector$SelectPhotoAdapter$PhotoViewHolder_ViewBinding(final PhotoSelector.SelectPhotoAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the row lacks this id, and the description names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_item_submit_photo, "field 'mImgSubmit' and method 'onItemClick'");
    target.mImgSubmit = Utils.castView(view, R.id.img_item_submit_photo, "field 'mImgSubmit'", ImageView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_item_submit_cancel, "field 'mImgCancel' and method 'onRemovePhotoClick'");
    target.mImgCancel = Utils.castView(view, R.id.img_item_submit_cancel, "field 'mImgCancel'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemovePhotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelector.SelectPhotoAdapter.PhotoViewHolder target = this.target;
    // Clearing target first makes any further unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSubmit = null;
    target.mImgCancel = null;

    // Removing the listeners ends the anonymous classes' references to the holder.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
