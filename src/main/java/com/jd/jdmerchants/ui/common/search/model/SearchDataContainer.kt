/*
 * Mutable holder pairing a search type id with its keyword.
 */
package com.jd.jdmerchants.ui.common.search.model

class SearchDataContainer(var typeId: String = "", var searchWord: String = "")
