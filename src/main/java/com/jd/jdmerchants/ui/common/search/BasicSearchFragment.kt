/*
 * Abstract search fragment that builds a search bar, an optional spinner row and a result list,
 * and leaves data loading to subclasses. initInternal sets up the bar first, then the spinner row,
 * then the result list. Within the bar, the type header is filled before the edit text, so the
 * default hint can reuse the chosen type name. Picking a type or typing a query writes into
 * researchDataContainer, and the editor action passes that container to fetchSearchData.
 */
package com.jd.jdmerchants.ui.common.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.search.adapter.SearchTypeAdapter
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.widgets.animateoperator.AnimateOperatorManager
import com.jd.jdmerchants.ui.widgets.animateoperator.operator.FlexibleOperator
import com.jd.jdmerchants.utils.KeyboardUtils
import com.dratetro.SpinnerLayout
import kotlinx.android.synthetic.main.fragment_research.*

abstract class BasicSearchFragment<T> : BaseAsyncFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_research
    }

    // Shared query state: type clicks and the default selection set typeId, and both edit text
    // listeners set searchWord.
    protected val researchDataContainer = SearchDataContainer()

    override fun onLoading() {

    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initSearchBar()

        initSpinnerLayout()

        initRecyclerSearchResult()
    }

    private fun initRecyclerSearchResult() {
        val searchAdapter = generateAdapter()

        //recyclerSearchResult初始化
        recyclerSearchResult.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        searchAdapter.bindToRecyclerView(recyclerSearchResult)
        // Shown by the adapter while the subclass's list holds no items.
        searchAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.status_no_data, null, false)
    }

    private fun initSpinnerLayout() {
        // The subclass configures the spinner and decides whether it shows. The list's top margin
        // then clears the bar, or drops to 0 when the bar is gone.
        val needSpinnerLayout = setupSpinnerLayout(spinnerLayoutSearch)
        if (needSpinnerLayout) {
            // getDimension returns pixels already, and toInt truncates any fraction.
            val marginDp = resources.getDimension(R.dimen.search_spinner_bar_height).toInt()
            setupMarginTop(recyclerSearchResult, marginDp)
            spinnerLayoutSearch.visibility = View.VISIBLE
        } else {
            setupMarginTop(recyclerSearchResult, 0)
            spinnerLayoutSearch.visibility = View.GONE
        }
    }

    abstract fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean

    open protected fun onTypeItemClick(searchTypeModel: SearchTypeModel): Unit {

    }

    private fun initSearchBar() {

        initContainerSearchType()

        initRecyclerType()

        initSearchEditText()

        initCancelTextView()
    }

    private fun initContainerSearchType() {

        val typeList = getSearchTypeList()
        // 设置默认值
        if (typeList.size <= 0) {
            containerSearchType.visibility = View.GONE
        } else {
            containerSearchType.visibility = View.VISIBLE
            setupDefaultSearchType(typeList)
        }


        // Tapping the header toggles the type list, based on the animator's current expand state.
        containerSearchType.setOnClickListener {
            if (mFlexibleOperator.isExpand) {
                mFlexibleOperator.collapse()
            } else {
                mFlexibleOperator.expand()
            }
        }
    }

    private fun initRecyclerType() {

        //recyclerType初始化
        recyclerType.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        val typeSearchAdapter = SearchTypeAdapter(R.layout.item_type_search, getSearchTypeList())
        typeSearchAdapter.bindToRecyclerView(recyclerType)
        typeSearchAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.status_no_data, null, false)
        // A click copies the chosen type into the query state, label and hint. It then marks the
        // row selected, collapses the list and calls the subclass hook.
        typeSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            val typeSearch = adapter.data[position] as SearchTypeModel
            researchDataContainer.typeId = typeSearch.id
            tvSearchTypeName.text = typeSearch.name
            edSearch.hint = "请输入" + tvSearchTypeName.text

            // 选中
            typeSearchAdapter.select(position)

            //type adapter折叠
            mFlexibleOperator.collapse()

            this@BasicSearchFragment.onTypeItemClick(typeSearch)

        }
    }

    private fun initSearchEditText() {
        // 设置默认值
        val typeList = getSearchTypeList()
        setupDefaultEditTextInput(typeList)

        //回车键
        edSearch.setOnEditorActionListener { textView, i, keyEvent ->
            KeyboardUtils.closeKeyboard(activity)
            // The word is trimmed here, unlike in afterTextChanged, so a search always uses the
            // trimmed text. Returning true marks the action as handled.
            researchDataContainer.searchWord = edSearch.text.toString().trim()
            fetchSearchData(researchDataContainer)
            true
        }
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A null Editable stores an empty word.
                researchDataContainer.searchWord = p0?.toString() ?: ""
            }
        })
    }

    // Only the first model flagged isSelected becomes the default. If none is flagged, typeId and
    // the label keep their initial values.
    private fun setupDefaultSearchType(typeList: List<SearchTypeModel>) {
        for (typeSearch in typeList) {
            if (typeSearch.isSelected) {
                researchDataContainer.typeId = typeSearch.id
                tvSearchTypeName.text = typeSearch.name
                break
            }
        }
    }

    // Reads tvSearchTypeName, so it relies on setupDefaultSearchType having run first. The hint is
    // only set when some type is selected.
    private fun setupDefaultEditTextInput(typeList: List<SearchTypeModel>) {
        for (typeSearch in typeList) {
            if (typeSearch.isSelected) {
                edSearch.hint = "请输入" + tvSearchTypeName.text
                break
            }
        }
    }

    private fun initCancelTextView() {
        tvSearchCancel.setOnClickListener {
            ActivityManager.getInstance().finishActivity(activity)
        }
    }


    // Height per type row. The list expands to this times the type count, e.g. 3 types give 138f.
    val TYPE_ITEM_HEIGHT = 46f
    // Built on first toggle or type click, so the height uses the type list as it is at that
    // moment.
    private val mFlexibleOperator: FlexibleOperator by lazy {
        AnimateOperatorManager.getInstance().flexibleBuilder(containerType)
                .setHeight(1, TYPE_ITEM_HEIGHT * getSearchTypeList().size)
                .setDuration(300)
                .create()
    }
    abstract fun fetchSearchData(searchDataContainer: SearchDataContainer)

    // Called again by each setup step and by the animator, so every call should give the same
    // list.
    abstract fun getSearchTypeList(): List<SearchTypeModel>

    abstract fun generateAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    private fun setupMarginTop(recyclerView: RecyclerView, marginTopValue: Int) {
        // The cast requires the list's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val layoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = marginTopValue
        recyclerView.layoutParams = layoutParams
        // Reassigning the params and requesting layout makes the new margin take effect.
        recyclerView.requestLayout()
    }
}
