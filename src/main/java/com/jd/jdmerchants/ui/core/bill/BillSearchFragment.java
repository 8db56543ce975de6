/*
 * Form that gathers the supplier and, for some accounts, a department and group, then opens
 * BillListActivity in confirm mode. onLoading fetches the entity info. If getIsSupplier() is "0",
 * the department row becomes clickable, and a non-empty department list is required or the screen
 * closes. Choosing a department calls selectGroup, which either opens the group picker or clears
 * any earlier group. billSearch checks the choices and packs them into FetchBillConfirmListParams.
 * The fields mDepartment and mGroup carry the current choices between the dialog callbacks and
 * billSearch.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnDismissListener;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillConfirmListParams;
import com.jd.jdmerchants.model.response.bill.model.BillEntityModel;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description: 结算单界面
 */

public class BillSearchFragment extends BaseAsyncFragment {
    @BindView(R.id.tv_vendor_code_bill)
    TextView tvVendorCode;
    @BindView(R.id.tv_department_name_bill)
    TextView tvDepartmentName;
    @BindView(R.id.tv_group_name_bill)
    TextView tvGroupName;
    @BindView(R.id.btn_search_bill)
    Button btnSearch;
    @BindView(R.id.rl_department_name_bill)
    RelativeLayout rlDepartment;
    @BindView(R.id.rl_group_name_bill)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_department_name_desc)
    TextView tvDepartmentDesc;

    /**
     * Kept as fields so a picker that is still open can be dismissed before a new one is built,
     * and so the department dialog's dismiss listener can reach the group dialog.
     */
    AlertView departmentDialog;
    AlertView groupDialog;

    BillEntityModel mEntityModel;
    BillEntityModel.BillDepartmentModel mDepartment;
    BillEntityModel.BillGroupModel mGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_search;
    }


    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The group row stays hidden until a department that has groups is chosen. The department
        // row stays inactive until parseSupplierInfo finds an "0" account.
        rlGroup.setVisibility(View.GONE);
        rlDepartment.setClickable(false);
    }

    @Override
    protected void onLoading() {
        DataLayer.getInstance().getBillService().fetchBillEntityInfo()
                .compose(RxJavaHelper.<BillEntityModel>getNetRequestTransformer(this))
                .subscribe(new Action1<BillEntityModel>() {
                    @Override
                    public void call(BillEntityModel entityModel) {
                        if (entityModel != null) {
                            mEntityModel = entityModel;
                            // An "0" account with no departments could never pass billSearch, so
                            // the screen closes right away.
                            if (mEntityModel.getIsSupplier().equals("0") &&
                                    CollectionUtil.isEmpty(mEntityModel.getDepartmentList())) {
                                showInfoDialogAndCloseActivity("错误", "获取供应商信息异常，请稍后再试！");
                                return;
                            }
                            parseSupplierInfo();
                        } else {
                            showInfoDialogAndCloseActivity("错误", "获取供应商信息为空，请稍后再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("错误", "获取供应商信息异常，请检查网络后再试！");
                    }
                });
    }

    private void parseSupplierInfo() {
        tvVendorCode.setText(mEntityModel.getSupplierName());
        // Only "0" accounts get a department picker; all others go straight to search with just
        // the supplier fields.
        if (mEntityModel.getIsSupplier().equals("0")) {
            rlDepartment.setClickable(true);
            tvDepartmentDesc.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.rl_department_name_bill)
    public void selectDepartment() {
        if (CollectionUtil.isEmpty(mEntityModel.getDepartmentList())) {
            showInfoViewWithMask("无可选部门");
            return;
        }

        // Any earlier picker is dismissed first so that dialogs do not stack up on repeated taps.
        if (departmentDialog != null) {
            departmentDialog.dismissImmediately();
            departmentDialog = null;
        }
        showDepartmentDialog();
    }

    private void showDepartmentDialog() {
        // Item positions follow the department list order, so position indexes straight into
        // getDepartmentList().
        departmentDialog = new AlertView("部门选择", "", "取消", null,
                CollectionUtil.getAttributeArrayFromList(mEntityModel.getDepartmentList(),
                        new Func1<BillEntityModel.BillDepartmentModel, String>() {
                            @Override
                            public String call(BillEntityModel.BillDepartmentModel billDepartmentModel) {
                                return billDepartmentModel.getDepartmentName();
                            }
                        }),
                getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                departmentDialog.dismissImmediately();
                // -1 is the cancel item
                if (position != AlertView.CANCEL_POSITION) {
                    // Picking a department goes on to selectGroup, which shows that department's
                    // groups or clears the group row if it has none.
                    mDepartment = mEntityModel.getDepartmentList().get(position);
                    tvDepartmentName.setText(mDepartment.getDepartmentName());
                    selectGroup();
                }
            }
        });
        departmentDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // If a group dialog exists but is not showing when the department picker closes,
                // it is shown here, so the user always lands in the group picker after a
                // department with groups.
                if (mDepartment != null && !CollectionUtil.isEmpty(mDepartment.getGroupList())) {
                    if (groupDialog != null && !groupDialog.isShowing()) {
                        groupDialog.show();
                    }
                }
            }
        });
        departmentDialog.show();
    }

    @OnClick(R.id.rl_group_name_bill)
    public void selectGroup() {
        // With no department chosen yet, a tap on the group row goes to the department picker
        // instead.
        if (mDepartment == null) {
            selectDepartment();
            return;
        }
        if (!CollectionUtil.isEmpty(mDepartment.getGroupList())) {
            rlGroup.setVisibility(View.VISIBLE);
            showGroupDialog();
        } else {
            // For a department without groups, any earlier group choice is cleared so billSearch
            // will not send it.
            rlGroup.setVisibility(View.GONE);
            tvGroupName.setText("");
            mGroup = null;
        }
    }

    private void showGroupDialog() {
        if (groupDialog != null) {
            groupDialog.dismissImmediately();
            groupDialog = null;
        }
        // The cancel text is null here, unlike the department picker, so this sheet has no cancel
        // entry.
        groupDialog = new AlertView("部门所属", "", null, null,
                CollectionUtil.getAttributeArrayFromList(mDepartment.getGroupList(),
                        new Func1<BillEntityModel.BillGroupModel, String>() {
                            @Override
                            public String call(BillEntityModel.BillGroupModel billGroupModel) {
                                return billGroupModel.getGroupName();
                            }
                        }),
                getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                groupDialog.dismissImmediately();
                // Clearing the field stops the department dialog's dismiss listener from showing
                // this picker again once a group has been picked.
                groupDialog = null;
                if (position != AlertView.CANCEL_POSITION) {
                    mGroup = mDepartment.getGroupList().get(position);
                    tvGroupName.setText(mGroup.getGroupName());
                }
            }
        });
        groupDialog.show();
    }

    @OnClick(R.id.btn_search_bill)
    public void billSearch() {
        Bundle bundle = new Bundle();
        FetchBillConfirmListParams params = new FetchBillConfirmListParams();
        // Every search sends the supplier type and id. Department and group are added only for "0"
        // accounts, and the group only when that department has groups. For example, an "0"
        // account whose department has an empty group list sends no group fields.
        params.setIsSupplier(mEntityModel.getIsSupplier());
        params.setSupplierId(mEntityModel.getSupplierId());
        if (mEntityModel.getIsSupplier().equals("0")) {
            if (mDepartment == null) {
                showErrorViewWithMask("请先选择部门！");
                return;
            }
            params.setDepartmentId(mDepartment.getDepartmentId());
            params.setDepartmentName(mDepartment.getDepartmentName());
            if (!CollectionUtil.isEmpty(mDepartment.getGroupList())) {
                if (mGroup == null) {
                    showErrorViewWithMask("请先选择部门所属！");
                    return;
                }
                params.setGroupId(mGroup.getGroupId());
                params.setGroupName(mGroup.getGroupName());
            }
        }

        // This is the key BillListActivity reads, and its presence switches that activity into
        // confirm mode.
        bundle.putSerializable("extra_module_bill_request_params", params);
        bundle.putString("intent_extra_last_page_name", "JDMBillViewController");
        ActivityManager.getInstance().startActivity(getActivity(), BillListActivity.class, bundle);
    }

    /**
     * Starts BillListActivity without the params extra, so it opens in manage mode.
     */
    public void billManage() {
        ActivityManager.getInstance().startActivity(getActivity(), BillListActivity.class);
    }

}
