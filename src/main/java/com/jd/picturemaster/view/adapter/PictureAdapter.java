/*
 * Shows local pictures in a RecyclerView grid and tracks which ones the user ticks, up to a
 * maximum count. refresh supplies the list, and onBindViewHolder loads each file and draws its
 * tick from whether mSelectImages contains that Image. A tap on the tick icon adds or removes the
 * image through selectImage or unSelectImage, which report the new count to the select listener.
 * setSelectedImages pre-ticks pictures by path, and a tap elsewhere on a cell goes to the
 * item-click listener with its current position.
 */
package com.jd.picturemaster.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.ImageLoadUtil;
import com.jd.picturemaster.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    /**
     * Backing list, held by reference from refresh; it stays null until refresh or getData sets
     * it, and getItemCount reports zero meanwhile.
     */
    private ArrayList<Image> mImages;
    // 存储已选择的图片
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;
    private OnImageSelectListener mSelectListener;
    private OnItemClickListener mItemClickListener;
    // 最大照片数量
    private int mMaxCount;
    /**
     * A count of zero or less leaves selection unlimited, because both the click handler and
     * isFull only apply the cap when it is positive.
     */
    public PictureAdapter(Context context,int count) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mMaxCount = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_picture_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Image image = getImage(position);
        ImageLoadUtil.loadLocalFile(mContext,holder.ivImage, new File(image.getPath()));
        // Selection is looked up by Image equality on each bind, so a recycled holder shows the
        // state of the image now at this position, not of the one it showed before.
        setItemSelect(holder, mSelectImages.contains(image));
        // 点击“选中”标签时切换选中状态
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectImages.contains(image)) {
                    unSelectImage(image);
                    setItemSelect(holder, false);

                } else {
                    // 判断选择数量问题
                    if (mMaxCount <= 0 || mSelectImages.size() < mMaxCount) {
                        // With mMaxCount 9 and 9 images already ticked, the check fails and only
                        // the toast appears; with mMaxCount 0 every tap selects.
                        selectImage(image);
                        setItemSelect(holder, true);
                    } else {
                        ToastUtil.showToastDefault(mContext,"最多只能选择" + mMaxCount + "张照片");
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // 点击“选中”标签之外的地方，监听
                    int adapterPosition = holder.getAdapterPosition();
                    // The position is read at tap time rather than captured at bind, so it follows
                    // later inserts or moves.
                    mItemClickListener.OnItemClick(image, adapterPosition);
                }
            }
        });
    }

    /**
     * The caller has already checked the limit and that the image is absent; the listener gets
     * isSelect true and the new selection size.
     */
    private void selectImage(Image image) {
        mSelectImages.add(image);
        if (mSelectListener != null) {
            mSelectListener.OnImageSelect(image, true, mSelectImages.size());
        }
    }

    private void unSelectImage(Image image) {
        mSelectImages.remove(image);
        if (mSelectListener != null) {
            mSelectListener.OnImageSelect(image, false, mSelectImages.size());
        }
    }
    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    /**
     * Creates and stores an empty list when none is set, so callers can fill it in place; rows
     * appear only after a notify call.
     */
    public ArrayList<Image> getData() {
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        return mImages;
    }

    /**
     * Replaces the list reference without copying and redraws every row; mSelectImages is kept, so
     * images equal to earlier picks stay ticked.
     */
    public void refresh(ArrayList<Image> data) {
        this.mImages = data;
        notifyDataSetChanged();
    }

    private Image getImage(int position) {
        return mImages.get(position);
    }

    private void setItemSelect(ViewHolder holder, boolean isSelect) {
        if (isSelect) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_picture_select);
        } else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_picture_unselect);
        }
    }

    /**
     * Acts only when exactly one image is selected: it empties the selection and redraws that
     * image's row, if the image is still in the list.
     */
    private void clearImageSelect() {
        if (mImages != null && mSelectImages.size() == 1) {
            Image lastSelectedImage = mSelectImages.get(0);
            int lastIndex = mImages.indexOf(lastSelectedImage);
            mSelectImages.clear();
            if (lastIndex != -1) {
                notifyItemChanged(lastIndex);
            }
        }
    }

    /**
     * Matches each path against Image.getPath, takes the first matching image, skips images
     * already selected, and stops once isFull reports the limit; with a limit of 2 and three
     * matching paths, the third is never added. The select listener is not told about these picks.
     */
    public void setSelectedImages(ArrayList<String> path) {
        // 将已选择的照片设置为选中状态
        if (mImages == null) {
            return;
        }
        if (path == null) {
            return;
        }
        for (String p : path) {
            if (isFull()) {
                return;
            }
            for (Image image : mImages) {
                if (p.equals(image.getPath())) {
                    if (!mSelectImages.contains(image)) {
                        mSelectImages.add(image);
                    }
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A single selected image counts as full when mMaxCount is one; otherwise the limit
     * applies only when mMaxCount is positive.
     */
    private boolean isFull() {
        if (mMaxCount == 1 && mSelectImages.size() == 1) {
            return true;
        }
        return mMaxCount > 0 && mSelectImages.size() == mMaxCount;
    }
    /**
     * Returns the live list, so changes the caller makes alter which rows draw as ticked.
     */
    public ArrayList<Image> getSelectImages() {
        return mSelectImages;
    }

    /**
     * Holds the picture view and the separate tick icon whose clicks toggle selection.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivSelectIcon;

        private ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivSelectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.mSelectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public interface OnImageSelectListener {
        void OnImageSelect(Image img, boolean isSelect, int selectCount);
    }


    public interface OnItemClickListener {
        void OnItemClick(Image image, int position);
    }

}
