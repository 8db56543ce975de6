/*
 * Stand-in for internal.entity.CaptureStrategy of Matisse (com.zhihu.matisse), which no registry here serves:
 * where a photo taken during a pick is stored (public folder or not) and the FileProvider authority that shares it.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
