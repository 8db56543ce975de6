/*
 * Shows a read-only detail page for a commodity's cover images, for one of two readable display
 * types carried in a serialized Messenger argument. initInternal builds the square and rectangle
 * photo grids and the transparent-image tap handler, then onLoading fetches detail info through
 * one of two service calls chosen by the display type. A successful response fills the text
 * fields, the grids and the parallel lists of big-image URLs that the photo preview opens.
 * bindDetailData then sets up the title bar: for the major type from the home model's status and
 * the extentedit flag, for the mine type through a second request whose result is stored in
 * mCarryData for the switch to edit mode. Any UpdateCommodityMajorHomeEvent on the bus finishes
 * the host activity.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.jd.framework.base.activity.BaseTitleActivity
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.base.view.titlelayout.ITitle
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailInfo
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailParams
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailParams2
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.adapter.RectanglePhotoCollectorAdapter
import com.jd.jdmerchants.ui.core.commoditymajor.event.UpdateCommodityMajorHomeEvent
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.ImageLoader
import com.jd.jdmerchants.utils.StatisticsManager
import com.lidong.photopicker.PhotoPreviewActivity
import com.dratetro.displayimageselector.photoselector.adapter.SquarePhotoCollectorAdapter

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.functions.Action1

class CommodityMajorDetailWatchFragment : BaseAsyncFragment() {

    companion object {

        const val TAG = "CommodityMajorWatch"

    }

    /**
     * Assigned from the messenger in initInternal; being lateinit, any read before that throws, so
     * onLoading and the binders depend on initInternal having run first.
     */
    private lateinit var mCurrentDisplayType: CommodityMajorDetailActivity.DisplayType

    /**
     * Holds the MajorImageModel items shown in the square grid; mSquareSourceList keeps their
     * big-image URLs in the same order, so a clicked position indexes both.
     */
    private lateinit var mSquareAdapter: SquarePhotoCollectorAdapter

    private lateinit var mRectangleAdapter: RectanglePhotoCollectorAdapter

    /**
     * Only assigned in the success callback of checkEditableFromMineCommodity;
     * turnToEditableStatusFromReadable checks isInitialized before using it.
     */
    internal lateinit var mCarryData: CommodityMajorDetailEditFragment.CarryData

    /**
     * Big-image URLs handed to the preview screen; refilled by bindDetailData on every successful
     * load.
     */
    private val mSquareSourceList: ArrayList<String> = ArrayList()

    private val mRectangleSourceList: ArrayList<String> = ArrayList()

    /**
     * Holds at most one URL, the big image of the first transparent entry, which is why the tap
     * handler always previews index 0.
     */
    private val mTransparentSourceList: ArrayList<String> = ArrayList()

    /**
     * Casting the nullable result with a plain as throws if arguments are null or the key is
     * missing. Callers then cast its any field to CommodityMajorHomeModel or
     * MineCommodityHomeModel by display type, and a mismatch throws ClassCastException.
     */
    private fun getMessenger(): CommodityMajorDetailActivity.Messenger {
        return arguments?.getSerializable("KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER") as CommodityMajorDetailActivity.Messenger
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_major_detail_watch
    }

    /**
     * The adapters must be built before the init methods, which bind them to their RecyclerViews;
     * the init methods also dereference view with !!, so this must run after the layout is
     * inflated.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {

        onRxBus()

        mCurrentDisplayType = getMessenger().displayType

        mSquareAdapter = SquarePhotoCollectorAdapter(R.layout.item_photo_selector, ArrayList(), mCurrentDisplayType)
        mRectangleAdapter = RectanglePhotoCollectorAdapter(R.layout.item_photo_selector, ArrayList(), mCurrentDisplayType)

        initSquareRecyclerView()
        initRectangleRecyclerView()
        initTransparentWidget()
        initCurrentDisplayType(mCurrentDisplayType)

    }

    /**
     * Only the two readable types issue a request; any other type leaves the page as laid out,
     * with empty grids.
     */
    override fun onLoading() {
        fetchDetailData(mCurrentDisplayType)
    }

    /**
     * The event content is ignored: receiving any UpdateCommodityMajorHomeEvent closes this page's
     * activity, and errors on the stream are only printed.
     */
    private fun onRxBus() {
        toSubscription(UpdateCommodityMajorHomeEvent::class.java, Action1 {

            ActivityManager.getInstance().finishActivity(baseActivity)

        }, Action1 { throwable ->

            throwable?.printStackTrace()

        })
    }

    /**
     * Maps the display type to its service call and the matching READABLE request constant;
     * editable types fall into the empty branch and fetch nothing.
     */
    private fun fetchDetailData(displayType: CommodityMajorDetailActivity.DisplayType) {
        when (displayType) {
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR -> {
                fetchDetailDataFromCommodityMajor(CommodityMajorDetailParams.READABLE)
            }
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE -> {
                fetchDetailDataFromMineCommodity(CommodityMajorDetailParams2.READABLE)
            }
            else -> {
            }
        }
    }

    private fun initSquareRecyclerView() {
        // Three columns per row; nested scrolling is turned off so the grid moves with the
        // enclosing scroll container instead of scrolling on its own.
        view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailSquare).layoutManager = GridLayoutManager(baseActivity, 3, LinearLayout.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailSquare).isNestedScrollingEnabled = false
        mSquareAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailSquare))
        mSquareAdapter.setFooterViewAsFlow(true)
        // The click position indexes mSquareSourceList, which bindDetailData fills from the same
        // imageurllist given to the adapter, so the preview opens on the tapped photo.
        mSquareAdapter.setOnItemClickListener { _, _, position ->
            openPreviewPhoto(mSquareSourceList, position)
        }
    }

    private fun initTransparentWidget() {

        // throttleFirst drops clicks arriving within 800 ms of an accepted one, so a quick double
        // tap opens only one preview.
        RxView.clicks(view!!.findViewById<RelativeLayout>(R.id.containerCommodityMajorDetailTransparentImage))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe {
                    openPreviewPhoto(mTransparentSourceList, 0)
                }
    }

    /**
     * An empty list opens nothing, for example when the transparent image is tapped before data
     * arrives or when its bigimageurl was null. The preview gets the whole list, the start index
     * and false for deletion.
     */
    private fun openPreviewPhoto(photoList: ArrayList<String>, currentPosition: Int) {
        if (photoList.size > 0) {
            val intent = Intent(this.baseActivity, PhotoPreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_photos", photoList)
            intent.putExtra("extra_current_item", currentPosition)
            intent.putExtra("extra_can_delete", false)
            baseActivity.startActivity(intent)
        }
    }

    private fun initRectangleRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailRectangle).layoutManager = GridLayoutManager(baseActivity, 3, LinearLayout.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailRectangle).isNestedScrollingEnabled = false
        mRectangleAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailRectangle))
        mRectangleAdapter.setFooterViewAsFlow(true)

        mRectangleAdapter.setOnItemClickListener { _, _, position ->
            openPreviewPhoto(mRectangleSourceList, position)
        }
    }


    /**
     * Called once from initInternal; it only sets the reject-reason bar, as the title bar waits
     * for the detail response.
     */
    private fun initCurrentDisplayType(displayType: CommodityMajorDetailActivity.DisplayType) {
        mCurrentDisplayType = displayType

        setupRejectReasonBarVisibility(mCurrentDisplayType)
    }

    /**
     * Called from bindDetailData on each successful load. Example: major type with statusid equal
     * to STATUS_REJECT_1 and extentedit "1" gives the edit action; the same status with extentedit
     * "0" gives the plain bar. For the mine type a false flag leaves the title bar untouched,
     * while a true flag asks the server again.
     */
    private fun setupTitleBar(displayType: CommodityMajorDetailActivity.DisplayType, isExtentEdit: Boolean) {

        val title = (baseActivity as BaseTitleActivity).defaultTitle

        // Both readable types must be listed; the else branch is empty, so an editable type
        // passed here sets up no title bar at all.
        when (displayType) {
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR -> {

                val commodityMajorHomeModel = getMessenger().any as CommodityMajorHomeModel

                if (TextUtils.equals(CommodityMajorHomeModel.STATUS_REJECT_1, commodityMajorHomeModel.statusid) && isExtentEdit) {
                    setupEditableTitleBar(title)
                } else {
                    setupReadableTitleBar(title)
                }
            }
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE -> {

                // With isExtentEdit false nothing here sets the left or right actions for the mine
                // type.
                if (isExtentEdit) {
                    checkEditableFromMineCommodity()
                }
            }
            else -> {
            }
        }
    }

    /**
     * The left view goes back and the right text starts the switch to edit mode.
     */
    private fun setupEditableTitleBar(title: ITitle) {
        title.setLeftViewClickListener({
            baseActivity.onBackPressed()
        })
        title.setRightText("编辑")
        title.setRightTextClickListener({

            turnToEditableStatusFromReadable()

        })
    }

    /**
     * Opens a new detail activity with the matching EDITABLE type after sending the click
     * statistic. The major type passes the home model; the mine type passes mCarryData, which
     * bundles the list model with the fetched detail info.
     */
    private fun turnToEditableStatusFromReadable() {
        StatisticsManager.sendClickStatistics(baseActivity, "JDMerchants_1541138367206|12")
        when (mCurrentDisplayType) {
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR -> {

                val commodityMajorHomeModel = getMessenger().any as CommodityMajorHomeModel

                Navigator.CommodityMajor.toDetailActivity(baseActivity, CommodityMajorDetailActivity.Messenger(CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MAJOR, commodityMajorHomeModel))
            }
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE -> {

                // The mine type's edit action is set in the same callback that assigns mCarryData;
                // if the data is still unset the tap does nothing.
                if (::mCarryData.isInitialized) {
                    Navigator.CommodityMajor.toDetailActivity(baseActivity, CommodityMajorDetailActivity.Messenger(CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MINE, mCarryData))
                }

            }
            else -> {
            }
        }
    }

    /**
     * Clearing the text and installing an empty listener replaces any edit action an earlier call
     * may have set on the shared title.
     */
    private fun setupReadableTitleBar(title: ITitle) {
        title.setLeftViewClickListener({
            baseActivity.onBackPressed()
        })
        title.setRightText("")
        title.setRightTextClickListener({
        })
    }

    /**
     * Requests the detail again with the EDITABLE constant, and the server's isedit answer decides
     * whether the edit action appears. On error the stack trace is only printed, the title bar
     * stays as it was and mCarryData remains unset.
     */
    private fun checkEditableFromMineCommodity() {

        val mineCommodityHomeModel = getMessenger().any as MineCommodityHomeModel

        val skuId = mineCommodityHomeModel.skuid
        val categoryId = mineCommodityHomeModel.categoryid

        val params = CommodityMajorDetailParams2(skuId, CommodityMajorDetailParams2.EDITABLE, categoryId)

        DataLayer.getInstance().commodityMajorService
                .fetchCommodityMajorDetailInfo2(params)
                .compose(RxJavaHelper.getNetShortTransformer<CommodityMajorDetailInfo>(this))
                .subscribe(Action1 { commodityMajorDetailInfo ->
                    val title = (baseActivity as BaseTitleActivity).defaultTitle
                    // TextUtils.equals tolerates nulls, so a null response or null isedit leads to
                    // the read-only bar.
                    if (TextUtils.equals(commodityMajorDetailInfo?.isedit, CommodityMajorDetailInfo.EDIT_ENABLE)) {
                        setupEditableTitleBar(title)
                    } else {
                        setupReadableTitleBar(title)
                    }
                    // Built even when the edit action is not offered; it is read only by
                    // turnToEditableStatusFromReadable.
                    mCarryData = CommodityMajorDetailEditFragment.CarryData(mineCommodityHomeModel, commodityMajorDetailInfo)
                }, Action1 { throwable ->
                    throwable?.printStackTrace()
                })
    }

    /**
     * The reason bar is shown only for the major type whose statusid equals STATUS_REJECT_1; the
     * mine type always hides it and editable types leave it as laid out.
     */
    private fun setupRejectReasonBarVisibility(status: CommodityMajorDetailActivity.DisplayType) {
        when (status) {
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR -> {


                val commodityMajorHomeModel = getMessenger().any as CommodityMajorHomeModel
                if (TextUtils.equals(CommodityMajorHomeModel.STATUS_REJECT_1, commodityMajorHomeModel.statusid)) {
                    view!!.findViewById<LinearLayout>(R.id.containerIncludeDetailRejectReason).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.containerIncludeDetailRejectReason).visibility = View.GONE
                }
            }
            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE -> {
                view!!.findViewById<LinearLayout>(R.id.containerIncludeDetailRejectReason).visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * The request uses coverid and categoryid from the list model. A null response binds nothing,
     * and on failure the error is shown and both image section titles are hidden; the grids have
     * no rows on a first load because the adapters start with empty lists.
     */
    private fun fetchDetailDataFromCommodityMajor(type: String) {
        val coverId = (getMessenger().any as CommodityMajorHomeModel).coverid
        val categoryId = (getMessenger().any as CommodityMajorHomeModel).categoryid

        val params = CommodityMajorDetailParams(coverId, type, categoryId)

        DataLayer.getInstance()
                .commodityMajorService
                .fetchCommodityMajorDetailInfo(params)
                .compose(RxJavaHelper.getNetRequestTransformer<CommodityMajorDetailInfo>(this))
                .subscribe(Action1 { commodityMajorDetailInfo ->
                    if (commodityMajorDetailInfo != null) {
                        // Header fields go first; bindDetailData then sets the title bar, the
                        // reject reason and the images.
                        bindAheadDetailDataFromCommodityMajor(commodityMajorDetailInfo)
                        bindDetailData(commodityMajorDetailInfo)
                    }
                }, Action1 { throwable ->
                    throwable?.printStackTrace()

                    HintUtils.showErrorMessage(baseActivity, throwable)

                    view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSquare).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailRectangle).visibility = View.GONE
                })

    }

    /**
     * Same flow as the major variant, but keyed by skuid and bound with the mine-specific header
     * binder.
     */
    private fun fetchDetailDataFromMineCommodity(type: String) {
        val skuId = (getMessenger().any as MineCommodityHomeModel).skuid
        val categoryId = (getMessenger().any as MineCommodityHomeModel).categoryid

        val params = CommodityMajorDetailParams2(skuId, type, categoryId)

        DataLayer.getInstance()
                .commodityMajorService
                .fetchCommodityMajorDetailInfo2(params)
                .compose(RxJavaHelper.getNetRequestTransformer<CommodityMajorDetailInfo>(this))
                .subscribe(Action1 { commodityMajorDetailInfo ->
                    if (commodityMajorDetailInfo != null) {
                        bindAheadDetailDataFromMineCommodity(commodityMajorDetailInfo)
                        bindDetailData(commodityMajorDetailInfo)
                    }
                }, Action1 { throwable ->
                    throwable?.printStackTrace()

                    HintUtils.showErrorMessage(baseActivity, throwable)

                    view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSquare).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailRectangle).visibility = View.GONE
                })

    }

    private fun mockHttpData() {

        Handler().postDelayed({
            mSquareAdapter.setNewData(mockSquareData())
            mRectangleAdapter.setNewData(mockRectangleData())
        }, 200)

        Handler().postDelayed({
        }, 500)
    }

    /**
     * All four header fields come straight from the response.
     */
    private fun bindAheadDetailDataFromCommodityMajor(detailInfo: CommodityMajorDetailInfo) {
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuId).text = detailInfo.skuid
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuName).text = detailInfo.skuname
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailCategory).text = detailInfo.category
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailBrand).text = detailInfo.brand
    }

    /**
     * SKU id and name always come from the list model. Category and brand prefer the response and
     * fall back to the list model when empty, so a response brand of "" shows the list model's
     * brand.
     */
    private fun bindAheadDetailDataFromMineCommodity(detailInfo: CommodityMajorDetailInfo) {
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuId).text = (getMessenger().any as MineCommodityHomeModel).skuid
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuName).text = (getMessenger().any as MineCommodityHomeModel).skuname
        if (TextUtils.isEmpty(detailInfo.category)) {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailCategory).text = (getMessenger().any as MineCommodityHomeModel).category

        } else {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailCategory).text = detailInfo.category
        }

        if (TextUtils.isEmpty(detailInfo.brand)) {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailBrand).text = (getMessenger().any as MineCommodityHomeModel).brand

        } else {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailBrand).text = detailInfo.brand
        }

    }

    /**
     * Only the first entry of each image list in the response is displayed; further entries are
     * ignored.
     */
    private fun bindDetailData(detailInfo: CommodityMajorDetailInfo) {

        // Only the exact string "1" counts as true; null or any other value gives false.
        val isExtentEdit = TextUtils.equals(detailInfo.extentedit, "1")
        setupTitleBar(mCurrentDisplayType, isExtentEdit)

        //bind reason
        view!!.findViewById<TextView>(R.id.tvIncludeDetailRejectReason).text = detailInfo.rejectreason


        // Example: with three entries in squateskulist the grid shows the first entry's images;
        // with a null or empty list both the section title and the grid are hidden.
        val squaresCount = detailInfo.squateskulist?.size ?: 0
        if (squaresCount > 0) {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSquare).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailSquare).visibility = View.VISIBLE

            // The adapter receives the image models while mSquareSourceList receives their
            // bigimageurl values in the same order, keeping click positions aligned.
            mSquareAdapter.setNewData(detailInfo.squateskulist?.get(0)?.imageurllist)
            with(mSquareSourceList) {
                clear()
                addAll(getImageUrlList(detailInfo.squateskulist?.get(0)?.imageurllist))
            }
        } else {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSquare).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailSquare).visibility = View.GONE
        }

        val rectanglesCount = detailInfo.rectskulist?.size ?: 0
        // Rectangles need a non-empty list and isrectimg equal to HAS_RECTANGLE; a non-empty list
        // with another flag value still hides the section.
        if (rectanglesCount > 0 && CommodityMajorDetailInfo.HAS_RECTANGLE == detailInfo.isrectimg) {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailRectangle).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailRectangle).visibility = View.VISIBLE

            // Same pairing as the square grid: models to the adapter, big-image URLs to
            // mRectangleSourceList.
            mRectangleAdapter.setNewData(detailInfo.rectskulist?.get(0)?.imageurllist)
            with(mRectangleSourceList) {
                clear()
                addAll(getImageUrlList(detailInfo.rectskulist?.get(0)?.imageurllist))
            }
        } else {
            view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailRectangle).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerCommodityMajorDetailRectangle).visibility = View.GONE
        }


        //transparency
        val transparencySize = detailInfo.tansparencyskulist?.size ?: 0
        // When there is no transparent entry or its image list is empty, nothing here changes the
        // image view or mTransparentSourceList.
        if (transparencySize > 0) {
            val transparentImageInfo = detailInfo.tansparencyskulist?.get(0)
            val count = transparentImageInfo?.imageurllist?.size ?: 0
            if (count > 0) {
                val imageInfo = transparentImageInfo?.imageurllist?.get(0)
                // The small imageurl is displayed, while the preview list gets bigimageurl.
                ImageLoader.display(baseActivity, imageInfo?.imageurl, view!!.findViewById<ImageView>(R.id.ivCommodityMajorDetailTransparent))

                // The list is replaced only when a big image exists; otherwise its earlier
                // contents stay, and tapping does nothing if it was never filled.
                if (imageInfo?.bigimageurl != null) {
                    mTransparentSourceList.clear()
                    mTransparentSourceList.add(imageInfo.bigimageurl)
                }
            }
        }
    }

    /**
     * A null or empty source gives an empty list; otherwise each model's bigimageurl is copied in
     * order, so two models yield two URLs at positions 0 and 1.
     */
    private fun getImageUrlList(sourceList: List<MajorImageModel>?): java.util.ArrayList<String> {

        val list = java.util.ArrayList<String>()

        val size = sourceList?.size ?: 0
        if (size > 0) {

            sourceList?.forEach {

                list.add(it.bigimageurl)

            }

        }

        return list
    }

    private fun mockSquareData(): List<MajorImageModel> {
        return java.util.ArrayList<MajorImageModel>().apply {
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png", "http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png", "1"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t25450/217/1231049959/65012/bbc320f6/5b8e55a5N9f9a2075.png", "http://img30.360buyimg.com/merchants/jfs/t25450/217/1231049959/65012/bbc320f6/5b8e55a5N9f9a2075.png"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t13090/124/2544873314/53544/5dc76505/5a55ec7bN206081fd.jpg", "http://img30.360buyimg.com/merchants/jfs/t13090/124/2544873314/53544/5dc76505/5a55ec7bN206081fd.jpg"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t26560/328/404908304/166293/39927d51/5b90e863N43a7a1e6.jpg", "http://img30.360buyimg.com/merchants/jfs/t26560/328/404908304/166293/39927d51/5b90e863N43a7a1e6.jpg"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png", "http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png"))

        }
    }

    private fun mockRectangleData(): List<MajorImageModel> {
        return java.util.ArrayList<MajorImageModel>().apply {
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t25450/217/1231049959/65012/bbc320f6/5b8e55a5N9f9a2075.png", "http://img30.360buyimg.com/merchants/jfs/t25450/217/1231049959/65012/bbc320f6/5b8e55a5N9f9a2075.png"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png", "http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t13090/124/2544873314/53544/5dc76505/5a55ec7bN206081fd.jpg", "http://img30.360buyimg.com/merchants/jfs/t13090/124/2544873314/53544/5dc76505/5a55ec7bN206081fd.jpg"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t26560/328/404908304/166293/39927d51/5b90e863N43a7a1e6.jpg", "http://img30.360buyimg.com/merchants/jfs/t26560/328/404908304/166293/39927d51/5b90e863N43a7a1e6.jpg"))
            add(MajorImageModel("http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png", "http://img30.360buyimg.com/merchants/jfs/t1/3538/39/6998/157335/5ba4b60fE7576a0fc/00d10054cda07309.png"))

        }
    }

    /**
     * Adds this page's view statistic after the base class's own.
     */
    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMCommodityCoverDetailViewController")
    }


}
