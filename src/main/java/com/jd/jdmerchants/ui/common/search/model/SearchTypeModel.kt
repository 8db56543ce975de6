/*
 * type becomes the read-only id, while isSelected stays mutable so the selector can move the
 * choice.
 */
package com.jd.jdmerchants.ui.common.search.model

/**
 * One search type in the type selector: its label, the id sent with the search, and whether it is
 * the chosen one.
 */
class SearchTypeModel(val name: String, type: String, isSelect: Boolean) {

    val id: String = type

    var isSelected: Boolean = isSelect
}
