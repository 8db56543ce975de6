/*
 * Holds one shared instance of each data service so that callers reach all of them through a
 * single entry point. getInstance creates that instance lazily on its first call. The private
 * constructor then builds all twenty-five services at once, so every getter afterwards returns an
 * object that already exists. The service fields are assigned only in the constructor. Repeated
 * calls to a getter therefore hand back the same service object for the life of the process, and
 * any state kept inside a service is shared by all of its callers.
 */
package com.jd.jdmerchants.data;

import com.jd.jdmerchants.data.service.AdvertisingWordsService;
import com.jd.jdmerchants.data.service.AdvisoryService;
import com.jd.jdmerchants.data.service.AfterSaleScheduleService;
import com.jd.jdmerchants.data.service.AfterSaleService;
import com.jd.jdmerchants.data.service.AnswerManagerService;
import com.jd.jdmerchants.data.service.BillService;
import com.jd.jdmerchants.data.service.BrokerageOrderService;
import com.jd.jdmerchants.data.service.CommodityMajorService;
import com.jd.jdmerchants.data.service.CommodityQualificationService;
import com.jd.jdmerchants.data.service.HomeService;
import com.jd.jdmerchants.data.service.JudgeManageService;
import com.jd.jdmerchants.data.service.LauncherService;
import com.jd.jdmerchants.data.service.MineCommodityService;
import com.jd.jdmerchants.data.service.OrderEvaluateService;
import com.jd.jdmerchants.data.service.PayableBillService;
import com.jd.jdmerchants.data.service.ProductReviewService;
import com.jd.jdmerchants.data.service.PurchaseOrderService;
import com.jd.jdmerchants.data.service.PurchasePriceConfirmService;
import com.jd.jdmerchants.data.service.RationRebateService;
import com.jd.jdmerchants.data.service.RebateAgreementService;
import com.jd.jdmerchants.data.service.ReturnOrderService;
import com.jd.jdmerchants.data.service.SalePropertyService;
import com.jd.jdmerchants.data.service.VendorInvoiceService;
import com.jd.jdmerchants.data.service.VendorManageService;
import com.jd.jdmerchants.data.service.WorkOrderService;

/**
 * 数据层初始化 存放
 */
public class DataLayer {

    /**
     * Stays null until the first getInstance call that completes; after that it always refers to
     * the one DataLayer built there.
     */
    private static DataLayer sDataLayer = null;

    /**
     * Each service field is set once in the constructor and never reassigned in this class, so its
     * getter never returns null once getInstance has returned.
     */
    private HomeService homeService;
    private LauncherService launcherService;
    private AdvisoryService advisoryService;
    private BillService billService;
    private BrokerageOrderService brokerageOrderService;
    private ProductReviewService productReviewService;
    private PurchaseOrderService purchaseOrderService;
    private WorkOrderService workOrderService;
    private AfterSaleService afterSaleService;
    private ReturnOrderService returnOrderService;
    private VendorInvoiceService vendorInvoiceService;
    private PayableBillService payableBillService;

    /**
     * These fields follow the same rule as the group above: one instance per type, created with
     * the holder and kept for its lifetime.
     */
    private RebateAgreementService rebateAgreementService;
    private RationRebateService rationRebateService;
    private VendorManageService vendorManageService;
    private AfterSaleScheduleService afterSaleScheduleService;
    private OrderEvaluateService orderEvaluateService;
    private AnswerManagerService answerManagerService;
    private JudgeManageService judgeManageService;
    private AdvertisingWordsService advertisingWordsService;
    private SalePropertyService salePropertyService;
    private CommodityMajorService commodityMajorService;
    private MineCommodityService mineCommodityService;
    private PurchasePriceConfirmService purchasePriceConfirmService;
    private CommodityQualificationService commodityQualificationService;

    /**
     * Private so that instances come only from getInstance. Because every service is built
     * eagerly, the first getInstance call pays for all twenty-five constructors. If any one of
     * them throws, the exception propagates out of getInstance, no DataLayer is stored, and the
     * next call tries again.
     */
    private DataLayer() {
        homeService = new HomeService();
        launcherService = new LauncherService();
        advisoryService = new AdvisoryService();
        billService = new BillService();
        brokerageOrderService = new BrokerageOrderService();
        productReviewService = new ProductReviewService();
        purchaseOrderService = new PurchaseOrderService();
        workOrderService = new WorkOrderService();
        afterSaleService = new AfterSaleService();
        returnOrderService = new ReturnOrderService();
        vendorInvoiceService = new VendorInvoiceService();
        payableBillService = new PayableBillService();
        rebateAgreementService = new RebateAgreementService();
        rationRebateService = new RationRebateService();
        vendorManageService = new VendorManageService();
        afterSaleScheduleService = new AfterSaleScheduleService();
        orderEvaluateService = new OrderEvaluateService();
        answerManagerService = new AnswerManagerService();
        judgeManageService = new JudgeManageService();
        advertisingWordsService = new AdvertisingWordsService();
        salePropertyService = new SalePropertyService();
        commodityMajorService = new CommodityMajorService();
        mineCommodityService = new MineCommodityService();
        purchasePriceConfirmService = new PurchasePriceConfirmService();
        commodityQualificationService = new CommodityQualificationService();
    }

    public static DataLayer getInstance() {
        // The first null check lets every call after creation skip the lock.
        if (sDataLayer == null) {
            // Locking on the class object lets only one thread at a time reach the creation step.
            synchronized (DataLayer.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited. Without this check, two DataLayer objects, each
                // with its own set of services, could be built.
                if (sDataLayer == null) {
                    sDataLayer = new DataLayer();
                }
            }
        }
        // Returns the same object on every call once it has been created.
        return sDataLayer;
    }

    /**
     * Each getter returns the field filled in the constructor, with no lazy creation or copying,
     * so all callers share one service object per type.
     */
    public HomeService getHomeService() {
        return homeService;
    }

    public LauncherService getLauncherService() {
        return launcherService;
    }

    public AdvisoryService getAdvisoryService() {
        return advisoryService;
    }

    public BillService getBillService() {
        return billService;
    }

    public BrokerageOrderService getBrokerageOrderService() {
        return brokerageOrderService;
    }

    public ProductReviewService getProductReviewService() {
        return productReviewService;
    }

    public PurchaseOrderService getPurchaseOrderService() {
        return purchaseOrderService;
    }

    public WorkOrderService getWorkOrderService() {
        return workOrderService;
    }

    public AfterSaleService getAfterSaleService() {
        return afterSaleService;
    }

    public ReturnOrderService getReturnOrderService() {
        return returnOrderService;
    }

    public VendorInvoiceService getVendorInvoiceService() {
        return vendorInvoiceService;
    }

    public PayableBillService getPayableBillService() {
        return payableBillService;
    }

    public RebateAgreementService getRebateAgreementService() {
        return rebateAgreementService;
    }

    public RationRebateService getRationRebateService() {
        return rationRebateService;
    }

    public VendorManageService getVendorManageService() {
        return vendorManageService;
    }

    public AfterSaleScheduleService getAfterSaleScheduleService() {
        return afterSaleScheduleService;
    }

    public OrderEvaluateService getOrderEvaluateService() {
        return orderEvaluateService;
    }

    public AnswerManagerService getAnswerManagerService() {
        return answerManagerService;
    }

    public JudgeManageService getJudgeManageService() {
        return judgeManageService;
    }

    public AdvertisingWordsService getAdvertisingWordsService() {
        return advertisingWordsService;
    }

    public SalePropertyService getSalePropertyService() {
        return salePropertyService;
    }

    public CommodityMajorService getCommodityMajorService() {
        return commodityMajorService;
    }

    public MineCommodityService getMineCommodityService() {
        return mineCommodityService;
    }

    public PurchasePriceConfirmService getPurchasePriceConfirmService() {
        return purchasePriceConfirmService;
    }

    /**
     * This is the last of the accessors. Adding a new service needs a field, a line in the
     * constructor and a getter like this one.
     */
    public CommodityQualificationService getCommodityQualificationService() {
        return commodityQualificationService;
    }
}
