/*
 * Acts as a routing screen: it reads a source tag and one model from the launching intent, then
 * either hosts a list fragment under a configured title bar or opens another screen and finishes
 * itself. init picks one of three handlers by moduleSource; each handler switches on an id or push
 * tag, and then sends statistics keyed on that same value. The function and backlog handlers first
 * copy the model's filter selection into filterParams, which two index-based getters expose. The
 * title bar's right button is routed at click time to whichever hosted fragment type supports it,
 * and unknown ids show an error dialog that finishes the activity.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.FuncExtFilterModel;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.model.response.main.model.PushExtraModel;
import com.jd.jdmerchants.ui.core.advisory.AdvisoryFragment;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessHomeActivity;
import com.jd.jdmerchants.ui.core.aftersaleschedule.activity.ScheduleHomeActivity;
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageHomeActivity;
import com.jd.jdmerchants.ui.core.bill.BillListActivity;
import com.jd.jdmerchants.ui.core.bill.BillSearchFragment;
import com.jd.jdmerchants.ui.core.brokerage.BrokerageOrderListFragment;
import com.jd.jdmerchants.ui.core.commodityqulification.CommodityQualificationHomeFragment;
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageHomeActivity;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.EvaluateManagerHomeActivity;
import com.jd.jdmerchants.ui.core.payablebill.PayableBillsListFragment;
import com.jd.jdmerchants.ui.core.productreview.ProductReviewFragment;
import com.jd.jdmerchants.ui.core.purchase.PurchaseOrderFragment;
import com.jd.jdmerchants.ui.core.purchasepriceconfirm.PurchasePriceConfirmHomeFragment;
import com.jd.jdmerchants.ui.core.purchasesearch.fragment.PurchaseOrderSearchFragment;
import com.jd.jdmerchants.ui.core.rationrebate.fragment.RationRebateListFragment;
import com.jd.jdmerchants.ui.core.rebateagreement.fragment.RebateAgreementListFragment;
import com.jd.jdmerchants.ui.core.returnorder.ReturnOrderListFragment;
import com.jd.jdmerchants.ui.core.vendorinvoice.VendorInvoiceListFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageHomeActivity;
import com.jd.jdmerchants.ui.core.workorder.WorkOrderListFragment;
import com.jd.jdmerchants.ui.main.activity.FeedbackDetailActivity;
import com.jd.jdmerchants.utils.PassportUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

/**
 * 功能跳转
 */

public class ModuleActivity extends BaseTitleActivity {

	/**
	 * Values of the INTENT_EXTRA_MODULE_SOURCE extra that init compares to pick a handler; the
	 * current value is also sent with every click statistic.
	 */
	public static final String MODULE_SOURCE_BACKLOG = "backlog";//待办数据源[moduleSource]
	public static final String MODULE_SOURCE_FUNC = "func";//功能数据源[moduleSource]
	public static final String MODULE_SOURCE_PUSH = "push";//推送数据源[moduleSource]

	/**
	 * Values for the pageSource extra, which is forwarded unchanged to click statistics; within
	 * this class only PAGE_SOURCE_HOME is referenced, as the last page name given to the
	 * settlement list in function case 18.
	 */
	public static final String PAGE_SOURCE_HOME = "JDMHomeViewController";//首页来源[pageSource]
	public static final String PAGE_SOURCE_BACKLOG = "JDMBacklogViewController";//待办来源[pageSource]
	public static final String PAGE_SOURCE_FUNC = "JDMBusiCategoryViewController";//功能来源[pageSource]
	public static final String PAGE_SOURCE_PUSH = "JDMMainViewController";//通知数据来源[pageSource]
	public static final String PAGE_SOURCE_PUSH_LIST = "JDMSubNewsViewController";//推送列表来源[pageSource]
	public static final String PAGE_SOURCE_MORE_FUNC = "JDMConfigFuncViewController";//配置功能来源[pageSource]
	public static final String PAGE_SOURCE_MORE_BACKLOG = "JDMConfigBacklogViewController";//配置待办来源[pageSource]

	/**
	 * Filled by init from the intent; the backlog and push statistics methods may overwrite
	 * moduleSource before sending a click.
	 */
	private String moduleSource = "";//模块来源
	private String pageSource = "";//页面来源
	/**
	 * init assigns at most one of these three models per launch, the one matching moduleSource;
	 * the other two stay null.
	 */
	private FunctionModel curFunction;
	private BacklogModel curBacklog;
	private PushExtraModel curPushExtra;
	/**
	 * Filter selection carried in from the function or backlog model: index 0 is the primary
	 * filter, followed by the extension filters in their list order. It stays empty for pushes or
	 * when the model has no primary filter id.
	 */
	private List<FuncExtFilterModel> filterParams = new ArrayList<>();

	/**
	 * Reads the source tag and page source, loads the matching model and dispatches to its
	 * handler. A missing model shows an error dialog whose confirm finishes this activity, and
	 * init returns before the title-bar listener is attached. A source value that matches none of
	 * the three constants dispatches nothing but still attaches the listener.
	 */
	@Override
	protected void init() {

		// 获取跳转的待办或功能数据
		moduleSource = getIntentExtraParam("INTENT_EXTRA_MODULE_SOURCE", "");
		pageSource = getIntentExtraParam("INTENT_EXTRA_MODULE_PAGE_SOURCE", "");
		if (moduleSource.equals(MODULE_SOURCE_BACKLOG)) {

			// 获取跳转参数
			curBacklog = getIntentExtraParam("INTENT_EXTRA_BACKLOG_MODEL", null);
			if (curBacklog == null) {
				showInfoDialog("异常", "获取待办数据失败，请检查网络或稍后再试！", new Action0() {
					@Override
					public void call() {
						ActivityManager.getInstance().finishActivity(ModuleActivity.this);
					}
				});
				return;
			}

			// 处理待办跳转
			handleBacklogJump();
		} else if (moduleSource.equals(MODULE_SOURCE_FUNC)) {

			// 获取跳转参数
			curFunction = getIntentExtraParam("extra_function_model", null);
			if (curFunction == null) {
				showInfoDialog("异常", "获取功能数据失败，请检查网络或稍后再试！", new Action0() {
					@Override
					public void call() {
						ActivityManager.getInstance().finishActivity(ModuleActivity.this);
					}
				});
				return;
			}

			// 处理功能跳转
			handleFunctionJump();
		} else if (moduleSource.equals(MODULE_SOURCE_PUSH)) {

			// 获取跳转参数
			curPushExtra = getIntentExtraParam("extra_function_model", null);
			if (curPushExtra == null) {
				showInfoDialog("异常", "获取推送数据失败，请检查网络或稍后再试！", new Action0() {
					@Override
					public void call() {
						ActivityManager.getInstance().finishActivity(ModuleActivity.this);
					}
				});
				return;
			}

			// 处理推送跳转
			handlePushJump();
		}

		// 标题栏右侧点击Listener
		View.OnClickListener rightListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fragment type is checked when the click happens, so the click reaches
				// whatever fragment the handler showed. List fragments get
				// onRightTitleButtonClicked, BillSearchFragment gets billManage, and any other
				// fragment ignores the click.
				if (mFragment != null && mFragment instanceof BaseModuleListFragment) {
					((BaseModuleListFragment) mFragment).onRightTitleButtonClicked();
				} else if (mFragment != null && mFragment instanceof BillSearchFragment) {
					((BillSearchFragment) mFragment).billManage();
				}
			}
		};
		// One listener serves both the icon and the text form of the right button, because some
		// cases set a drawable and others set text.
		mTitle.setRightDrawableClickListener(rightListener);
		mTitle.setRightTextClickListener(rightListener);
	}

	/**
	 * 处理功能跳转
	 */
	private void handleFunctionJump() {

		// 选择筛选
		if (!TextUtils.isEmpty(curFunction.getFilterId())) {
			// Extension filters are added only when a primary filter id exists. For example,
			// primary "A" with two extensions gives filterParams a size of 3, holding "A" and then
			// the two extensions in order.
			filterParams.add(new FuncExtFilterModel(curFunction.getFilterId(), curFunction.getFilterName()));
			if (!CollectionUtil.isEmpty(curFunction.getExtFilterModelList())) {
				for (int i = 0; i < curFunction.getExtFilterModelList().size(); i++) {
					filterParams.add(new FuncExtFilterModel(curFunction.getExtFilterModelList().get(i).getFilterId(),
							curFunction.getExtFilterModelList().get(i).getFilterName()));
				}
			}
		}

		// Each case either hosts a fragment in this activity with its own title and right button,
		// or opens another screen and finishes this one. The ActivityManager.startActivity calls
		// pass an Action0 that finishes this activity, while the Navigator calls are followed by
		// an immediate finish. Statistics are sent after the switch for every id, unknown ones
		// included.
		switch (curFunction.getFuncId()) {
			// Case 10 differs from case 63 only by the extra true argument passed to
			// Navigator.toWebActivity.
			case 10:
				// 加载H5页面
				Navigator.toWebActivity(ModuleActivity.this, curFunction.getWebUrl(), curFunction.getFuncName(), true);
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 63:
				// 加载H5页面
				Navigator.toWebActivity(ModuleActivity.this, curFunction.getWebUrl(), curFunction.getFuncName());
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 11: // 采购单回告
				// Shows a search icon on the right; its click reaches the hosted fragment through
				// the listener that init attaches.
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(PurchaseOrderFragment.class);//采购单回告
				getDefaultTitle().setTitleText("采购单回告");
				break;
			case 12: // 工单处理
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(WorkOrderListFragment.class);//工单处理
				getDefaultTitle().setTitleText("工单处理");
				break;
			case 13: // 售后管理-售后服务
				ActivityManager.getInstance().startActivity(ModuleActivity.this,
						AfterSaleHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 14: // 咨询回复
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(AdvisoryFragment.class);//咨询回复
				getDefaultTitle().setTitleText("咨询回复");
				break;
			case 15: // 商品申请列表
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(ProductReviewFragment.class);//商品申请列表
				getDefaultTitle().setTitleText("商品申请列表");
				break;
			case 16: // 返利单管理
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(BrokerageOrderListFragment.class);//返利单管理
				getDefaultTitle().setTitleText("返利单管理");
				break;
			case 17: // 结算单确认
				// Hides the right button, so the BillSearchFragment shown here gets no billManage
				// click. Case 19 shows the same fragment with a text button instead.
				mTitle.setRightViewVisibility(View.GONE);
				showFragment(BillSearchFragment.class);//结算单确认
				getDefaultTitle().setTitleText("结算单确认");
				break;
			case 18: // 结算单列表
				Bundle mBundle = new Bundle();
				// The last page name is fixed to the home source, whatever pageSource this
				// activity received.
				mBundle.putString("intent_extra_last_page_name", PAGE_SOURCE_HOME);
				ActivityManager.getInstance().startActivity(ModuleActivity.this,
						BillListActivity.class, mBundle, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 19: // 结算单管理
				// Uses text rather than an icon on the right; its click goes to
				// BillSearchFragment.billManage through the shared listener.
				mTitle.setRightText("结算单管理");//右上角标题
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(BillSearchFragment.class);//结算单管理
				getDefaultTitle().setTitleText("结算单确认");
				break;
			case 20: // 返利协议审核
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				showFragment(RebateAgreementListFragment.class);//返利协议审核
				getDefaultTitle().setTitleText("返利协议审核");
				break;
			case 21: // 定额和非结构化返利审核
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				showFragment(RationRebateListFragment.class);//定额和非结构化返利审核
				getDefaultTitle().setTitleText("定额和非结构化返利审核");
				break;
			case 22: // 应付账款单据查询
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				showFragment(PayableBillsListFragment.class);//应付账款单据查询
				getDefaultTitle().setTitleText("应付账款单据查询");
				break;
			case 23: // 供应商发票明细
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				showFragment(VendorInvoiceListFragment.class);//供应商发票明细
				getDefaultTitle().setTitleText("供应商发票明细");
				break;
			case 24: // 退货单查询
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				showFragment(ReturnOrderListFragment.class);//退货单查询
				getDefaultTitle().setTitleText("退货单查询");
				break;
			case 25: // 服务商管理
				// Cases 25 to 29 start their screen from the application context rather than from
				// this activity, but the finish callback still targets this activity.
				ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(),
						VendorOrderManageHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 26: // 评价管理
				ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(),
						EvaluateManagerHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 27: // 评论管理
				ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(),
						JudgeManageHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 28: // 问答管理
				ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(),
						AnswerManageHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 29: // 定时投放管理
				ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(),
						ScheduleHomeActivity.class, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 30: // 采购单查询
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(PurchaseOrderSearchFragment.class);//采购单查询
				getDefaultTitle().setTitleText("采购单查询");
				break;
			case 31: // 商品资质列表
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				showFragment(CommodityQualificationHomeFragment.class);//商品资质列表
				getDefaultTitle().setTitleText("商品资质列表");
				break;
			case 32: // 广告词管理
				// Cases 32 to 35 finish this activity right after the Navigator call, without
				// waiting on a callback.
				Navigator.AdvertisingWords.toHomeActivity(ModuleActivity.this);
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 33: // 销售属性管理
				Navigator.SaleProperty.toHomeActivity(ModuleActivity.this);
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 34: // 自营商品管理
				Navigator.MineCommodity.toHomeActivity(ModuleActivity.this);
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 35: // 商品信息维护
				Navigator.CommodityMajor.toHomeActivity(ModuleActivity.this);
				ActivityManager.getInstance().finishActivity(ModuleActivity.this);
				break;
			case 36://采购价确认列表
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				showFragment(PurchasePriceConfirmHomeFragment.class);
				getDefaultTitle().setTitleText("采购价确认列表");
				break;
			default:
				// Ids 70 to 89 share the Passport web path. Any other id not handled above,
				// including 0, shows the unknown-id dialog, which finishes the activity on
				// confirm.
				switch (curFunction.getFuncId()) {
					case 70:
					case 71:
					case 72:
					case 73:
					case 74:
					case 75:
					case 76:
					case 77:
					case 78:
					case 79:
					case 80:
					case 81:
					case 82:
					case 83:
					case 84:
					case 85:
					case 86:
					case 87:
					case 88:
					case 89:
						// 经Passport转换链接后打开H5页面
						showLoadingView("请稍候...", false);
						final String webUrl = curFunction.getWebUrl();
						// The title is read once here and captured by the callback below.
						final String vcTitle = curFunction.getFuncName();
						// Converts webUrl through PassportUtils and receives the resulting URL in
						// the callback. The callback then opens WebActivity with that URL and the
						// function name, and finishes this activity.
						PassportUtils.transfer(this, webUrl, new Function1<String, Unit>() {
							@Override
							public Unit invoke(String transferUrl) {
								dismissLoadingView();
								ActivityManager.getInstance().startActivity(ModuleActivity.this, WebActivity.class,
										WebActivity.getBundle(transferUrl, vcTitle, false),
										new Action0() {
											@Override
											public void call() {
												ActivityManager.getInstance().finishActivity(ModuleActivity.this);
											}
										});
								// Returns null to satisfy the Function1 signature, which is typed
								// to Kotlin's Unit; the Java side has no value to give.
								return null;
							}
						});
						break;
					default: // 未知功能ID
						showInfoDialog("异常", "未知功能ID，请稍后再试", new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
						break;
				}
				break;

		}

		// 统计功能数据
		sendStatisticsFromFunc(curFunction.getFuncId());
	}

	/**
	 * 处理待办跳转
	 */
	private void handleBacklogJump() {

		// 选择筛选
		if (!TextUtils.isEmpty(curBacklog.getFilterId())) {
			// Collects filters the same way as the function path: the primary filter first, then
			// the extensions only if a primary id exists.
			filterParams.add(new FuncExtFilterModel(curBacklog.getFilterId(), curBacklog.getFilterName()));
			if (!CollectionUtil.isEmpty(curBacklog.getExtFilterModelList())) {
				for (int i = 0; i < curBacklog.getExtFilterModelList().size(); i++) {
					filterParams.add(new FuncExtFilterModel(curBacklog.getExtFilterModelList().get(i).getFilterId(),
							curBacklog.getExtFilterModelList().get(i).getFilterName()));
				}
			}
		}

		// 待办ID的特殊处理
		switch (curBacklog.getBacklogId()) {
			// Backlog ids reuse several function screens under different numbers. For example,
			// backlog 41 and function 12 both show WorkOrderListFragment.
			case 11: // 采购单回告
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(PurchaseOrderFragment.class);//采购单回告
				getDefaultTitle().setTitleText("采购单回告");
				break;
			case 12: // 商家不开票退货单
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				showFragment(ReturnOrderListFragment.class);//退货单
				getDefaultTitle().setTitleText("退货单查询");
				break;
			case 21: // 结算单确认
				mTitle.setRightViewVisibility(View.GONE);
				showFragment(BillSearchFragment.class);//结算单确认
				getDefaultTitle().setTitleText("结算单确认");
				break;
			case 22: // 监管返利单列表
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(BrokerageOrderListFragment.class);//返利单管理
				getDefaultTitle().setTitleText("返利单管理");
				break;
			case 23: // 支付账手机待办款单据
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				showFragment(PayableBillsListFragment.class);//支付账款单据
				getDefaultTitle().setTitleText("应付账款单据查询");
				break;
			case 31: // 商品申请列表
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(ProductReviewFragment.class);//商品申请列表
				getDefaultTitle().setTitleText("商品申请列表");
				break;
			case 41: // 工单处理
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(WorkOrderListFragment.class);//工单处理
				getDefaultTitle().setTitleText("工单处理");
				break;

			case 42: // 待审核工单
				Bundle bundle = new Bundle();
				// Passes the list state as a string under intent_key_home_state; case 43 passes a
				// different state to SolvingProcessHomeActivity under the same key.
				bundle.putString("intent_key_home_state", "10001");
				ActivityManager.getInstance().startActivity(ModuleActivity.this,
						PlanToCheckOrderListActivity.class, bundle, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 43: // 工单处理中
				Bundle solvingBundle = new Bundle();
				solvingBundle.putString("intent_key_home_state", "10003");
				ActivityManager.getInstance().startActivity(ModuleActivity.this,
						SolvingProcessHomeActivity.class, solvingBundle, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			case 51://服务商待出仓
				// Backlog ids 51, 52 and 53 open the same vendor order screen on its stock,
				// delivery and refund tabs respectively, each built by generatePushBundle.
				ActivityManager.getInstance().
						startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
								VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.STOCK),
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			case 52://服务商pop待发货
				ActivityManager.getInstance().
						startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
								VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.DELIVERY),
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			case 53://服务商退货单待审核
				ActivityManager.getInstance().
						startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
								VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.REFUND),
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			case 61: // 最新咨询回复/最新消息回复
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(AdvisoryFragment.class);//最新咨询回复
				getDefaultTitle().setTitleText("咨询回复");
				break;
			default: // 未知待办ID
				// Unknown ids still reach the statistics call after the switch, which then sends
				// an empty page name and an empty click id.
				showInfoDialog("异常", "未知待办ID，请稍后再试！", new Action0() {
					@Override
					public void call() {
						ActivityManager.getInstance().finishActivity(ModuleActivity.this);
					}
				});
				break;
		}

		// 统计数据
		sendStatisticsFromBacklog(curBacklog.getBacklogId());
	}

	/**
	 * 处理推送跳转
	 */
	private void handlePushJump() {
		// The tag must be non-null, because switching on a null String throws
		// NullPointerException. Several tags can share one case, as the first three do here.
		switch (curPushExtra.getTmc()) {
			case "workOrderTemp":// 工单处理
			case "worker_order_P":// 工单已回复
			case "workOrderTimeoutNotice":// 工单超时提醒
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));//右上角搜索
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(WorkOrderListFragment.class);//工单处理
				getDefaultTitle().setTitleText("工单处理");
				break;
			case "discount_wait_count_P":
				mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
				mTitle.setRightViewVisibility(View.VISIBLE);
				showFragment(BrokerageOrderListFragment.class);
				getDefaultTitle().setTitleText("返利单管理");
				break;
			case "notice_view_P"://公告
				// The bundle WebActivity builds for pushes holds the notice URL, a fixed title and
				// the push's business id.
				Bundle noticeBundle = WebActivity.getPushBundle(curPushExtra.getUrl(), true, "公告详情", curPushExtra.getBusi_id());
				ActivityManager.getInstance().
						startActivity(ModuleActivity.this, WebActivity.class, noticeBundle,
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			case "feedback_P": // 意见反馈详情
				ActivityManager.getInstance().
						startActivity(ModuleActivity.this, FeedbackDetailActivity.class,
								FeedbackDetailActivity.generatePushBundle(curPushExtra.getBusi_id()),
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			// Unlike feedback_P, which opens the native detail screen by business id, this tag
			// opens the pushed URL in WebActivity.
			case "feedbackH5_P":
				String url = curPushExtra.getUrl(); //网页通知
				Bundle bundle = WebActivity.getPushFeedbackBundle(url, true, "意见反馈详情");
				ActivityManager.getInstance().startActivity(ModuleActivity.this, WebActivity.class, bundle,
								new Action0() {
									@Override
									public void call() {
										ActivityManager.getInstance().finishActivity(ModuleActivity.this);
									}
								});
				break;
			case "dropship_P"://服务商托管推送
				// The tab is chosen by how type_id ends: "1" opens stock, "2" opens delivery and
				// "3" opens refund. For example, a type_id ending in "12" ends with "2" and opens
				// delivery. With any other ending no branch runs, nothing is started and this
				// activity stays open.
				if (curPushExtra.getType_id().endsWith("1")) {//待服务商处理
					ActivityManager.getInstance()
							.startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
									VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.STOCK), new Action0() {
										@Override
										public void call() {
											ActivityManager.getInstance().finishActivity(ModuleActivity.this);
										}
									});
				} else if (curPushExtra.getType_id().endsWith("2")) {//服务商pop商品未发货
					ActivityManager.getInstance()
							.startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
									VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.DELIVERY), new Action0() {
										@Override
										public void call() {
											ActivityManager.getInstance().finishActivity(ModuleActivity.this);
										}
									});
				} else if (curPushExtra.getType_id().endsWith("3")) {//服务商退货单待审核
					ActivityManager.getInstance()
							.startActivity(ModuleActivity.this, VendorOrderManageHomeActivity.class,
									VendorOrderManageHomeActivity.generatePushBundle(VendorOrderManageHomeActivity.TabType.REFUND), new Action0() {
										@Override
										public void call() {
											ActivityManager.getInstance().finishActivity(ModuleActivity.this);
										}
									});
				}
				break;
			case "waitAuditNum_p"://待审核工单
			case "timeoutNum_p"://即将超时的工单
				Bundle afterSaleBundle = new Bundle();
				// type_id is passed through unchanged as the home state, whereas backlog cases 42
				// and 43 pass fixed values under the same key.
				afterSaleBundle.putString("intent_key_home_state", curPushExtra.getType_id());
				ActivityManager.getInstance().startActivity(ModuleActivity.this,
						PlanToCheckOrderListActivity.class, afterSaleBundle, new Action0() {
							@Override
							public void call() {
								ActivityManager.getInstance().finishActivity(ModuleActivity.this);
							}
						});
				break;
			default:
				// Unknown tags show this dialog, and the push statistics are still sent afterwards
				// with an empty click id.
				showInfoDialog("异常", "未知推送ID，请稍后再试", new Action0() {
					@Override
					public void call() {
						ActivityManager.getInstance().finishActivity(ModuleActivity.this);
					}
				});
				break;
		}

		// 统计数据
		sendStatisticsFromPush(curPushExtra.getTmc());

	}

	/**
	 * 根据角标获取选择筛选ID
	 *
	 * @param index 筛选角标
	 * @param defaultId 默认ID
	 * @return 筛选ID
	 */
	public String getFilterParamId(int index, String defaultId) {
		// Returns defaultId when the index is past the end or the slot is null. With a size of 3,
		// index 3 returns defaultId and index 0 returns the primary filter id. The index must be
		// non-negative, because ArrayList.get throws for negative values.
		if (filterParams.size() <= index) {
			return defaultId;
		}
		if (filterParams.get(index) == null) {
			return defaultId;
		}
		return filterParams.get(index).getFilterId();
	}

	/**
	 * 根据角标获取选择筛选名称
	 *
	 * @param index 筛选角标
	 * @param defaultName 默认名称
	 * @return 筛选名称
	 */
	public String getFilterParamName(int index, String defaultName) {
		// Mirrors getFilterParamId for names with the same bounds and null handling, so both
		// getters fall back to defaults for the same slots.
		if (filterParams.size() <= index) {
			return defaultName;
		}
		if (filterParams.get(index) == null) {
			return defaultName;
		}
		return filterParams.get(index).getFilterName();
	}

	/**
	 * 功能统计
	 *
	 * @param funcId 功能ID
	 */
	private void sendStatisticsFromFunc(int funcId) {
		String statisticsId = "";
		String pageName = "";
		// Maps the function id to a click id and a page name. Ids without a case, such as 10, 63
		// and 26 to 29, leave both empty.
		switch (funcId) {
			case 11: // 采购单回告
				statisticsId = "JDMerchants_201602244|1";
				pageName = "JDMPOListViewController";
				break;
			case 12: // 工单处理
				statisticsId = "JDMerchants_201602244|2";
				pageName = "JDMWorkListViewController";
				break;
			case 13: // 售后管理-售后服务
				statisticsId = "JDMerchants_201602244|3";
				pageName = "JDMServicesTaskListViewController";
				break;
			case 14: // 咨询回复
				statisticsId = "JDMerchants_201602244|4";
				pageName = "JDMAdviceListViewController";
				break;
			case 15: // 商品申请列表
				statisticsId = "JDMerchants_201602244|5";
				pageName = "JDMReviewingProdViewController";
				break;
			case 16: // 返利单管理
				statisticsId = "JDMerchants_201602244|20";
				pageName = "JDMFinanceViewController";
				break;
			case 17: // 结算单确认
			// Ids 17 and 19 share one click id and one page name; id 18 shares the click id but
			// reports a different page.
			case 19: // 结算单管理
				statisticsId = "JDMerchants_201602244|21";
				pageName = "JDMBillListViewController";
				break;
			case 18: // 结算单列表
				statisticsId = "JDMerchants_201602244|21";
				pageName = "JDMBillManageViewController";
				break;
			case 20: // 返利协议审核
				statisticsId = "JDMerchants_201602244|50";
				pageName = "JDMFinanceAgreementViewController";
				break;
			case 21: // 定额和非结构化返利审核
				statisticsId = "JDMerchants_201602244|51";
				pageName = "JDMFinQuotaViewController";
				break;
			case 22: // 应付账款单据查询
				statisticsId = "JDMerchants_201602244|53";
				pageName = "JDMPaymentListViewController";
				break;
			case 23: // 供应商发票明细
				statisticsId = "JDMerchants_201602244|52";
				pageName = "JDMInvoiceListViewController";
				break;
			case 24: // 退货单查询
				statisticsId = "JDMerchants_201602244|54";
				pageName = "JDMReturnProductListViewController";
				break;
			case 25: // 服务商管理
				statisticsId = "JDMerchants_201602244|55";
				pageName = "JDMDropShipAllViewController";
				break;
			case 30: // 采购单查询
				statisticsId = "JDMerchants_1541138367206|5";
				pageName = "JDMPOQueryListViewController";
				break;
			case 31: // 商品资质管理
				statisticsId = "JDMerchants_1541138367206|7";
				// Cases 31 to 36 report a click only, because their empty page name skips the
				// page-view call below.
				pageName = "";
				break;
			case 32: // 广告词管理
				statisticsId = "JDMerchants_1541138367206|8";
				pageName = "";
				break;
			case 33: // 销售属性管理
				statisticsId = "JDMerchants_1541138367206|9";
				pageName = "";
				break;
			case 34: // 自营商品管理
				statisticsId = "JDMerchants_1541138367206|10";
				pageName = "";
				break;
			case 35: // 商品信息维护
				statisticsId = "JDMerchants_1541138367206|6";
				pageName = "";
				break;
			case 36: //采购价确认
				statisticsId = "JDMerchants_1541138367206|11";
				pageName = "";
				break;
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
				// Derives the click id by appending funcId plus 10. For example, 75 gives 85, so
				// the id is "JDMerchants_201602244|85". No page name is set, so no page view is
				// sent.
				statisticsId = "JDMerchants_201602244|" + String.valueOf(funcId + 10);
				break;
		}
		// Each statistic is sent only when its value is non-empty, so ids with no case send
		// nothing at all.
		if (!TextUtils.isEmpty(pageName)) {
			StatisticsManager.sendPvStatistics(ModuleActivity.this, pageName);
		}
		if (!TextUtils.isEmpty(statisticsId)) {
			StatisticsManager.sendClickStatistics(ModuleActivity.this, statisticsId, moduleSource, pageSource);
		}
	}

	/**
	 * 待办统计
	 *
	 * @param backlogId 待办ID
	 */
	private void sendStatisticsFromBacklog(int backlogId) {
		String statisticsId = "";
		String pageName = "";
		// Ids without a case leave both strings empty.
		switch (backlogId) {
			case 11: // 采购单回告
				pageName = "JDMPOListViewController";
				statisticsId = "JDMerchants_201602244|1";
				break;
			case 12: // 商家不开票退货单
				pageName = "JDMReturnProductListViewController";
				statisticsId = "JDMerchants_201602244|54";
				break;
			case 21: // 结算单确认
				pageName = "JDMBillListViewController";
				statisticsId = "JDMerchants_201602244|21";
				break;
			case 22: // 监管返利单列表
				pageName = "JDMFinanceViewController";
				statisticsId = "JDMerchants_201602244|20";
				break;
			case 23: // 支付账手机待办款单据
				pageName = "JDMPaymentListViewController";
				statisticsId = "JDMerchants_201602244|53";
				break;
			case 31: // 商品申请列表
				pageName = "JDMReviewingProdViewController";
				statisticsId = "JDMerchants_201602244|5";
				break;
			case 41: // 工单处理
				pageName = "JDMWorkListViewController";
				statisticsId = "JDMerchants_201602244|2";
				break;
			case 42: // 待审核工单
				// Cases 42 and 43 write the backlog source into the shared moduleSource field and
				// set no page name.
				moduleSource = MODULE_SOURCE_BACKLOG;
				statisticsId = "JDMerchants_201602244|72";
				break;
			case 43: // 工单处理中
				moduleSource = MODULE_SOURCE_BACKLOG;
				statisticsId = "JDMerchants_201602244|73";
				break;
			case 51: //服务商待出仓
				pageName = "JDMDropShipOutputViewController";
				statisticsId = "JDMerchants_201602244|55";
				break;
			case 52: //服务商pop待发货
				pageName = "JDMDropShipDeliveryViewController";
				statisticsId = "JDMerchants_201602244|55";
				break;
			case 53: //服务商退货单待审核
				pageName = "JDMDropShipRefundReviewViewController";
				statisticsId = "JDMerchants_201602244|55";
				break;

			case 61: // 最新咨询回复/最新消息回复
				pageName = "JDMAdviceListViewController";
				statisticsId = "JDMerchants_201602244|4";
				break;
		}
		// Unlike the function path, both calls run unconditionally, so empty page or click ids are
		// passed through for 42, 43 and unknown ids.
		StatisticsManager.sendPvStatistics(ModuleActivity.this, pageName);
		StatisticsManager.sendClickStatistics(ModuleActivity.this, statisticsId, moduleSource, pageSource);
	}

	/**
	 * 推送统计
	 *
	 * @param tmc 推送名称
	 */
	private void sendStatisticsFromPush(String tmc) {
		String statisticsId = "";
		// Pushes send only a click statistic. feedbackH5_P and unknown tags have no case here and
		// send an empty click id.
		switch (tmc) {
			case "workOrderTemp":// 工单处理
			case "worker_order_P":// 工单已回复
			case "workOrderTimeoutNotice":// 工单超时提醒
				statisticsId = "JDMerchants_201602244|2";
				break;
			case "discount_wait_count_P"://返利单
				statisticsId = "JDMerchants_201602244|20";
				break;
			case "notice_view_P"://公告
				statisticsId = "JDMerchants_201602244|58";
				break;
			case "feedback_P"://意见回复
				statisticsId = "JDMerchants_201602244|57";
				break;
			case "dropship_P"://服务商托管推送
				statisticsId = "JDMerchants_201602244|55";
				break;
			case "waitAuditNum_p"://待审核工单
			case "timeoutNum_p"://即将超时的工单
				statisticsId = "JDMerchants_201602244|72";
				// Writes the push source into moduleSource, and that value is then sent with the
				// click.
				moduleSource = MODULE_SOURCE_PUSH;
				break;
		}
		StatisticsManager.sendClickStatistics(ModuleActivity.this, statisticsId, moduleSource, pageSource);
	}

	/**
	 * The default title is empty; the fragment-hosting cases set their own title text after
	 * showing the fragment.
	 */
	@Override
	public String getDefaultTitleText() {
		return "";
	}
}
