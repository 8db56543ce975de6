/*
 * Keeps a list of PhotoEntity in a three-column grid and refreshes the whole adapter on every
 * change. In UPLOADING mode, the add tile starts the photo picker, or the host's add listener if
 * one is set. The picked paths come back through onActivityResult, which the host must forward,
 * and go to OnPhotoOperatorListener.uploadPhoto. A delete mark only reports the photo to the
 * listeners. The list changes only when the host calls addNewPhotoData, removePhotoData or
 * notifyPhotoData.
 */
package com.jd.jdmerchants.ui.widgets.photorecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.utils.ImageLoader;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photos already uploaded to the server (small and large url). In UPLOADING mode each photo
 * has a delete mark and the grid ends with one "add" tile until the photo limit is reached; in
 * ONLY_DISPLAY mode it only shows photos. Removing a photo is left to the listener, which removes it
 * once the server has deleted it.
 */
public class SelectPhotoRecyclerView extends RecyclerView {

    //每行显示个数
    private static final int SPAN_COUNT = 3;
    /**
     * Caps both the grid (no add tile once the cap is reached) and how many more photos the picker
     * may return.
     */
    private static final int PHOTO_LIMIT_COUNT = 5;//图片上传最大限制

    /**
     * Default when the view is built from code or when the layout attribute is absent.
     */
    private ShowTypeEnum mShowTypeEnum = ShowTypeEnum.ONLY_DISPLAY;

    /**
     * Only source of the photos shown. The adapter reads it directly.
     */
    private final List<PhotoEntity> mDataList = new ArrayList<>();

    private final PhotoAdapter mPhotoAdapter = new PhotoAdapter();

    /**
     * Used to open the picker from the add tile when no OnAddPhotoClickListener is set. Without
     * it, the add tile does nothing.
     */
    private BaseFragment mCurrentFragment;

    private OnItemClickListener mOnItemClickListener;
    private OnAddPhotoClickListener mOnAddPhotoClickListener;
    private OnRemoveItemClickListener mOnRemoveItemClickListener;
    private OnPhotoOperatorListener mOnPhotoOperatorListener;

    public SelectPhotoRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * photo_show_type="uploading" in a layout gives the grid its add tile and delete marks from the start.
     */
    public SelectPhotoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectPhotoRecyclerView);
        // Value 1 selects UPLOADING. A value of 0 (the default when the attribute is missing), or
        // any other value, keeps ONLY_DISPLAY.
        if (ta.getInt(R.styleable.SelectPhotoRecyclerView_photo_show_type, 0) == 1) {
            mShowTypeEnum = ShowTypeEnum.UPLOADING;
        }
        // The TypedArray must be recycled once its values are read.
        ta.recycle();
        init();
    }

    private void init() {
        // Vertical grid of SPAN_COUNT columns. The add tile takes one cell, like a photo.
        setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        setAdapter(mPhotoAdapter);
    }

    public void setShowTypeEnum(ShowTypeEnum showTypeEnum) {
        mShowTypeEnum = showTypeEnum;
        // Full refresh, since the mode decides both the add tile and the delete marks.
        mPhotoAdapter.notifyDataSetChanged();
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        mCurrentFragment = currentFragment;
    }

    /**
     * 刷新图片数据
     */
    public void notifyPhotoData(List<PhotoEntity> photoList) {
        // Copies the given list, so later changes to it do not reach the grid. A null list empties
        // the grid.
        mDataList.clear();
        if (photoList != null) {
            mDataList.addAll(photoList);
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 增加新的图片数据
     */
    public void addNewPhotoData(PhotoEntity photoEntity) {
        // Appended after the existing photos. Once the count reaches the limit, the add tile
        // disappears.
        mDataList.add(photoEntity);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 移除图片数据
     */
    public void removePhotoData(PhotoEntity photoEntity) {
        // PhotoEntity has no equals of its own, so only the same instance that was added is
        // removed. Any other instance leaves the grid unchanged.
        if (mDataList.remove(photoEntity)) {
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开图库，最多可选剩余的张数
     */
    public void openAlbums(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(fragment.getContext());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // Remaining room. Example: with 3 photos shown, the picker may return at most 2.
        intent.setMaxTotal(PHOTO_LIMIT_COUNT - mDataList.size());
        // 1001 is the request code onActivityResult matches.
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * 图片预览
     */
    public void openPreview(Fragment fragment, String path) {
        if (fragment == null || TextUtils.isEmpty(path)) {
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        PhotoPreviewIntent intent = new PhotoPreviewIntent(fragment.getContext());
        intent.setCurrentItem(0);
        intent.setPhotoPaths(photos);
        intent.setIsCanDelete(false);
        // onActivityResult acts only on 1001, so the preview's result is not handled here.
        fragment.startActivityForResult(intent, 1002);
    }

    /**
     * 选择图片回调: the chosen paths go to the photo operator listener, which uploads them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs the host fragment to forward its own onActivityResult. The paths are read from the
        // picker's select_result extra and passed on as they are. Nothing is added to the grid
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && mOnPhotoOperatorListener != null) {
            mOnPhotoOperatorListener.uploadPhoto(data.getStringArrayListExtra("select_result"));
        }
    }

    /**
     * A host add listener replaces the built-in picker entirely.
     */
    private void onAddClick() {
        if (mOnAddPhotoClickListener != null) {
            mOnAddPhotoClickListener.onAddClick();
        } else {
            openAlbums(mCurrentFragment);
        }
    }

    /**
     * Both listeners are told, the remove listener first. The photo stays in the grid until
     * removePhotoData is called.
     */
    private void onRemoveClick(PhotoEntity photoEntity) {
        if (mOnRemoveItemClickListener != null) {
            mOnRemoveItemClickListener.onRemoveClick(photoEntity);
        }
        if (mOnPhotoOperatorListener != null) {
            mOnPhotoOperatorListener.deletePhoto(photoEntity);
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_PHOTO = 0;
        private static final int TYPE_ADD = 1;

        /**
         * Example: UPLOADING with 3 photos has an add tile, with 5 it has none, and ONLY_DISPLAY
         * never has one.
         */
        private boolean hasAddTile() {
            return mShowTypeEnum == ShowTypeEnum.UPLOADING && mDataList.size() < PHOTO_LIMIT_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position past the photos is the add tile. getItemCount allows at most one such
            // position.
            return position < mDataList.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @Override
        public int getItemCount() {
            // Example: 3 photos in UPLOADING make 4 items, the last being the add tile.
            return mDataList.size() + (hasAddTile() ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_ADD) {
                return new AddViewHolder(inflater.inflate(R.layout.item_suggestion_add, parent, false));
            }
            return new PhotoViewHolder(inflater.inflate(R.layout.item_suggestion_submit_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The add tile has nothing to bind.
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).bind(mDataList.get(position));
            }
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImgPhoto;
        private final ImageView mImgCancel;
        /**
         * Replaced on each bind because holders are reused. The click listeners, made once in the
         * constructor, read it at click time.
         */
        private PhotoEntity mPhotoEntity;

        PhotoViewHolder(View itemView) {
            super(itemView);
            mImgPhoto = (ImageView) itemView.findViewById(R.id.img_item_submit_photo);
            mImgCancel = (ImageView) itemView.findViewById(R.id.img_item_submit_cancel);
            mImgPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the small url, the only url the grid reads.
                        mOnItemClickListener.onItemClick(mPhotoEntity.getSmallResUrl());
                    }
                }
            });
            mImgCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveClick(mPhotoEntity);
                }
            });
        }

        void bind(PhotoEntity photoEntity) {
            mPhotoEntity = photoEntity;
            // Always loads the small url, in both modes.
            ImageLoader.display(getContext(), photoEntity.getSmallResUrl(), mImgPhoto);
            // INVISIBLE keeps the mark's room in the layout in both modes.
            mImgCancel.setVisibility(mShowTypeEnum == ShowTypeEnum.UPLOADING ? VISIBLE : INVISIBLE);
        }
    }

    private class AddViewHolder extends RecyclerView.ViewHolder {
        AddViewHolder(View itemView) {
            super(itemView);
            // Add tile clicks go through onAddClick, which chooses between the host listener and
            // the picker.
            itemView.findViewById(R.id.img_suggestion_add).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnAddPhotoClickListener(OnAddPhotoClickListener onAddPhotoClickListener) {
        mOnAddPhotoClickListener = onAddPhotoClickListener;
    }

    public void setOnRemoveItemClickListener(OnRemoveItemClickListener onRemoveItemClickListener) {
        mOnRemoveItemClickListener = onRemoveItemClickListener;
    }

    public void setOnPhotoOperatorListener(OnPhotoOperatorListener onPhotoOperatorListener) {
        mOnPhotoOperatorListener = onPhotoOperatorListener;
    }

    /**
     * A photo on the server: the small url identifies it (deletes send it), the large one is kept
     * beside it.
     */
    public static class PhotoEntity {
        private final String smallResUrl;
        private final String largeResUrl;

        public PhotoEntity(String smallResUrl) {
            this(smallResUrl, null);
        }

        public PhotoEntity(String smallResUrl, String largeResUrl) {
            this.smallResUrl = smallResUrl;
            this.largeResUrl = largeResUrl;
        }

        public String getSmallResUrl() {
            return smallResUrl;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String smallResUrl);
    }

    public interface OnAddPhotoClickListener {
        void onAddClick();
    }

    public interface OnRemoveItemClickListener {
        void onRemoveClick(PhotoEntity removePhotoEntity);
    }

    public interface OnPhotoOperatorListener {

        /**
         * 选择图片回调
         *
         * @param photoList 地址
         */
        void uploadPhoto(List<String> photoList);

        /**
         * 删除图片
         */
        void deletePhoto(PhotoEntity photoEntity);
    }
}
