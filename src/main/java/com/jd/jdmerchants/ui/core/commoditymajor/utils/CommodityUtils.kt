/*
 * Builds short image URLs by replacing the fourth slash-separated segment of a full URL with n2.
 * It also wraps a URL list into MajorImageModel entries that hold both forms.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.utils

import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel

fun translateToShortImageUrl(bigImageUrl: String) : String {
    val urlSubString = bigImageUrl.split("/")
    val result = StringBuilder()
    val size = urlSubString.size
    if(size < 4) {
    }else {
        for(i in 0..(size - 1)) {
            // Index 3 is checked before the last index, so a four-part URL a/b/c/d ends as
            // a/b/c/n2/.
            if(i == 3) {
                result.append("n2/")
            }else if(i == size - 1) {
                result.append("" + urlSubString[i])
            }else {
                result.append(urlSubString[i] + "/")
            }
        }
    }
    return result.toString()
}

fun generateAddMajorImageModelList(urlList : List<String>): List<MajorImageModel> {
    val result = ArrayList<MajorImageModel>()
    val urlListSize = urlList.size
    // An empty list gives an empty result, because 0..-1 is an empty range.
    for(i in 0..(urlListSize - 1)) {
        val url = urlList.get(i)
        val shortUrl = translateToShortImageUrl(url)
        // New images get a position value equal to their position in the input list.
        result.add(MajorImageModel(imageurl = shortUrl, bigimageurl = url, position = i.toString()))
    }
    return result
}
