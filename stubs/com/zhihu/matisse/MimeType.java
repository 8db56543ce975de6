/*
 * Stand-in for MimeType of Matisse (com.zhihu.matisse), which no registry here serves: the kinds of media a pick
 * may offer. The picker of this stubs folder offers images only.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * Matisse's enum also has video types.
     */
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }
}
