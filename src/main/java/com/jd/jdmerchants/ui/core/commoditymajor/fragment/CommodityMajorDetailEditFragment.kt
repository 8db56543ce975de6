/*
 * Sets up three photo grids in initInternal, and onLoading then fills them, either by request or
 * from the carried detail. Dragging and the add cell are turned on only after the data is bound.
 * The messenger's displayType decides where data comes from, what the header shows and which ids
 * submit sends, and its any field must hold the matching object type. mDetailInfo links binding to
 * submitting.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jd.framework.base.activity.BaseTitleActivity
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailInfo
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailModel
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailParams
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel
import com.jd.jdmerchants.model.core.commoditymajor.SubmitCommodityMajorImageParams
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.adapter.RectanglePhotoCollectorAdapter
import com.jd.jdmerchants.ui.core.commoditymajor.adapter.TransparentPhotoCollectorAdapter
import com.jd.jdmerchants.ui.core.commoditymajor.event.UpdateCommodityMajorHomeEvent
import com.jd.jdmerchants.ui.core.commoditymajor.photocollector.callback.EnhancedItemDragAndSwipeCallback
import com.jd.jdmerchants.ui.core.commoditymajor.utils.generateAddMajorImageModelList
import com.jd.jdmerchants.utils.HintUtils
import com.jd.picturemaster.base.MasterConstant
import com.jd.picturemaster.view.activity.SdkProcessHomeActivity
import com.lidong.photopicker.PhotoPreviewActivity
import com.dratetro.displayimageselector.photoselector.adapter.PhotoCollectorAdapter
import com.dratetro.displayimageselector.photoselector.adapter.SquarePhotoCollectorAdapter

import java.io.Serializable
import java.util.ArrayList

/**
 * Editing twin of CommodityMajorDetailWatchFragment: the images of each kind can be dragged into
 * another order and added through the picture SDK, and "提交" sends the whole set.
 */
class CommodityMajorDetailEditFragment : BaseAsyncFragment() {

    /**
     * Opens the mine-commodity edit screen with the list row and the detail already answered for
     * editing, so no second request is needed.
     */
    class CarryData(val mineCommodityHomeModel: MineCommodityHomeModel,
                    val detailInfo: CommodityMajorDetailInfo) : Serializable

    /**
     * Set in initInternal, like the lateinit adapters below; any use before initInternal throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentDisplayType: CommodityMajorDetailActivity.DisplayType

    private lateinit var mSquareAdapter: SquarePhotoCollectorAdapter

    private lateinit var mRectangleAdapter: RectanglePhotoCollectorAdapter

    private lateinit var mTransparentAdapter: TransparentPhotoCollectorAdapter

    /**
     * Null until bindDetailData runs; submit returns early while it is null.
     */
    private var mDetailInfo: CommodityMajorDetailInfo? = null

    private fun getMessenger(): CommodityMajorDetailActivity.Messenger {
        // Reads the Messenger from the arguments on every call, with no caching. Missing arguments
        // make this a cast of null to a non-null type, which throws.
        return arguments?.getSerializable("KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER") as CommodityMajorDetailActivity.Messenger
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_major_detail_edit
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        mCurrentDisplayType = getMessenger().displayType

        // The square and rectangle adapters receive the display type and the transparent one does
        // not. Each starts with its own empty list, which setNewData later replaces.
        mSquareAdapter = SquarePhotoCollectorAdapter(R.layout.item_photo_selector, ArrayList(), mCurrentDisplayType)
        mRectangleAdapter = RectanglePhotoCollectorAdapter(R.layout.item_photo_selector, ArrayList(), mCurrentDisplayType)
        mTransparentAdapter = TransparentPhotoCollectorAdapter(R.layout.item_photo_selector, ArrayList())

        // Only layout and preview taps are set up here; dragging and the add cell wait for
        // bindDetailData, which knows salestate.
        initPhotoRecyclerView(R.id.recyclerCommodityMajorEditSquare, mSquareAdapter)
        initPhotoRecyclerView(R.id.recyclerCommodityMajorEditRectangle, mRectangleAdapter)
        initPhotoRecyclerView(R.id.recyclerCommodityMajorEditTransparent, mTransparentAdapter)
        initDragHint()
        initTitleBar()
    }

    override fun onLoading() {
        when (mCurrentDisplayType) {
            CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MAJOR -> {
                fetchDetailDataFromCommodityMajor()
            }
            CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MINE -> {
                // The mine type needs no request and binds the carried detail at once. any must be
                // a CarryData, or the cast throws.
                val carryData = getMessenger().any as CarryData
                bindDetailData(carryData.detailInfo)
            }
            else -> {
            }
        }
    }

    /**
     * Three columns like the read-only grids; a tap previews the big images.
     */
    private fun initPhotoRecyclerView(recyclerId: Int, adapter: PhotoCollectorAdapter<MajorImageModel>) {
        val recyclerView = view!!.findViewById<RecyclerView>(recyclerId)
        // Three vertical columns; LinearLayout.VERTICAL has the same value as the orientation
        // constant GridLayoutManager expects.
        recyclerView.layoutManager = GridLayoutManager(baseActivity, 3, LinearLayout.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)
        // Makes the footer that enablePhotoEditing adds take one grid cell after the photos
        // instead of a full row.
        adapter.setFooterViewAsFlow(true)

        // The preview list is built from adapter.data at tap time, so it follows any drags and
        // additions.
        adapter.setOnItemClickListener { _, _, position ->
            openPreviewPhoto(getBigImageUrlList(adapter.data), position)
        }
    }

    /**
     * A long press drags a photo into another place, and the footer cell after the photos adds
     * photos to this grid.
     */
    private fun enablePhotoEditing(recyclerId: Int, adapter: PhotoCollectorAdapter<MajorImageModel>) {
        val recyclerView = view!!.findViewById<RecyclerView>(recyclerId)
        // submit reads adapter.data, so whatever order that list holds after a drag is the order
        // sent.
        val itemTouchHelper = ItemTouchHelper(EnhancedItemDragAndSwipeCallback(adapter))
        itemTouchHelper.attachToRecyclerView(recyclerView)
        adapter.enableDragItem(itemTouchHelper)

        // Call once per grid, since every call attaches one more touch helper and adds one more
        // add cell.
        val addView = LayoutInflater.from(baseActivity).inflate(R.layout.item_photo_selector_add, recyclerView, false)
        addView.setOnClickListener {
            openPictureProcess(adapter)
        }
        adapter.addFooterView(addView)
    }

    /**
     * The picture SDK hands back the url of every image it uploaded; each one joins the end of the
     * grid whose add cell was tapped.
     */
    private fun openPictureProcess(adapter: PhotoCollectorAdapter<MajorImageModel>) {
        // The callback is one shared slot on MasterConstant, so opening the SDK from another grid
        // replaces it and the grid tapped last receives the urls.
        MasterConstant.callBack = MasterConstant.CallBack { url ->
            adapter.addData(generateAddMajorImageModelList(listOf(url)))
        }
        SdkProcessHomeActivity.openActivity(baseActivity)
    }

    private fun openPreviewPhoto(photoList: ArrayList<String>, currentPosition: Int) {
        // An empty list opens nothing, since there is no photo to show at any position.
        if (photoList.size > 0) {
            val intent = Intent(this.baseActivity, PhotoPreviewActivity::class.java)
            intent.putStringArrayListExtra("extra_photos", photoList)
            intent.putExtra("extra_current_item", currentPosition)
            intent.putExtra("extra_can_delete", false)
            baseActivity.startActivity(intent)
        }
    }

    /**
     * Shown until it is tapped once; the choice is kept, so it stays hidden on later visits.
     */
    private fun initDragHint() {
        val commodityMajorService = DataLayer.getInstance().commodityMajorService
        val dragHint = view!!.findViewById<TextView>(R.id.tvCommodityMajorEditDragHint)
        dragHint.visibility = if (commodityMajorService.isDragHintImageShow()) View.VISIBLE else View.GONE
        dragHint.setOnClickListener {
            dragHint.visibility = View.GONE
            commodityMajorService.saveDragHingImageShow(false)
        }
    }

    private fun initTitleBar() {
        // The cast requires the hosting activity to be a BaseTitleActivity; any other host throws
        // ClassCastException here.
        val title = (baseActivity as BaseTitleActivity).defaultTitle
        title.setLeftViewClickListener({
            // Back goes through the activity's onBackPressed; nothing here saves or confirms the
            // edits first.
            baseActivity.onBackPressed()
        })
        title.setRightText("提交")
        title.setRightTextClickListener({
            submit()
        })
    }

    private fun fetchDetailDataFromCommodityMajor() {
        val commodityMajorHomeModel = getMessenger().any as CommodityMajorHomeModel

        val params = CommodityMajorDetailParams(commodityMajorHomeModel.coverid, CommodityMajorDetailParams.EDITABLE,
                commodityMajorHomeModel.categoryid)

        DataLayer.getInstance()
                .commodityMajorService
                .fetchCommodityMajorDetailInfo(params)
                .compose(RxJavaHelper.getNetRequestTransformer<CommodityMajorDetailInfo>(this))
                .subscribe({ commodityMajorDetailInfo ->
                    if (commodityMajorDetailInfo != null) {
                        // Runs only for a non-null answer; a null one leaves the grids empty and
                        // mDetailInfo null, so submit does nothing.
                        bindDetailData(commodityMajorDetailInfo)
                    }
                }, { throwable ->
                    throwable?.printStackTrace()
                    // The error is printed and shown to the user; the grids stay empty and submit
                    // does nothing.
                    HintUtils.showErrorMessage(baseActivity, throwable)
                })
    }

    /**
     * Like the read-only screen, each grid holds the images of the first entry of its list, and the
     * rectangle grid shows only when isrectimg is "1". Rectangle and transparent images take
     * changes only while salestate is "1".
     */
    private fun bindDetailData(detailInfo: CommodityMajorDetailInfo) {
        mDetailInfo = detailInfo
        bindHeader(detailInfo)

        // Each list is copied into a new ArrayList, so dragging and adding change the adapter's
        // own list, not the detail's. A null list or a missing first entry gives an empty grid.
        mSquareAdapter.setNewData(ArrayList(detailInfo.squateskulist?.firstOrNull()?.imageurllist ?: ArrayList()))
        mRectangleAdapter.setNewData(ArrayList(detailInfo.rectskulist?.firstOrNull()?.imageurllist ?: ArrayList()))
        mTransparentAdapter.setNewData(ArrayList(detailInfo.tansparencyskulist?.firstOrNull()?.imageurllist ?: ArrayList()))

        // Only the visibility depends on isrectimg; the rectangle adapter is filled either way,
        // and submit checks the same flag to leave it out.
        view!!.findViewById<LinearLayout>(R.id.containerCommodityMajorEditRectangle).visibility =
                if (CommodityMajorDetailInfo.HAS_RECTANGLE == detailInfo.isrectimg) View.VISIBLE else View.GONE

        // Square editing is unconditional. With any other salestate the other two grids stay
        // preview-only, yet submit still sends their images unchanged.
        enablePhotoEditing(R.id.recyclerCommodityMajorEditSquare, mSquareAdapter)
        if ("1" == detailInfo.salestate) {
            enablePhotoEditing(R.id.recyclerCommodityMajorEditRectangle, mRectangleAdapter)
            enablePhotoEditing(R.id.recyclerCommodityMajorEditTransparent, mTransparentAdapter)
        }
    }

    /**
     * The mine type shows the SKU id and name of its list row, and its category and brand when the
     * detail has none, as the read-only screen does.
     */
    private fun bindHeader(detailInfo: CommodityMajorDetailInfo) {
        var skuId = detailInfo.skuid
        var skuName = detailInfo.skuname
        var category = detailInfo.category
        var brand = detailInfo.brand
        // Example: the detail has an empty category and a set brand, and the row has both. The
        // row's SKU id, name and category then show beside the detail's brand.
        if (mCurrentDisplayType == CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MINE) {
            val mineCommodityHomeModel = (getMessenger().any as CarryData).mineCommodityHomeModel
            skuId = mineCommodityHomeModel.skuid
            skuName = mineCommodityHomeModel.skuname
            // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
            // the row's value.
            if (TextUtils.isEmpty(category)) {
                category = mineCommodityHomeModel.category
            }
            if (TextUtils.isEmpty(brand)) {
                brand = mineCommodityHomeModel.brand
            }
        }
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuId).text = skuId
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailSkuName).text = skuName
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailCategory).text = category
        view!!.findViewById<TextView>(R.id.tvCommodityMajorDetailBrand).text = brand
    }

    /**
     * Sends every grid in its current order. Before the detail has arrived there is nothing to send.
     * A success refreshes the list screens and closes this one; a failure keeps the edits on screen.
     */
    private fun submit() {
        val detailInfo = mDetailInfo ?: return

        // Brand and category ids come from whichever object the display type carries, so any must
        // match that type or the cast throws.
        val params = when (mCurrentDisplayType) {
            CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MINE -> {
                val mineCommodityHomeModel = (getMessenger().any as CarryData).mineCommodityHomeModel
                SubmitCommodityMajorImageParams(mineCommodityHomeModel.brandid, mineCommodityHomeModel.categoryid)
            }
            else -> {
                val commodityMajorHomeModel = getMessenger().any as CommodityMajorHomeModel
                SubmitCommodityMajorImageParams(commodityMajorHomeModel.brandid, commodityMajorHomeModel.categoryid)
            }
        }
        // The square and transparent grids are always added, and the rectangle grid only when the
        // detail has rectangle images, matching its visibility in bindDetailData.
        addSubmitModel(params.squateskulist, detailInfo, detailInfo.squateskulist, mSquareAdapter.data)
        if (CommodityMajorDetailInfo.HAS_RECTANGLE == detailInfo.isrectimg) {
            addSubmitModel(params.rectskulist, detailInfo, detailInfo.rectskulist, mRectangleAdapter.data)
        }
        addSubmitModel(params.tansparencyskulist, detailInfo, detailInfo.tansparencyskulist, mTransparentAdapter.data)

        DataLayer.getInstance()
                .commodityMajorService
                .submitCoverCommodityMajor(params)
                .compose(RxJavaHelper.getNetRequestTransformer<String>(this))
                .subscribe({
                    HintUtils.showShortToast(baseActivity, "提交成功")
                    sendEvent(UpdateCommodityMajorHomeEvent())
                    ActivityManager.getInstance().finishActivity(baseActivity)
                }, { throwable ->
                    HintUtils.showErrorMessage(baseActivity, throwable)
                })
    }

    /**
     * The images go out under the sub-sku they came with (the SKU itself when the detail had
     * none), numbered in their on-screen order with the first one as the primary image. A grid
     * without images adds nothing.
     */
    private fun addSubmitModel(target: MutableList<CommodityMajorDetailModel>, detailInfo: CommodityMajorDetailInfo,
                               sourceList: List<CommodityMajorDetailModel>?, images: List<MajorImageModel>) {
        if (images.isEmpty()) {
            return
        }
        // Writes position and isprimary into the adapter's own model objects, so the grid's items
        // change too. Three images get positions "0", "1" and "2", and only "0" is primary.
        images.forEachIndexed { index, image ->
            image.position = index.toString()
            image.isprimary = if (index == 0) MajorImageModel.PRIMARY_ENABLE else MajorImageModel.PRIMARY_DISABLE
        }
        // Only the first source entry is used, matching bindDetailData, which showed only the
        // first entry's images.
        val source = sourceList?.firstOrNull()
        target.add(if (source != null) {
            // A copy of images goes into the model, so a later drag does not reorder a model
            // already built.
            CommodityMajorDetailModel(source.subskuid, source.subskuname, source.size, source.color, ArrayList(images))
        } else {
            CommodityMajorDetailModel(detailInfo.skuid, detailInfo.skuname, "", "", ArrayList(images))
        })
    }

    /**
     * Collects bigimageurl in grid order, so preview index i opens the same photo as grid cell i.
     */
    private fun getBigImageUrlList(sourceList: List<MajorImageModel>): ArrayList<String> {
        val list = ArrayList<String>()
        sourceList.forEach {
            list.add(it.bigimageurl)
        }
        return list
    }
}
