/*
 * Shows pictures under processing in a RecyclerView, loading and labeling each cell by the image's
 * process status and overlaying it by its upload status, and tracks which images are ticked.
 * Ticking is stored twice: each Image carries a selectProcess flag, and selectProcessList mirrors
 * those flags. selectItem only flips the flag, and the list catches up when the row is rebound in
 * showSelectButton; setData, selectAll and selectJPG rewrite both at once. ItemListener receives
 * tick results, cell taps and reload requests, while checkImageSpec and strictCheckImage validate
 * the ticked images on page types 6 and 3 and mark failures so the next bind draws a border.
 */
package com.jd.picturemaster.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.Size;
import com.jd.picturemaster.base.BaseMvpActivity;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.ImageLoadUtil;
import com.jd.picturemaster.utils.PictureUtil;
import com.jd.picturemaster.utils.StringUtils;
import com.jd.picturemaster.utils.ToastUtil;
import com.jd.picturemaster.widget.SquareImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureProcessAdapter extends RecyclerView.Adapter<PictureProcessAdapter.ProcessHolder> {
    /**
     * Held by reference from setData; it is null until then, and getItemCount returns zero
     * meanwhile.
     */
    private List<Image> dataList;
    private Context context;
    private LayoutInflater inflater;
    private ItemListener listener;
    /**
     * Page type set at construction; the values 3, 4, 5 and 6 change which cells get a tick
     * button, an error border or a spec check.
     */
    private int pageProcessType;
    //已选择图片
    private List<Image> selectProcessList = new ArrayList<>();

    public PictureProcessAdapter(Context context,int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.pageProcessType = type;
    }

    /**
     * Clears every item's selection flag and empties selectProcessList; a null list
     * throws here.
     */
    public void setData(List<Image> list) {
        this.dataList = list;
        selectProcessList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelectProcess(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no list is set or the image is absent, comparing by Image equality.
     */
    public int indexOf(Image image) {
        return dataList == null ? -1 : dataList.indexOf(image);
    }

    @NonNull
    @Override
    public ProcessHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ProcessHolder holder = new ProcessHolder(inflater.inflate(R.layout.adapter_picture_process, viewGroup, false));
        return holder;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull final ProcessHolder holder, int position) {
        CharSequence status = "";
        // The process status picks both the thumbnail source and the label string, each formatted
        // with png or jpg from isPng, and statuses 273 to 277 color the label blue. A status
        // outside 272 to 277 leaves the label empty and makes no load call.
        final Image image = dataList.get(position);
        int type = image.getProcessStatus();
        if (type == 272) {
            // Status 272 loads the file at getPath and 273 the file at getCropPath; 274 to 276
            // load from getProcessUrl.
            ImageLoadUtil.loadLocalFile(context,holder.item_image, new File(image.getPath()));
            if(image.isPng()) {
                status = context.getString(R.string.process_default_str,"png");
            } else {
                status = context.getString(R.string.process_default_str,"jpg");
            }
        } else if (type == 273) {
            ImageLoadUtil.loadLocalFile(context,holder.item_image, new File(image.getCropPath()));
            if(image.isPng()) {
                status = StringUtils.colorString(context.getString(R.string.process_crop_str,"png"), ContextCompat.getColor(context, R.color.color_blue));
            } else {
                status = StringUtils.colorString(context.getString(R.string.process_crop_str,"jpg"), ContextCompat.getColor(context, R.color.color_blue));
            }
        } else if (type == 274) {
            ImageLoadUtil.loadImage(context,holder.item_image, image.getProcessUrl());
            if(image.isPng()) {
                status = StringUtils.colorString(context.getString(R.string.process_white_beauty_str,"png"), ContextCompat.getColor(context, R.color.color_blue));
            } else {
                status = StringUtils.colorString(context.getString(R.string.process_white_beauty_str,"jpg"), ContextCompat.getColor(context, R.color.color_blue));
            }
        } else if (type == 275) {
            ImageLoadUtil.loadImage(context,holder.item_image, image.getProcessUrl());
            if(image.isPng()) {
                status = StringUtils.colorString(context.getString(R.string.process_scene_beauty_str,"png"), ContextCompat.getColor(context, R.color.color_blue));
            } else {
                status = StringUtils.colorString(context.getString(R.string.process_scene_beauty_str,"jpg"), ContextCompat.getColor(context, R.color.color_blue));
            }
        } else if (type == 276) {
            ImageLoadUtil.loadImage(context,holder.item_image, image.getProcessUrl());
            if(image.isPng()) {
                status = StringUtils.colorString(context.getString(R.string.process_add_logo_str,"png"), ContextCompat.getColor(context, R.color.color_blue));
            } else {
                status = StringUtils.colorString(context.getString(R.string.process_add_logo_str,"jpg"), ContextCompat.getColor(context, R.color.color_blue));
            }
        } else if (type == 277) {
            // Status 277 prefers the processed URL and falls back to the local file when the URL
            // is null or empty. It hides the tick button here, but showSelectButton may show it
            // again when the upload status is 257.
            if (!TextUtils.isEmpty(image.getProcessUrl())) {
                ImageLoadUtil.loadImage(context,holder.item_image, image.getProcessUrl());
            } else {
                ImageLoadUtil.loadLocalFile(context,holder.item_image, new File(image.getPath()));
            }
            if(image.isPng()) {
                status = StringUtils.colorString(context.getString(R.string.process_uploaded_str,"png"), ContextCompat.getColor(context, R.color.color_blue));
            } else {
                status = StringUtils.colorString(context.getString(R.string.process_uploaded_str,"jpg"), ContextCompat.getColor(context, R.color.color_blue));
            }
            holder.item_select.setVisibility(View.GONE);
        }
        showUnqualifiedBorder(image, holder);
        // The upload status sets the overlay and can overwrite the label chosen above: 257 shows
        // the tick button, 258 shows the reload control with an error label, and any other value
        // shows the mask with a loading label.
        if (image.getUploadStatus() == 257) {
            holder.item_masking.setVisibility(View.GONE);
            holder.item_reload.setVisibility(View.GONE);
            showSelectButton(image, holder);
        } else if (image.getUploadStatus() == 258) {
            holder.item_select.setVisibility(View.GONE);
            holder.item_masking.setVisibility(View.GONE);
            holder.item_reload.setVisibility(View.VISIBLE);
            status = context.getString(R.string.process_upload_error_str);
            // For status 277 the thumbnail is loaded again from getProcessUrl, replacing any
            // local-file fallback chosen above.
            if (type == 277) {
                ImageLoadUtil.loadImage(context,holder.item_image, image.getProcessUrl());
            }
        } else {
            holder.item_masking.setVisibility(View.VISIBLE);
            holder.item_reload.setVisibility(View.GONE);
            holder.item_select.setVisibility(View.GONE);
            status = context.getString(R.string.process_loading_str);
        }
        holder.item_status.setText(status);
    }

    //用于保存bitmap的方法
    public void saveBitmap(final Bitmap bitmap) {
        // Runs on a new thread so the file write stays off the caller's thread; the context must
        // be a BaseMvpActivity, since it is cast to one to get the output folder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String dirPath = ((BaseMvpActivity)context).getExternalPath();
                //保存图片的文件夹
                File filePath = new File(dirPath);
                // mkdir creates only the last folder, so the parent of dirPath must already exist.
                if (!filePath.exists()) {
                    //不存在则创建
                    filePath.mkdir();
                }
                String fileName;
                //依据是否有透明通道进行保存
                if(bitmap.hasAlpha()){
                    // The name is the current time in milliseconds plus a fixed suffix, with the
                    // extension matching the format compress uses below.
                    fileName = System.currentTimeMillis()+"test.png";
                }else {
                    fileName = System.currentTimeMillis()+"test.jpg";
                }
                File iamgeFile = new File(filePath, fileName);
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(iamgeFile);
                    // Quality 100 applies to JPEG; PNG is lossless and ignores the quality value.
                    bitmap.compress(bitmap.hasAlpha()? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();

                    Uri uri = Uri.fromFile(iamgeFile);
                    // The scan broadcast asks the media scanner to index the new file so gallery
                    // apps can list it.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showUnqualifiedBorder(Image image, ProcessHolder holder) {
        // Only page types 3 and 6 change the border; on other types a recycled row's background is
        // left as it was.
        if (pageProcessType == 6 || pageProcessType == 3) {
            //严格模式和证件照打印模式 显示规格不合格的边框
            if (image.isUnqualified() && image.isSelectProcess()) {
                // Border and error icon apply only to an image that is both unqualified and still
                // ticked, since selectItem clears the unqualified flag on untick. For upload
                // status 257, the later showSelectButton call sets item_select's icon again over
                // this one.
                holder.item_background.setBackgroundResource(R.drawable.process_item_img_border);
                holder.item_select.setImageResource(R.mipmap.icon_photo_select_error);
            } else {
                holder.item_background.setBackgroundDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Rebuilds selectProcessList from scratch, so it holds every item when select is true and is
     * empty otherwise; the full redraw then lets showSelectButton report each rebound selectable
     * row.
     */
    public void selectAll(boolean select) {
        selectProcessList.clear();
        for (Image image : dataList) {
            image.setSelectProcess(select);
            if (select) {
                selectProcessList.add(image);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ticks exactly the non-PNG images and unticks the PNG ones, replacing any earlier selection.
     */
    public void selectJPG() {
        //先清空已选的图片集合
        selectProcessList.clear();
        for (Image image : dataList) {
            image.setSelectProcess(image.isPng() ? false : true);
            if (!image.isPng()) {
                selectProcessList.add(image);
            }
        }
        notifyDataSetChanged();
    }
    //选择每项操作
    private void selectItem(Image image, int position) {
        // Only flips the flag; notifyItemChanged rebinds the row, and showSelectButton then adds
        // or removes the image in selectProcessList and calls the listener.
        boolean select = !image.isSelectProcess();
        image.setSelectProcess(select);
        if (!select) {
            image.setUnqualified(false);
        }
        notifyItemChanged(position);
    }

    public List<Image> getSelectProcessList() {
        return selectProcessList;
    }

    //处理显示选择图标
    private void showSelectButton(Image image, ProcessHolder holder) {
        //极速抠图模式无需显示
        if (pageProcessType == 4) {
            holder.item_select.setVisibility(View.GONE);
            return;
        } else if (pageProcessType == 5) {
            //原始照片模式下，类型一的图片不可选择
            if (image.getServerImageType() == 1) {
                holder.item_select.setVisibility(View.GONE);
            } else {
                holder.item_select.setVisibility(View.VISIBLE);
            }
        } else {
            holder.item_select.setVisibility(View.VISIBLE);
        }

        // Runs on every bind of a row with upload status 257, so it syncs selectProcessList with
        // the flag and calls onItemSelect each time such a row is drawn, not only after a tap. On
        // page type 4 it returns before this point, so the list is not synced there.
        boolean isSelect = image.isSelectProcess();
        if (isSelect) {
            if (!selectProcessList.contains(image)) {
                selectProcessList.add(image);
            }
            holder.item_select.setImageResource(R.mipmap.icon_picture_select);
            if (listener != null) {
                boolean checkAllSelect = true;
                // The all-selected result is true only when every item in dataList is ticked,
                // including items whose button is hidden; five items with four ticked gives false.
                for (int i = 0; i < dataList.size(); i++) {
                    if (!dataList.get(i).isSelectProcess()) {
                        checkAllSelect = false;
                    }
                }
                listener.onItemSelect(image.isSelectProcess(), checkAllSelect);
            }
        } else {
            if (selectProcessList.contains(image)) {
                selectProcessList.remove(image);
            }
            holder.item_select.setImageResource(R.mipmap.icon_picture_unselect);
            if (listener != null) {
                // An unticked row always reports all-selected as false.
                listener.onItemSelect(image.isSelectProcess(), false);
            }
        }
    }

    /**
     * Click handlers are set once per holder and read the current layout position when tapped, so
     * they stay correct after the holder is rebound to another item.
     */
    class ProcessHolder extends RecyclerView.ViewHolder {
        private FrameLayout item_background;
        private SquareImageView item_image;
        private ImageView item_select;
        private TextView item_status;
        private SquareImageView item_masking;
        private LinearLayout item_reload;

        private ProcessHolder(@NonNull View itemView) {
            super(itemView);
            this.item_background = (FrameLayout) itemView.findViewById(R.id.sdk_process_item_background);
            this.item_image = (SquareImageView) itemView.findViewById(R.id.sdk_process_item_image);
            this.item_select = (ImageView) itemView.findViewById(R.id.sdk_process_item_select);
            this.item_status = (TextView) itemView.findViewById(R.id.sdk_process_item_status);
            this.item_masking = (SquareImageView) itemView.findViewById(R.id.sdk_process_item_masking);
            this.item_reload = (LinearLayout) itemView.findViewById(R.id.sdk_process_item_reload);
            item_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectItem(dataList.get(getLayoutPosition()), getLayoutPosition());
                }
            });

            item_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    Image image = dataList.get(position);
                    if (listener != null) {
                        // The image is set to status 256 and its row redrawn before the listener
                        // is called; with no listener, the tap does nothing.
                        image.setUploadStatus(256);
                        notifyItemChanged(position);
                        listener.onItemReLoad(image);
                    }
                }
            });

            this.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getLayoutPosition();
                   Image image = dataList.get(position);
                   if (listener != null) {
                       // Status 256, which the reload handler sets, blocks opening the image and
                       // shows a toast instead.
                       if (image.getUploadStatus()==256) {
                           ToastUtil.showToastDefault(context,"图片正在加载中");
                           return;
                       }
                       listener.onItemCLick(image, position);
                   }
               }
           });
        }
    }

    public interface ItemListener {
        //选择完成回调
        void onItemSelect(boolean selectItme, boolean selectAll);

        //查看大图
        void onItemCLick(Image image, int position);

        //重新加载
        void onItemReLoad(Image image);
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }


    /**
     * Returns false on any page other than 6. On page 6 it returns true unless a ticked image has
     * size model 1; each such image is marked unqualified and its row redrawn to show the border.
     */
    public boolean checkImageSpec() {
        //判断是否符合规格
        boolean isQualified = false;
        //仅在证件照打印页进行此判断
        if (pageProcessType == 6) {
            isQualified = true;
            for(Image image : selectProcessList) {
                if(image.getSizeModel() == 1) {
                    image.setUnqualified(true);
                    notifyItemChanged(dataList.indexOf(image));
                    isQualified = false;
                }
            }
        }
        return isQualified;
    }
    //增加对选中图片的宽高的验证
    public boolean strictCheckImage() {
        //判断选中图片的宽高是否符合规格
        boolean imageQualified = false;
        //仅在严格模式下进行此判断
        if (pageProcessType == 3) {
            imageQualified = true;
            //只解析宽高 将 inJustDecodeBounds 设为 true
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            //选择分辨率
            bitmapOptions.inSampleSize = 1;
            //从本地拿证件照规格
            Size sizeSquare = PictureUtil.getInstance().getSquareSize();
            Size sizeRectangle = PictureUtil.getInstance().getRectangleSize();

            for (Image image : selectProcessList) {
                // The options object is reused, so each decode overwrites outWidth and outHeight
                // with this file's size without loading its pixels.
                BitmapFactory.decodeFile(image.getPath(), bitmapOptions);
                int picWidth = bitmapOptions.outWidth;
                int picHeight = bitmapOptions.outHeight;
                //判断当前照片的宽高比与之一致
                int squareHeight = picWidth * Integer.valueOf(sizeSquare.getHeight()) / Integer.valueOf(sizeSquare.getWidth());
                int rectangleHeight = picWidth * Integer.valueOf(sizeRectangle.getHeight()) / Integer.valueOf(sizeRectangle.getWidth());
                // An image passes if its height is within 1 pixel of the height either stored size
                // predicts for its width, using integer division; for a size 3 wide and 4 high, a
                // 300-pixel-wide image needs a height from 399 to 401.
                boolean squareQualified = Math.abs(squareHeight - picHeight) <= 1;
                boolean rectangleQualified = Math.abs(rectangleHeight - picHeight) <= 1;
                //都与规格值不符合  将该图设为不规格
                if (!squareQualified && !rectangleQualified) {
                    // Images that pass are not unmarked, so a flag set earlier stays until the
                    // image is unticked.
                    image.setUnqualified(true);
                    notifyItemChanged(dataList.indexOf(image));
                    imageQualified = false;
                }
            }
        }
        // Returns false on any page other than 3; on page 3 with nothing ticked, it returns true.
        return imageQualified;
    }

    /**
     * Returns a new empty list when none is set, so additions to that list never reach the
     * adapter.
     */
    public List<Image> getDataList() {
        return dataList != null ? dataList : new ArrayList<Image>();
    }
}
