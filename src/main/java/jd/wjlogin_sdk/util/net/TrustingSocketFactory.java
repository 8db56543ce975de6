/*
 * Passes the KeyStore to Apache's SSLSocketFactory constructor as its trust store; the
 * superclass's security exceptions all propagate as GeneralSecurityException.
 */
package jd.wjlogin_sdk.util.net;

import android.content.Context;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * 旧系统 (API 11 以下) 的 HTTPS 套接字工厂, 信任给定 KeyStore 中的证书
 */
final class TrustingSocketFactory extends SSLSocketFactory {

    TrustingSocketFactory(KeyStore trustStore, Context context) throws GeneralSecurityException {
        super(trustStore);
    }
}
