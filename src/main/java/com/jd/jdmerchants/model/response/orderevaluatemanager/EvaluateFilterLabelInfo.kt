/*
 * Carries a single serializable list of evaluation label options.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import java.io.Serializable

data class EvaluateFilterLabelInfo(
    val serviceitemlist: List<EvaluateLabelModel>
) : Serializable
