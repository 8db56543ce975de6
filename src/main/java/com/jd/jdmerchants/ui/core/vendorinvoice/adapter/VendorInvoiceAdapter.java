/*
 * Binds one VendorInvoiceModel to an item_vendor_invoice row, writing the invoice number, status,
 * code, total amount, tax rate, tax, type and issue date into labelled text views.
 */
package com.jd.jdmerchants.ui.core.vendorinvoice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendorinvoice.model.VendorInvoiceModel;

public class VendorInvoiceAdapter extends BaseQuickAdapter<VendorInvoiceModel , BaseViewHolder>{
    public VendorInvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VendorInvoiceModel item) {
        helper.setText(R.id.tv_item_vendor_invoice_no,"发票单号：  "+item.getInvoiceno());
        // Status is shown without a label prefix, so a null status is replaced with an empty
        // string to leave that view blank.
        String status=item.getStatus();
        status=null==status?"":status;
        helper.setText(R.id.tv_item_vendor_invoice_status,status);
        helper.setText(R.id.tv_item_vendor_invoice_code,"发票代码： "+item.getInvoicecode());
        helper.setText(R.id.tv_item_vendor_invoice_amount,"价税合计金额： \u00a5"+item.getAmount());
        helper.setText(R.id.tv_item_vendor_invoice_rate,"税率： "+item.getRate());
        helper.setText(R.id.tv_item_vendor_invoice_tax,"税额： " +item.getTax());
        helper.setText(R.id.tv_item_vendor_invoice_type,"发票类型： "+item.getInvoicetype());
        helper.setText(R.id.tv_item_vendor_invoice_date,"开票日期： "+item.getCreatedate());
    }
}
