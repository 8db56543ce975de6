/*
 * Carries two serializable lists of the same label type.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import java.io.Serializable

data class EvaluateLabelInfo(
    val serviceitemlist: List<EvaluateLabelModel>,
    val serviceitemlowlist: List<EvaluateLabelModel>
) : Serializable
