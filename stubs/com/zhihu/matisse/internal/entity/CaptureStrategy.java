/*
 * Stand-in for internal.entity.CaptureStrategy of Matisse (com.zhihu.matisse), which no registry here serves:
 * where a photo taken during a pick is stored (public folder or not) and the FileProvider authority that shares
 * it. The picker of this stubs folder stores camera photos in the public pictures folder, so it keeps neither.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /**
     * Both arguments are dropped here, while Matisse keeps them for the capture that stores the
     * photo.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
