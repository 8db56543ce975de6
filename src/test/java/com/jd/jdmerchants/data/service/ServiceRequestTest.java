/*
 * Checks one DataLayer service end to end against AppBackend. fetchNoticeList gets a two-item
 * rtninfo and sends its request with a header added after the service was built. The test then
 * checks both the parsed list and the request the backend logged.
 */
package com.jd.jdmerchants.data.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.jd.framework.network.HeaderHelper;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.main.FetchNoticeListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.NoticeListWrapper;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A service of DataLayer posts to the server of R.string.server_url with its Action, the public
 * headers and the params as JSON, and hands back the model parsed from the answer's rtninfo.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void noticeListSendsActionHeadersAndParamsAndParsesTheList() throws Exception {
        // The second item has only an id, so the missing fields must not break parsing.
        backend.answer("vcm_noticelist", "{\"noticelist\":[{\"noticeid\":\"n-7\",\"noticetitle\":\"Stock count\","
                + "\"imgtype\":1},{\"noticeid\":\"n-8\"}]}");
        HomeService service = DataLayer.getInstance().getHomeService();
        // added after the services were built, as the splash screen does once signed in
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "vendor 01");
        FetchNoticeListParams params = new FetchNoticeListParams();
        // Only the page is set; limit is left to FetchNoticeListParams' default.
        params.setPage(3);

        NoticeListWrapper list = service.fetchNoticeList(params).toBlocking().first();

        assertEquals(2, list.getDataList().size());
        assertEquals("n-7", list.getDataList().get(0).getNoticeId());
        assertEquals("Stock count", list.getDataList().get(0).getNoticeTitle());
        // The answer's imgtype comes back as the item type.
        assertEquals(1, list.getDataList().get(0).getItemType());
        assertEquals("n-8", list.getDataList().get(1).getNoticeId());

        BackendStandIn.Request request = backend.lastRequest("vcm_noticelist");
        // The space arrives as "+": HeaderHelper URL-encodes header values form-style.
        assertEquals("vendor+01", request.header("UserPin"));
        JsonObject body = request.json();
        assertEquals(3, body.get("page").getAsInt());
        // 10 was never set here, so it is FetchNoticeListParams' default limit.
        assertEquals(10, body.get("limit").getAsInt());
    }
}
