package com.weltetia.sdk.jdcommoncrypto;

public final class R {
    public static final class string {
        public static final int jdsdk_name = 0x7f10007c;
    }
}
