/*
 * encrypt and decrypt derive the key through currentKey on every call, so a round trip succeeds
 * only under the same package and Android ID. decryptLegacy uses the package-name key set by init
 * and turns a failure into null, so callers can try the other format.
 */
package jd.wjlogin_sdk.util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

/**
 * PrefsStore 中 JSON 条目的加解密: AesCipher 加密, 结果存为十六进制串. 现行格式的密钥取应用包名与设备
 * Android ID, 旧格式只取包名 (解旧数据前须 init)
 */
final class SecureCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static String legacyKey;

    static void init(Context context) {
        legacyKey = context.getPackageName();
    }

    static String encrypt(String plainText) throws GeneralSecurityException {
        return ByteUtil.parseByte2HexStr(AesCipher.encrypt(plainText.getBytes(UTF_8), currentKey()));
    }

    static String decrypt(String cipherHex) throws GeneralSecurityException {
        return new String(AesCipher.decrypt(ByteUtil.parseHexStr2Byte(cipherHex), currentKey()), UTF_8);
    }

    /**
     * @return null 当 cipherHex 不是旧格式的密文
     */
    static String decryptLegacy(String cipherHex) {
        try {
            return new String(AesCipher.decrypt(ByteUtil.parseHexStr2Byte(cipherHex), legacyKey), UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static String currentKey() {
        // Needs PrefsStore to hold a Context before the first call; package a.b with Android ID 1f
        // gives the key a.b1f.
        Context context = PrefsStore.getContext();
        return context.getPackageName()
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
