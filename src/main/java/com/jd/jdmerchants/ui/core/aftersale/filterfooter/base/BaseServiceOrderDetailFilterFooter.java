/*
 * Shows an after-sale service order's details at the bottom of a screen, and lets the user view,
 * add and delete the account images attached to that order. The constructors inflate the layout a
 * subclass supplies, bind its views with ButterKnife and wire the photo list's preview, add and
 * remove callbacks. A caller then invokes one of the work overloads, which stores the ids, the
 * host fragment and the display mode, and fetches the detail. The response goes to
 * bindServiceOrderDetail, which fills the fixed widgets through private helpers and then calls the
 * subclass hook. Picked images come back through onActivityResult or onActivityResultFromeMatisse,
 * which the host must forward. Those uploads, and the deletes, read the ids and fragment that work
 * stored, so work has to run first.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleImageDeleteParams;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleImageUploadParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleReturnModel;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderDetailInfo;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.ServiceOrderDetailProductAdapter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.photorecycle.SelectPhotoRecyclerView;
import com.jd.jdmerchants.ui.widgets.photorecycle.ShowTypeEnum;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.ImageLoader;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * @desc : 售后服务单详情底部的footerView
 */
public abstract class BaseServiceOrderDetailFilterFooter extends ScrollView {

    /**
     * Each view field below is injected by ButterKnife in init, so every subclass layout must
     * contain a view with each of these ids; a missing one makes the bind fail at construction.
     */
    @BindView(R.id.iv_product)
    ImageView mImgProduct;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.tv_invoice_info)
    TextView mTvInvoiceInfo;
    @BindView(R.id.img_plus_number_icon)
    ImageView mImgPlusNumber;
    @BindView(R.id.tv_account_enjoy_value)
    TextView mTvEnjoyValue;
    @BindView(R.id.tv_account_level)
    TextView mTvAccountLevel;
    @BindView(R.id.tv_hope_account_info)
    TextView mTvHope;
    @BindView(R.id.tv_desc_account_info)
    TextView mTvDesc;
    /**
     * Holds the account images; the constructor registers its callbacks, and later it is filled
     * from the detail response and updated by uploads and deletes.
     */
    @BindView(R.id.recycler_account_info)
    SelectPhotoRecyclerView mRecyclerAccount;
    @BindView(R.id.tv_footer_order_detail_show_phone_indicator)
    TextView mTvShowPhone;
    @BindView(R.id.img_phone_call)
    ImageView mImgCallPhone;
    @BindView(R.id.container_footer_order_detail_phone)
    LinearLayout mContainerPhone;
    @BindView(R.id.container_user_account_info)
    LinearLayout mContainerAccountInfo;
    @BindView(R.id.container_order_time)
    LinearLayout mContainerOrderTime;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.container_order_receive_time)
    LinearLayout mContainerReceiveTime;
    @BindView(R.id.tv_order_receive_time)
    TextView mTvReceiveTime;
    @BindView(R.id.container_service_product_list)
    LinearLayout mContainerServiceProduct;
    @BindView(R.id.recycler_product_list)
    RecyclerView mRecyclerProduct;
    /**
     * Used as a loading and failure indicator: the detail request shows it when it starts and
     * hides it only when the request completes normally.
     */
    @BindView(R.id.stub_service_order_detail_footer)
    ViewStub mViewStub;

    @BindView(R.id.tv_order_no_account_info)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_no_account_info_2)
    TextView mTvOrderInfo;
    @BindView(R.id.tv_name_account_info)
    TextView mTvName;
    @BindView(R.id.tv_phone_account_info)
    TextView mTvPhone;
    @BindView(R.id.tv_order_footer_detail_customer_mrank)
    TextView mTvCustomerMemoRank;

    /**
     * Maps the integer XML attribute onto a display mode; only the keys 0 and 1 have entries, so
     * any other value yields null from the SparseArray.
     */
    private static final SparseArray<ShowTypeEnum> SHOW_TYPE_SPARSE = new SparseArray<>();

    /**
     * Set only by work; it serves as the host for preview, album picking, request transformers and
     * dialogs, and it is null until work runs.
     */
    protected BaseFragment mCurrentFragment;

    /**
     * Null until the first detail response is bound, and replaced on every later bind;
     * getDetailInfoModel exposes it.
     */
    protected ServiceOrderDetailInfo mDetailInfoModel;
    private String mServiceId;
    private String mApplicationId;
    private String mServiceState;
    /**
     * Always given the same value as mServiceState by work, but kept protected so subclasses can
     * read it directly.
     */
    protected String mServiceStatus;

    /**
     * Starts as display-only; initAttrs can change it from XML, and every work call overrides it
     * again before the photo list is bound.
     */
    private ShowTypeEnum mShowTypeEnum = ShowTypeEnum.ONLY_DISPLAY;

    /**
     * Receives the customer's phone number when the call icon is tapped; if it is never set, taps
     * only send the click statistic.
     */
    private OnIphoneClickListener mOnIphoneClickListener;

    static {
        // Key 0 means display only and key 1 means uploading, matching the integer the XML
        // attribute supplies.
        SHOW_TYPE_SPARSE.put(0, ShowTypeEnum.ONLY_DISPLAY);
        SHOW_TYPE_SPARSE.put(1, ShowTypeEnum.UPLOADING);
    }


    /**
     * This constructor reads no attributes, so the display mode stays display-only until work sets
     * it.
     */
    public BaseServiceOrderDetailFilterFooter(Context context) {
        super(context);
        init();
    }

    /**
     * init runs before initAttrs, so views are already bound when the XML display mode is read.
     */
    public BaseServiceOrderDetailFilterFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttrs(context, attrs);
    }

    /**
     * 实例化view
     */
    private void init() {
        // Runs from the base constructor, so getFooterLayout and initializeShow are called before
        // any subclass field initializers have run; overrides must not depend on such fields.
        View layout = LayoutInflater.from(getContext()).inflate(getFooterLayout(), this, false);//填充layout
        // The layout is inflated without attaching and then added, which makes it the single child
        // a ScrollView allows.
        addView(layout);
        ButterKnife.bind(this, layout);
        initSelectPhotoRecyclerView();
        initializeShow();
    }

    /**
     * Empty hook called at the end of construction, after views are bound; subclasses override it
     * to set the initial visibility of their own widgets.
     */
    protected void initializeShow(){}

    /**
     * 子类自定义的footerLayout,注意:必须包含id为recycler_account_info的SelectPhotoRecyclerView控件
     */
    @LayoutRes
    protected abstract int getFooterLayout();

    /**
     * 初始化自定义属性
     *
     * @param context context
     * @param attrs   attrs
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Reads the first attribute of the footer styleable; when the attribute is absent the
        // default 0 selects display only.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseServiceOrderDetailFilterFooter);
        mShowTypeEnum = SHOW_TYPE_SPARSE.get(ta.getInt(0, 0));
        ta.recycle();
    }

    /**
     * 初始化图片选择控件的预览、添加和删除监听
     */
    private void initSelectPhotoRecyclerView() {
        // Tapping a thumbnail opens a preview of that image, hosted by the fragment stored in
        // work.
        mRecyclerAccount.setOnItemClickListener(new SelectPhotoRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(String smallResUrl) {
                if (mRecyclerAccount != null) {
                    mRecyclerAccount.openPreview(mCurrentFragment,smallResUrl);
                }
            }
        });
        // The add tile opens the album picker; its result comes back to the host, which has to
        // pass it to onActivityResult.
        mRecyclerAccount.setOnAddPhotoClickListener(new SelectPhotoRecyclerView.OnAddPhotoClickListener() {
            @Override
            public void onAddClick() {
                if (mRecyclerAccount != null) {
                    mRecyclerAccount.openAlbums(mCurrentFragment);
                }
            }
        });
        mRecyclerAccount.setOnRemoveItemClickListener(new SelectPhotoRecyclerView.OnRemoveItemClickListener() {
            @Override
            public void onRemoveClick(SelectPhotoRecyclerView.PhotoEntity removePhotoEntity) {
                // Removal goes to the server first; the entity leaves the list only after the
                // delete request succeeds.
                deleteServiceOrderDetailImage(mCurrentFragment, removePhotoEntity);
            }
        });
    }

    /**
     * get order detail from server
     */
    private void fetchServerOrderDetail(FetchServiceOrderDetailParams params, String productName) {
        // Fetches the detail, shows the stub when the request is made, hides it on normal
        // completion and leaves it visible on error. A failure is only logged, so the widgets keep
        // whatever they showed before.
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchServiceOrderDetail(params)
                .compose(RxJavaHelper.<ServiceOrderDetailInfo>getNetShortFooterTransformer())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mViewStub.setVisibility(View.VISIBLE);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        mViewStub.setVisibility(View.GONE);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mViewStub.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new Action1<ServiceOrderDetailInfo>() {
                    @Override
                    public void call(ServiceOrderDetailInfo detailInfoModel) {
                        // productName is not part of the response; the caller's value is passed
                        // through to the binder.
                        bindServiceOrderDetail(detailInfoModel, productName);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 如果子类要自定义本类里未提及的控件，可实现此方法
     *
     * @param detailInfoModel detailInfoModel
     */
    protected void bindExtraOrderDetailData(ServiceOrderDetailInfo detailInfoModel) {
    }

    /**
     * bindViews
     *
     * @param detailInfoModel detailInfoModel
     */
    private void bindServiceOrderDetail(final ServiceOrderDetailInfo detailInfoModel, String productName) {
        // A null product name becomes an empty string, so the title never shows the text null.
        productName = productName == null ? "" : productName;
        this.mDetailInfoModel = detailInfoModel;
        // Underlines the name to mark it as a link; a tap opens the product URL in WebActivity
        // with an empty title and no title bar.
        mTvProductName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvProductName.setText(productName);
        mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", detailInfoModel.getProductUrl());
                bundle.putString("extra_title", "");
                bundle.putBoolean("extra_is_need_title", false);
                ActivityManager.getInstance().startActivity(getContext(), WebActivity.class, bundle);
            }
        });
        ImageLoader.display(getContext(), detailInfoModel.getProductImgUrl(), mImgProduct);
        mTvHope.setText(detailInfoModel.getHope());
        mTvDesc.setText(detailInfoModel.getDesc());
        bindOrderId(detailInfoModel);
        bindOrderAndReceiveTime(detailInfoModel);
        bindInvoiceInfo(detailInfoModel);
        // The plus badge is shown only for the string "1". Every other value, null included, makes
        // it INVISIBLE, so it still keeps its space in the layout.
        if ("1".equals(detailInfoModel.getIsPlusMember())) {
            mImgPlusNumber.setVisibility(View.VISIBLE);
        } else {
            mImgPlusNumber.setVisibility(View.INVISIBLE);
        }
        mTvEnjoyValue.setText(detailInfoModel.getEnjoyValue());
        mTvAccountLevel.setText(detailInfoModel.getAccountLevel());
        // The product and photo lists are bound after the text fields, and
        // bindExtraOrderDetailData runs last so a subclass can override anything set here.
        bindProductRecyclerView(detailInfoModel);
        bindAccountRecyclerView(detailInfoModel);
        bindExtraOrderDetailData(detailInfoModel);
    }

    /**
     * Order time takes precedence over receive time; when the order time is present, the
     * receive-time row is hidden.
     */
    private void bindOrderAndReceiveTime(ServiceOrderDetailInfo detailInfoModel) {
        String orderTime = detailInfoModel.getOrderTime();
        String receiveTime = detailInfoModel.getReceiveTime();
        String receiveInterval = detailInfoModel.getReceiveInterval();
        if (!TextUtils.isEmpty(orderTime)) {
            mContainerOrderTime.setVisibility(VISIBLE);
            mContainerReceiveTime.setVisibility(GONE);
            mTvOrderTime.setText(orderTime);
        } else {
            mContainerOrderTime.setVisibility(GONE);
            // When both times are empty, the receive-time row keeps its earlier visibility. With a
            // receive interval of "3", the row reads the receive time, two spaces, then 距申请3天.
            if (!TextUtils.isEmpty(receiveTime)) {
                mContainerReceiveTime.setVisibility(VISIBLE);
                mTvReceiveTime.setText(receiveTime + "  距申请"
                        + receiveInterval + "天");
            }
        }
    }

    /**
     * The bare order id goes in one view, and the second view gets the label, an optional
     * factory-direct marker, a space and the origin order id.
     */
    private void bindOrderId(ServiceOrderDetailInfo detailInfoModel) {
        StringBuilder builder = new StringBuilder();
        String orderId = detailInfoModel.getOrderId();
        String label = detailInfoModel.getOrderLabel();
        String originOrderId = detailInfoModel.getOriginOrderId();
        builder.append(label);
        // Any non-empty flag value adds the marker, including "0", because only emptiness is
        // tested.
        if (!TextUtils.isEmpty(detailInfoModel.getIsFactorySend())) {
            builder.append("厂商直送");
        }
        builder.append(" ").append(originOrderId);
        mTvOrderNo.setText(orderId);
        mTvOrderInfo.setText(builder.toString());
    }

    /**
     * Besides the invoice text, this also binds price, payment, customer name, phone, member rank
     * and the call controls.
     */
    private void bindInvoiceInfo(ServiceOrderDetailInfo detailInfoModel) {
        String invoiceType = detailInfoModel.getInvoiceTypeName();
        // An empty invoice type shows the fixed not-invoiced text, and the code, time and interval
        // are ignored.
        if (TextUtils.isEmpty(invoiceType)) {
            mTvInvoiceInfo.setText("未开票");
        } else {
            StringBuilder sb = new StringBuilder();
            String invoiceCode = detailInfoModel.getInvoiceNo();
            String invoiceTime = detailInfoModel.getInvoiceTime();
            String receiveInterval = detailInfoModel.getInvoiceInterval();
            // The text is built as type and optional " | code" on the first line, then optional
            // time and " | 距申请N天" on the second; with only a type and interval "2" the second line
            // reads " | 距申请2天".
            sb.append(invoiceType);
            if (!TextUtils.isEmpty(invoiceCode)) {
                sb.append(" | " + invoiceCode);
            }
            sb.append("\n");
            if (!TextUtils.isEmpty(invoiceTime)) {
                sb.append(invoiceTime);
            }
            if (!TextUtils.isEmpty(receiveInterval)) {
                sb.append(" | " + "距申请" + receiveInterval + "天");
            }
            mTvInvoiceInfo.setText(sb.toString());
        }
        mTvPrice.setText(detailInfoModel.getPrice());
        mTvPayment.setText(detailInfoModel.getPayment());
        mTvName.setText(detailInfoModel.getName());
        final String phone = detailInfoModel.getPhone();
        mTvPhone.setText(phone);
        String memoRank = detailInfoModel.getMemoRank();
        // An empty member rank leaves the view's previous text as it was.
        if(!TextUtils.isEmpty(memoRank)){
            mTvCustomerMemoRank.setText(memoRank);
        }
        String canDial = detailInfoModel.getCanDial();
        // The call icon is shown only when canDial is exactly "1".
        mImgCallPhone.setVisibility("1".equals(canDial) ? VISIBLE : GONE);
        // The phone container starts hidden behind an indicator; the first tap removes the
        // indicator and reveals the number.
        mTvShowPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvShowPhone.setVisibility(GONE);
                mContainerPhone.setVisibility(VISIBLE);
            }
        });
        mImgCallPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|56");
                // The phone captured when this bind ran is what the listener receives.
                if (mOnIphoneClickListener != null) {
                    mOnIphoneClickListener.onClick(phone);
                }
            }
        });
    }

    /**
     * Copies the return-window fields from the detail into a separate model for the product
     * adapter.
     */
    private AfterSaleReturnModel getAfterSaleReturnModel(ServiceOrderDetailInfo detailInfoModel) {
        AfterSaleReturnModel afterSaleReturnModel = new AfterSaleReturnModel();
        afterSaleReturnModel.setHasReturnInfo(detailInfoModel.getHasReturnInfo());
        afterSaleReturnModel.setIsReturnExpire(detailInfoModel.getIsReturnExpire());
        afterSaleReturnModel.setReturnDesc(detailInfoModel.getReturnDesc());
        afterSaleReturnModel.setReturnEndTime(detailInfoModel.getReturnEndTime());
        afterSaleReturnModel.setReturnStartTime(detailInfoModel.getReturnStartTime());
        afterSaleReturnModel.setReturnInfoUrl(detailInfoModel.getReturnInfoUrl());
        afterSaleReturnModel.setReturnCount(detailInfoModel.getReturnCount());
        afterSaleReturnModel.setReturnHasUsedTime(detailInfoModel.getReturnUsedTimes());
        return afterSaleReturnModel;
    }


    /**
     * The null check hides the product section instead of failing.
     */
    private void bindProductRecyclerView(ServiceOrderDetailInfo detailInfoModel) {
        if (detailInfoModel == null) {
            mContainerServiceProduct.setVisibility(GONE);
            return;
        }
        String isReturnExpire = detailInfoModel.getHasReturnInfo();
        String hasProductInfo = detailInfoModel.getHasProductInfo();
        // The section is hidden only when both the return-info flag and the product-info flag are
        // "0"; any other pair, nulls included, shows it.
        if ("0".equals(isReturnExpire) && "0".equals(hasProductInfo)) {
            mContainerServiceProduct.setVisibility(GONE);
            return;
        } else {
            mContainerServiceProduct.setVisibility(VISIBLE);
        }

        // A fresh horizontal layout manager and adapter are set on every bind, replacing any
        // earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ServiceOrderDetailProductAdapter adapter = new ServiceOrderDetailProductAdapter(detailInfoModel
                , getAfterSaleReturnModel(detailInfoModel));
        mRecyclerProduct.setLayoutManager(layoutManager);
        mRecyclerProduct.setAdapter(adapter);
    }

    /**
     * 绑定图片地址
     */
    private void bindAccountRecyclerView(ServiceOrderDetailInfo detailInfoModel) {
        // Small and large URLs are paired by index and counted by the small list, so the large
        // list must be at least as long as the small one.
        ArrayList<String> largeImgUrls = detailInfoModel.getImgLargeUrlList();
        List<ServiceOrderDetailInfo.SmallImageInfo> smallImageInfos = detailInfoModel.getImgSmallUrlList();
        // The mode is applied before the data so the list renders with the upload or display-only
        // mode that work chose.
        mRecyclerAccount.setShowTypeEnum(mShowTypeEnum);
        List<SelectPhotoRecyclerView.PhotoEntity> photoEntities = new ArrayList<>();
        int size = smallImageInfos.size();
        for (int i = 0; i < size; i++) {
            ServiceOrderDetailInfo.SmallImageInfo urlsInfo = smallImageInfos.get(i);
            String largeUrl = largeImgUrls.get(i);
            photoEntities.add(new SelectPhotoRecyclerView.PhotoEntity(urlsInfo.getImgUrl(), largeUrl));
        }
        mRecyclerAccount.notifyPhotoData(photoEntities);
    }





    /**
     * Uploads a single image from a content URI as image number "0" with the stored service and
     * application ids; unlike the batch path it sets no service state.
     */
    private void uploadOnePhoto(Uri uri) {
        AfterSaleImageUploadParams uploadParams = new AfterSaleImageUploadParams();
        uploadParams.setServiceId(getServiceId());
        uploadParams.setApplicationId(getApplicationId());
        uploadParams.setImageNo("0");
        String file = "";
        try {
            Bitmap bitmap = getBitmapFormUri(getContext(), uri);
            // The bitmap is downscaled and recompressed by getBitmapFormUri, compressed again to
            // the 1024 limit by ImageUtil, then sent as Base64 text.
            file = Base64.encodeToString(ImageUtil.compressImage(bitmap, 1024), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            HintUtils.showShortToast(getContext(), "错误，图片上传失败,请稍后再试");
            // A read failure shows a toast and sends no request.
            return;
        }
        uploadParams.setFile(file);
        DataLayer.getInstance()
                .getAfterSaleService()
                .uploadImage(uploadParams)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(mCurrentFragment))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel afterSaleImageUploadResultModel) {
                        String smallUrl = afterSaleImageUploadResultModel.getImgSmallUrl();
                        // The server's small URL is appended alone, so this entity has no large
                        // URL, unlike entities from a batch upload.
                        addNotifyPhotoData(new SelectPhotoRecyclerView.PhotoEntity(smallUrl));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "错误，图片上传失败,请稍后再试");
                    }
                });
    }

    /**
     * Opens the URI twice: the first pass decodes only the dimensions, and the second decodes
     * pixels using a sample size worked out from them.
     */
    private Bitmap getBitmapFormUri(Context context, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Returns null when the decoder could not read the dimensions.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Only the longer side is checked against its 480 or 800 limit. For 4000x3000, 4000/480
        // gives 8 and the decoder, which rounds down to a power of two, yields about 500x375; for
        // 1080x1920, 1920/800 gives 2 and yields 540x960. Square images match neither branch and
        // are not scaled.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        // Guards the sample size so it is never below 1.
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was closed after the bounds pass, so a new one is needed for the full
        // decode.
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * Re-encodes as JPEG, lowering quality in steps of 10 until the output is no more than 100 KB.
     * It then decodes those bytes back into a new Bitmap.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Sizes are compared in whole KB by integer division, so 103,000 bytes counts as 100 KB
        // and ends the loop.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }

    /**
     * Both list helpers check the list view for null before changing it.
     */
    private void addNotifyPhotoData(SelectPhotoRecyclerView.PhotoEntity photoEntity) {
        if (mRecyclerAccount != null) {
            mRecyclerAccount.addNewPhotoData(photoEntity);
        }
    }

    private void removePhotoData(SelectPhotoRecyclerView.PhotoEntity photoEntity) {
        if (mRecyclerAccount != null) {
            mRecyclerAccount.removePhotoData(photoEntity);
        }
    }

    /**
     * Checks and encodes every path before any request is sent, so a single unreadable file or
     * encode failure stops the whole batch with a dialog and nothing is uploaded.
     */
    private void uploadImage(final BaseFragment currentFragment, final List<String> photoPats) {
        if (currentFragment == null) {
            // Returns silently when work has not yet stored a fragment.
            return;
        }
        final List<Observable<AfterSaleImageUploadResultModel>> observables = new ArrayList<>();
        for (int i = 0; i < photoPats.size(); i++) {
            File file = new File(photoPats.get(i));
            if (file.isFile() && file.exists() && file.canRead()) {
                AfterSaleImageUploadParams uploadParams = new AfterSaleImageUploadParams();
                uploadParams.setApplicationId(getApplicationId());
                uploadParams.setServiceId(getServiceId());
                uploadParams.setServiceState(getServiceState());
                // The image number is the index in the picked list.
                uploadParams.setImageNo(i + "");
                try {
                    uploadParams.setFile(Base64.encodeToString(ImageUtil.compressImage(photoPats.get(i),
                            1024), Base64.DEFAULT));
                } catch (IOException e) {
                    e.printStackTrace();
                    currentFragment.showInfoDialog("错误", "图片解析失败,请稍后再试");
                    return;
                }
                observables.add(DataLayer.getInstance().getAfterSaleService().uploadImage(uploadParams));
            } else {
                currentFragment.showInfoDialog("错误", "获取图片文件失败,请稍后再试");
                return;
            }
        }
        final List<AfterSaleImageUploadResultModel> afterSaleImageUploadModelList = new ArrayList<>();
        // mergeDelayError lets every upload run even if some fail and reports one error only after
        // all have finished, so successful results are still collected in onNext.
        Observable.mergeDelayError(observables)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(currentFragment))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel uploadImageResponse) {
                        afterSaleImageUploadModelList.add(uploadImageResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error, nothing is added if no upload succeeded; otherwise the
                        // successes are added and the dialog reports only their count.
                        if (afterSaleImageUploadModelList.size() == 0) {
                            currentFragment.showInfoDialog("错误", "图片上传失败,请稍后再试");
                        } else {
                            uploadImageOnSuccess(afterSaleImageUploadModelList);
                            currentFragment.showInfoDialog("成功", "成功上传图片" + afterSaleImageUploadModelList.size() + "张");
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // On full success the results are added, and the dialog reports how many
                        // images were uploaded.
                        uploadImageOnSuccess(afterSaleImageUploadModelList);
                        currentFragment.showInfoDialog("成功", "成功上传图片" + afterSaleImageUploadModelList.size() + "张");
                    }
                });
    }

    private void uploadImageOnSuccess(final List<AfterSaleImageUploadResultModel> afterSaleImageUploadModelList) {
        // Sorts by the result model's natural order before adding, since merged responses can
        // arrive in any order.
        Collections.sort(afterSaleImageUploadModelList);
        for (int i = 0; i < afterSaleImageUploadModelList.size(); i++) {
            String smallUrl = afterSaleImageUploadModelList.get(i).getImgSmallUrl();
            String bigUrl = afterSaleImageUploadModelList.get(i).getImgLargeUrl();
            L.d("uoload success : smallUrl = " + smallUrl + " ; largeUrl = " + bigUrl);
            // Batch results carry both URLs, so these entities support the large preview.
            addNotifyPhotoData(new SelectPhotoRecyclerView.PhotoEntity(smallUrl, bigUrl));
        }
    }

    /**
     * The fragment is required because later uploads, deletes and previews use it. The upload flag
     * overrides any mode set from XML before the fetch starts.
     */
    public void work(BaseFragment currentFragment, String serviceId, String applicationId, String servicestate
            , String customerPin, String productName, boolean isUploadAble) {
        if (currentFragment == null) {
            throw new IllegalArgumentException("currentFragment cannot be null");
        }
        setServiceId(serviceId);
        setApplicationId(applicationId);
        setServiceState(servicestate);
        this.mServiceStatus = servicestate;
        if (isUploadAble) {
            mShowTypeEnum = ShowTypeEnum.UPLOADING;
        } else {
            mShowTypeEnum = ShowTypeEnum.ONLY_DISPLAY;
        }
        this.mCurrentFragment = currentFragment;
        // Builds the request from the separate fields, including the customer pin, which is not
        // stored on the view.
        fetchServerOrderDetail(new FetchServiceOrderDetailParams(serviceId, applicationId, servicestate, customerPin), productName);
    }

    /**
     * Same flow as the field-based overload, with the ids read back out of the params object so
     * later uploads and deletes can use them.
     */
    public void work(BaseFragment currentFragment, FetchServiceOrderDetailParams fetchServiceOrderDetailParams, String productName, boolean isUploadAble) {
        if (currentFragment == null) {
            throw new IllegalArgumentException("currentFragment cannot be null");
        }
        if (fetchServiceOrderDetailParams == null) {
            throw new IllegalArgumentException("FetchServiceOrderDetailParams cannot be null");
        }
        String serviceId = fetchServiceOrderDetailParams.getServiceid();
        String applicationId = fetchServiceOrderDetailParams.getApplicationid();
        String servicestate = fetchServiceOrderDetailParams.getServicestate();
        setServiceId(serviceId);
        setApplicationId(applicationId);
        setServiceState(servicestate);
        this.mServiceStatus = servicestate;
        if (isUploadAble) {
            mShowTypeEnum = ShowTypeEnum.UPLOADING;
        } else {
            mShowTypeEnum = ShowTypeEnum.ONLY_DISPLAY;
        }
        this.mCurrentFragment = currentFragment;
        fetchServerOrderDetail(fetchServiceOrderDetailParams, productName);
    }

    /**
     * Convenience overload that binds in display-only mode.
     */
    public void work(BaseFragment currentFragment, String serviceId, String applicationId, String servicestate
            , String customerPin, String productName) {
        work(currentFragment, serviceId, applicationId, servicestate, customerPin, productName, false);
    }

    /**
     * Convenience overload that binds in display-only mode.
     */
    public void work(BaseFragment currentFragment, FetchServiceOrderDetailParams fetchServiceOrderDetailParams, String productName) {
        work(currentFragment, fetchServiceOrderDetailParams, productName, false);
    }

    /**
     * Returns null until the first detail response has been bound.
     */
    public ServiceOrderDetailInfo getDetailInfoModel() {
        return mDetailInfoModel;
    }

    /**
     * Handles the single-image picker; only request code 2 with an OK result is used, and only the
     * first returned URI is uploaded.
     */
    public void onActivityResultFromeMatisse(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            uploadOnePhoto(uris.get(0));
        }
    }

    /**
     * Any result other than OK is ignored for every request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // Request code 1001 returns file paths under "select_result", which are uploaded
                // as a batch using the fragment stored by work.
                List<String> selectPhotos = data.getStringArrayListExtra("select_result");
                uploadImage(mCurrentFragment, selectPhotos);
                // fall through: the preview result is read for both request codes
            case 1002:
                data.getStringArrayListExtra("preview_result");
                break;
        }
    }

    /**
     * Deletes by the entity's small URL together with the stored ids and service state; a null
     * entity is ignored.
     */
    public void deleteServiceOrderDetailImage(BaseFragment currentFragment, final SelectPhotoRecyclerView.PhotoEntity removePhotoEntity) {
        if (removePhotoEntity == null) {
            return;
        }
        String imgUrl = removePhotoEntity.getSmallResUrl();
        AfterSaleImageDeleteParams deleteParams = new AfterSaleImageDeleteParams();
        deleteParams.setApplicationId(getApplicationId());
        deleteParams.setServiceId(getServiceId());
        deleteParams.setImgUrl(imgUrl);
        deleteParams.setServiceState(getServiceState());
        DataLayer.getInstance()
                .getAfterSaleService()
                .deleteImage(deleteParams)
                .compose(RxJavaHelper.getNetRequestTransformer(currentFragment))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The list is changed only after the server confirms the delete; on
                        // failure the image stays and a toast is shown.
                        removePhotoData(removePhotoEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "失败，图片删除失败，请稍候再试");
                    }
                });
    }

    /**
     * These ids are written by work, and uploads and deletes read them back through these getters.
     */
    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public void setApplicationId(String mApplicationId) {
        this.mApplicationId = mApplicationId;
    }

    public String getServiceState() {
        return mServiceState;
    }

    public void setServiceState(String mServiceState) {
        this.mServiceState = mServiceState;
    }


    /**
     * Set this before a detail is bound if taps on the call icon should reach the caller.
     */
    public void setOnIphoneClickListener(OnIphoneClickListener onIphoneClickListener) {
        this.mOnIphoneClickListener = onIphoneClickListener;
    }
}
