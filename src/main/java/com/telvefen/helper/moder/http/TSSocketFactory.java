/*
 * Turns two key store files bundled in the app's assets into an SSLSocketFactory: the client store
 * becomes key managers, the trust store becomes trust managers, and both are passed to one
 * SSLContext. Each call re-reads the assets and builds a new context, and any failure surfaces as
 * an IllegalStateException.
 */
package com.telvefen.helper.moder.http;

import android.content.Context;

import com.telvefen.helper.util.LogUtils;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TSSocketFactory {

    private static final String PROTOCOL_TYPE = "SSL";       // 安全协议协议配置
    private static final String CLIENT_TRUST_PASSWORD = "KEYSTORE_PASSWORD";      // 客户端证书库的密码
    private static final String KEYSTORE_TYPE = "BKS";       // 证书存储库的类型。
    private static final String TRUSTSTORE_BKS_PASSWORD = "KEYSTORE_PASSWORD";   // 证书存储库密码
  /*
  取出配置到 assets 中的 truststore.bks 和 client.bks 证书文件，
  创建 SSL 通道（SSL client authentication mode）。
  truststore 文件中包含着一批“受信任的”CA，用于验证服务器端的合法性；
  client.bks 为客户端证书。两者都是 BKS 格式，也就是 KEYSTORE_TYPE 定义的格式。
  */

    public static SSLSocketFactory getSSLSocketFactory(Context mContext) {
        SSLContext mSSLContext = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore trustStore = KeyStore.getInstance(KEYSTORE_TYPE);
            InputStream ksIn = mContext.getAssets().open("client.bks");

            InputStream tsIn = mContext.getAssets().open("truststore.bks");
            // The finally closes both streams once loading ends, even when a password or file
            // format is rejected.
            try {
                keyStore.load(ksIn, CLIENT_TRUST_PASSWORD.toCharArray());
                trustStore.load(tsIn, TRUSTSTORE_BKS_PASSWORD.toCharArray());
            } finally {
                ksIn.close();
                tsIn.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance("X509");
            trustManagerFactory.init(trustStore);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory
                    .getInstance("X509");
            // The same password that opened the client store must also unlock its private key
            // entry, or init throws.
            keyManagerFactory.init(keyStore, CLIENT_TRUST_PASSWORD.toCharArray());


            mSSLContext = SSLContext.getInstance(PROTOCOL_TYPE);

            // The null third argument lets the platform choose its default source of randomness.
            mSSLContext.init(keyManagerFactory.getKeyManagers(),
                    trustManagerFactory.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("SslContextFactory" + e.getMessage());
            // Wrapping as unchecked means mSSLContext is never null at the return, since every
            // failure leaves through this throw.
            throw new IllegalStateException("SSL setup failed", e);
        }
        return mSSLContext.getSocketFactory();
    }
}
