/*
 * Shows picked photos as a grid inside a RecyclerView and, in uploading mode, a trailing add tile
 * while fewer photos are shown than the limit. The constructors settle span count, limit and mode,
 * and then init builds the grid layout and the inner adapter, which owns the photo list and works
 * out the footer from it on every count. Tapping the add tile opens the multi-select picker from
 * the fragment given to setCurrentFragment; the host must forward the result to onActivityResult,
 * which passes the chosen paths to the OnPhotoOperatorListener, and photos enter the grid only
 * through addNewPhotoData or notifyPhotoData. Tapping a photo's cancel icon removes it and then
 * reports it through deletePhoto.
 */
package com.jd.jdmerchants.ui.widgets.photorecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.utils.ImageLoader;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelector extends RecyclerView {


    private static final String TAG = "PhotoSelector";

    //每行显示个数
    private static final int DEFAULT_SPAN_COUNT = 3;
    private static final int DEFAULT_PHOTO_LIMIT_COUNT = 5;//图片上传最大限制
    /**
     * Used only as the Matisse request code; the PhotoPicker and preview launches use 1001 and
     * 1002, which are the codes onActivityResult switches on.
     */
    public static final int REQUEST_PHOTO_CODE = 0x02;//请求图库的request_code

    //每行显示个数
    private int mSpanCount = DEFAULT_SPAN_COUNT;

    /**
     * Caps how many photos may be shown before the add tile disappears, and how many more the
     * one-argument picker may return.
     */
    private int mPhotoLimitCount = DEFAULT_PHOTO_LIMIT_COUNT;//图片上传最大限制

    /**
     * Chooses between an uploading grid, with add tile and cancel icons, and a display-only grid.
     */
    private ShowTypeEnum mShowTypeEnum = ShowTypeEnum.UPLOADING;

    /**
     * Maps the integer layout attribute to a mode: 0 is display-only and 1 is uploading, and the
     * lookup holds only these two keys.
     */
    private static final SparseArray<ShowTypeEnum> SHOW_TYPE_SPARSE = new SparseArray<>();

    static {
        SHOW_TYPE_SPARSE.put(0, ShowTypeEnum.ONLY_DISPLAY);
        SHOW_TYPE_SPARSE.put(1, ShowTypeEnum.UPLOADING);
    }


    private SelectPhotoAdapter mSelectPhotoAdapter;

    /**
     * Fragment the add tile uses to launch the picker; until setCurrentFragment is called it is
     * null and the tap does nothing.
     */
    private BaseFragment mCurrentFragment;

    /**
     * Built from code, the view keeps the defaults: 3 columns, a limit of 5 and uploading mode.
     */
    public PhotoSelector(Context context) {
        super(context);
        init();
    }

    public PhotoSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index: 2 is the span count, 0 the photo limit and 1 the mode,
        // and each falls back to a default when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhotoSelector);
        mSpanCount = ta.getInt(2, DEFAULT_SPAN_COUNT);
        mPhotoLimitCount = ta.getInt(0, DEFAULT_PHOTO_LIMIT_COUNT);

        int showType = ta.getInt(1, 1);
        mShowTypeEnum = SHOW_TYPE_SPARSE.get(showType);
        ta.recycle();

        // init runs last so the grid layout is built with the span count just read.
        init();
    }

    private void init() {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getContext(), mSpanCount, GridLayoutManager.VERTICAL, false);


        mSelectPhotoAdapter = new SelectPhotoAdapter();
        setLayoutManager(gridLayoutManager);
        setAdapter(mSelectPhotoAdapter);
    }


    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round to nearest: at density 1.5, 1
     * dp gives 1.5 + 0.5 = 2 px, and 120 dp gives 180.5, cast to 180.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the live adapter, which is created in init and assigned nowhere else.
     */
    public SelectPhotoAdapter getSelectPhotoAdapter() {
        return mSelectPhotoAdapter;
    }

    /**
     * 增加新的图片数据
     *
     * @param photoList
     */
    public void addNewPhotoData(List<PhotoBean> photoList) {
        if (mSelectPhotoAdapter != null) {
            // Appends without checking the limit; once the total reaches mPhotoLimitCount the add
            // tile simply drops from the grid.
            mSelectPhotoAdapter.addNotifyData(photoList);
        }
    }

    /**
     * 增加新的图片数据
     *
     * @param photoBean
     */
    public void addNewPhotoData(PhotoBean photoBean) {
        if (mSelectPhotoAdapter != null) {
            mSelectPhotoAdapter.addNotifyData(photoBean);
        }
    }

    /**
     * 移除图片数据
     *
     * @param photoBean
     */
    public void removePhotoData(PhotoBean photoBean) {
        if (mSelectPhotoAdapter != null) {
            mSelectPhotoAdapter.removeNotifyData(photoBean);
        }
    }

    /**
     * 刷新图片数据
     *
     * @param photoList
     */
    public void notifyPhotoData(List<PhotoBean> photoList) {
        if (mSelectPhotoAdapter != null) {
            // Delegates to notifyAllData, which replaces the list rather than appending to it.
            mSelectPhotoAdapter.notifyAllData(photoList);
        }
    }

    /**
     * 自定义打开图库
     *
     * @param fragment
     */
    public void openAlbums(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // The picker may return only the room left below the limit: with a limit of 5 and 3 photos
        // shown, count is 2.
        int currentAlbumCount = mSelectPhotoAdapter.getBodyCount();
        int count = mPhotoLimitCount - currentAlbumCount;
        Log.d(TAG, "openOnlyAlbums: count = " + count);
        Context context = fragment.getContext();
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        intent.setMaxTotal(count);
        // Request code 1001 is the one onActivityResult treats as a finished selection, and the
        // host fragment must forward its result there.
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * 限制图片最大限制
     *
     * @param fragment
     * @param maxImages
     */
    public void openAlbums(Fragment fragment, int maxImages) {
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // Unlike the one-argument form, this ignores the photos already shown and uses maxImages
        // as given.
        intent.setMaxTotal(maxImages);
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * 自定义打开图库
     *
     * @param activity
     */
    public void openAlbums(Activity activity) {
        if (activity == null) {
            return;
        }
        int currentAlbumCount = mSelectPhotoAdapter.getBodyCount();
        int count = mPhotoLimitCount - currentAlbumCount;
        Log.d(TAG, "openOnlyAlbums: count = " + count);
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        intent.setMaxTotal(count);
        // The activity's result for 1001 must likewise be forwarded to onActivityResult.
        activity.startActivityForResult(intent, 1001);
    }

    public void openPreview(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        // The preview gets a one-item list opened at index 0 with deleting disabled, under request
        // code 1002.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        intent.setCurrentItem(0);
        intent.setPhotoPaths(photos);
        intent.setIsCanDelete(false);
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * 图片预览
     *
     * @param fragment 添加图片的Fragment
     * @param path     图片地址
     */
    public void openPreview(Fragment fragment, String path) {
        if (fragment == null || TextUtils.isEmpty(path)) {
            return;
        }
        L.d("img preview：" + path);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        Context context = fragment.getContext();
        PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
        intent.setCurrentItem(0);
        intent.setPhotoPaths(photos);
        intent.setIsCanDelete(false);
        fragment.startActivityForResult(intent, 1002);
    }


    /**
     * 调用matiss打开图库，有图片显示的那种
     *
     * @param activity
     */
    public void openGalleryByMatisse(Activity activity) {
        if (activity == null) {
            return;
        }
        // Launches a single-pick Matisse gallery with camera capture and grid cells sized from 120
        // dp through dip2px, and its result returns under REQUEST_PHOTO_CODE rather than 1001.
        Matisse.from(activity)
                .choose(MimeType.allOf())
                .theme(R.style.Matisse_Zhihu)
                //显示拍照选项
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.jd.jdmerchants.online.extend"))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(dip2px(120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_PHOTO_CODE);
    }

    /**
     * 选择图片回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A View receives no activity results by itself, so the host must call this; only
        // RESULT_OK is acted on.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> photos = null;
            switch (requestCode) {
                case 1001://选择图片
                    // The chosen paths go only to the listener and nothing is added to the grid
                    // here, so photos appear once the caller adds them through addNewPhotoData or
                    // notifyPhotoData.
                    photos = data.getStringArrayListExtra("select_result");
                    if (mOnPhotoOperatorListener != null) {
                        mOnPhotoOperatorListener.uploadPhoto(photos);
                    }
                    break;
                case 1002://预览图片
                    photos = data.getStringArrayListExtra("preview_result");
                    break;
                default:
                    break;
            }

        }

    }

    public int getPhotoLimitCount() {
        return mPhotoLimitCount;
    }

    /**
     * Takes effect the next time the footer count or picker maximum is computed; no adapter
     * refresh is sent, so the grid does not redraw until the next data change.
     */
    public void setPhotoLimitCount(int mPhotoLimitCount) {
        this.mPhotoLimitCount = mPhotoLimitCount;
    }

    public ShowTypeEnum getShowTypeEnum() {
        return mShowTypeEnum;
    }

    /**
     * As with the limit, the adapter is not notified, so item types and cancel icons change on the
     * next data change.
     */
    public void setShowTypeEnum(ShowTypeEnum mShowTypeEnum) {
        this.mShowTypeEnum = mShowTypeEnum;
    }

    public void setCurrentFragment(BaseFragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }

    /**
     * 适配器
     */
    public class SelectPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Footer view type; photo rows keep the base adapter's default type, so onCreateViewHolder
         * tells the two apart only by this value.
         */
        private static final int TYPE_FOOTER = 11;

        /**
         * Photos shown, in display order; the footer is not stored here but added after them by
         * position.
         */
        private List<PhotoBean> mDataList = new ArrayList<>();

        private SelectPhotoAdapter() {
        }

        /**
         * In uploading mode the last position is the add tile whenever one exists: with a limit of
         * 5 and 3 photos there are 4 items and position 3 is the footer, while with 5 photos there
         * is no footer.
         */
        @Override
        public int getItemViewType(int position) {
            switch (mShowTypeEnum) {
                case UPLOADING:
                    int footerCount = getFooterCount();
                    int itemCount = getItemCount();
                    if (footerCount > 0 && position == itemCount - 1) {
                        return TYPE_FOOTER;
                    }
                    return super.getItemViewType(position);
                case ONLY_DISPLAY:
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(TAG, "onCreateViewHolder: viewType = " + viewType);
            Context context = parent.getContext();
            RecyclerView.ViewHolder viewHolder;
            View view;
            if (viewType == TYPE_FOOTER) {
                view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_add, parent, false);
                viewHolder = new FooterViewHolder(view);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_submit_photo, parent, false);
                viewHolder = new PhotoViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows carry no data and are left as inflated.
            if (holder instanceof PhotoViewHolder) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                PhotoBean photoBean = mDataList.get(position);
                photoViewHolder.onBindViewHolder(photoBean);

            }
        }

        @Override
        public int getItemCount() {
            int size = getBodyCount();
            return size + getFooterCount();
        }

        public int getBodyCount() {
            return mDataList.size();
        }

        private int getFooterCount() {
            switch (mShowTypeEnum) {
                case UPLOADING:
                    // The tile shows only while below the limit: 4 photos with a limit of 5 give
                    // 1, and 5 or more give 0.
                    return getBodyCount() >= mPhotoLimitCount ? 0 : 1;
                case ONLY_DISPLAY:
                default:
                    return 0;
            }
        }

        void notifyAllData(List<PhotoBean> dataList) {
            // Null or empty input clears the grid instead of being added.
            if (dataList == null || dataList.isEmpty()) {
                mDataList.clear();
                notifyDataSetChanged();
                return;
            }
            if (!mDataList.isEmpty()) {
                mDataList.clear();
                notifyDataSetChanged();
            }
            // addAll copies the elements into the owned list, so later changes to the caller's
            // list do not reach the grid.
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }

        void addNotifyData(List<PhotoBean> dataList) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }

        void addNotifyData(PhotoBean photoBean) {
            mDataList.add(photoBean);
            notifyDataSetChanged();
        }

        void removeNotifyData(PhotoBean photoBean) {
            // Matching uses PhotoBean.equals, so any bean with the same file path matches, and
            // only the first such entry is removed.
            if (mDataList.contains(photoBean)) {
                int index = mDataList.indexOf(photoBean);
                // The footer state must be read before removal, because removing a photo can bring
                // the footer back: with a limit of 5 and 5 photos there is no footer, and after
                // removing index 2 four remain and the tile is inserted at position 4.
                boolean hadFooter = getFooterCount() > 0;
                mDataList.remove(index);
                // A targeted removal notice lets RecyclerView update only that row and shift the
                // later ones.
                notifyItemRemoved(index);
                // Below the limit again, the add tile comes back at the end.
                if (!hadFooter && getFooterCount() > 0) {
                    notifyItemInserted(getItemCount() - 1);
                }
            }
        }

        /**
         * Returns the live list; changing it directly sends no notification.
         */
        public List<PhotoBean> getDataList() {
            return mDataList;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_item_submit_photo)
            ImageView mImgSubmit;

            @BindView(R.id.img_item_submit_cancel)
            ImageView mImgCancel;

            PhotoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.img_item_submit_photo)
            void onItemClick() {
            }

            /**
             * Loads the photo file into a square of 95 dp converted to pixels and truncated by the
             * int cast, so at density 3 that is 285 px. An empty path leaves the image as it was,
             * but the cancel icon state is still set.
             */
            void onBindViewHolder(PhotoBean photoBean) {
                if (photoBean == null) {
                    return;
                }
                String filePath = photoBean.getFilePath();
                if (!TextUtils.isEmpty(filePath)) {
                    float dp = 95F;
                    // getContext here is the enclosing PhotoSelector's, since a ViewHolder has
                    // none.
                    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                            getContext().getResources().getDisplayMetrics());
                    Context context = getContext();
                    File file = new File(filePath);
                    ImageLoader.display(context, file, mImgSubmit, (int) px, (int) px);
                }
                setupShowState(mShowTypeEnum);
            }

            @OnClick(R.id.img_item_submit_cancel)
            void onRemovePhotoClick() {
                // getAdapterPosition can be NO_POSITION while updates are pending, and the range
                // check rejects it.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition < 0 || adapterPosition >= mDataList.size()) {
                    return;
                }
                PhotoBean photoBean = mDataList.get(adapterPosition);
                // Without a listener the tap removes nothing; with one, the photo leaves the grid
                // first and only then is reported to deletePhoto.
                if (mOnPhotoOperatorListener != null) {
                    removePhotoData(photoBean);
                    mOnPhotoOperatorListener.deletePhoto(photoBean);
                }
            }

            /**
             * INVISIBLE rather than GONE keeps the cancel icon's space, so rows keep the same
             * layout in both modes.
             */
            void setupShowState(ShowTypeEnum showTypeEnum) {
                switch (showTypeEnum) {
                    case ONLY_DISPLAY:
                        mImgCancel.setVisibility(INVISIBLE);
                        break;
                    case UPLOADING:
                    default:
                        mImgCancel.setVisibility(VISIBLE);
                        break;
                }
            }

        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_suggestion_add)
            ImageView mImgFooterAdd;

            FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Calls the Fragment overload, so the picker allows the limit minus the photos shown;
             * with no fragment set, the tap does nothing.
             */
            @OnClick(R.id.img_suggestion_add)
            void onItemClick() {
                openAlbums(mCurrentFragment);
            }
        }
    }

    /**
     * Null until set, and while null, picker results are dropped and cancel taps remove nothing.
     */
    private OnPhotoOperatorListener mOnPhotoOperatorListener;

    public void setOnPhotoOperatorListener(OnPhotoOperatorListener onPhotoOperatorListener) {
        mOnPhotoOperatorListener = onPhotoOperatorListener;
    }

    public static class PhotoBean {
        private String filePath;//图片路径

        public PhotoBean(String filePath) {
            this.filePath = filePath;
        }


        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Equality and hash both come from the file path, which lets contains and indexOf in
         * removeNotifyData find a photo by its path.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoBean)) {
                return false;
            }
            PhotoBean photoBean = (PhotoBean) obj;
            return this.getFilePath().equals(photoBean.getFilePath());
        }

        @Override
        public int hashCode() {
            return getFilePath().hashCode();
        }
    }

    /**
     * Callbacks from the selector: uploadPhoto receives the paths from a finished selection, and
     * deletePhoto receives a bean already removed from the grid.
     */
    public interface OnPhotoOperatorListener {

        /**
         * 选择图片回调
         *
         * @param photoList 地址
         */
        void uploadPhoto(List<String> photoList);

        /**
         * 删除图片
         *
         * @param photoBean 删除的item
         */
        void deletePhoto(PhotoBean photoBean);
    }

    public interface OnItemClickListener {
        void onItemClick(String filePath);
    }
}
