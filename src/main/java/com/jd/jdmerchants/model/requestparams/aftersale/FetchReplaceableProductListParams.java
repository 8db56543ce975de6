package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * Body of an Api method that no screen calls; it carries no field the app sets.
 */
public class FetchReplaceableProductListParams extends BaseParams {
}
