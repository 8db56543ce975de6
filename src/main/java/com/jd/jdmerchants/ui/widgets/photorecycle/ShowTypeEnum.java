/*
 * Mode read by SelectPhotoRecyclerView. ONLY_DISPLAY is the grid's default.
 */
package com.jd.jdmerchants.ui.widgets.photorecycle;

/**
 * How a photo grid is shown: photos only, or photos with delete marks and an add tile.
 */
public enum ShowTypeEnum {
    ONLY_DISPLAY,
    UPLOADING
}
