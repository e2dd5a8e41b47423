/*
 * Sends a parameter string, marked with the JSON media type, to a URL the caller gives, and parses
 * the reply into XNResponse<XNUuidBean>. Callers get one shared instance from getInstance.
 * requestUuid first makes sure the lazily built client exists and returns null if it could not be
 * built. It then reads the response text and turns it into the result with JsonUtils. Any
 * exception while sending, reading or parsing is logged and gives null.
 */
package com.quatatec.plus.statistic.network;

import com.quatatec.plus.statistic.version.a0;
import com.quatatec.plus.statistic.version.b0;
import com.quatatec.plus.statistic.version.c0;
import com.quatatec.plus.statistic.version.v;
import com.quatatec.plus.statistic.version.z;
import com.quatatec.plus.statistic.bean.XNResponse;
import com.quatatec.plus.statistic.bean.XNUuidBean;
import com.quatatec.plus.statistic.i3.a;
import com.quatatec.plus.statistic.util.JsonUtils;
import com.quatatec.plus.statistic.util.Logger;

import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * describe ：请求uuid的网络请求
 */
public final class UuidRequester {

    /**
     * http的请求对象
     */
    public z httpClient = null;

    /**
     * 创建http的请求对象，创建失败时返回null
     *
     * @return httpClient
     */
    public final z getHttpClient() {
        // The client is built once and kept in the field, but while building keeps failing, each
        // call tries again.
        if (httpClient == null) {
            try {
                //系统默认的证书校验
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory use the platform's default trusted
                // certificate authorities.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                //获取SSL实例
                SSLContext tls = SSLContext.getInstance("TLS");
                //初始化
                tls.init(null, trustManagers, new SecureRandom());
                //获取SocketFactory
                SSLSocketFactory socketFactory = tls.getSocketFactory();
                //创建http请求对象并指定相关信息
                z.a builder = new z.a();
                builder.Q0(socketFactory, (X509TrustManager) trustManagers[0]);
                builder.Z(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.l0(false);
                builder.k(10L, TimeUnit.SECONDS);
                httpClient = builder.f();
            } catch (Exception e) {
                // On failure the field stays null, and requestUuid treats that as having no
                // client.
                e.printStackTrace();
            }
        }
        return httpClient;
    }


    /**
     * JSON类型的body
     */
    public static final v JSON_MEDIA_TYPE = v.h("application/json; charset=utf-8");

    public static UuidRequester instance;

    public static UuidRequester getInstance() {
        // The instance is created on the first call, and every later call returns the same object,
        // so all callers share one cached client.
        if (instance == null) {
            instance = new UuidRequester();
        }
        return instance;
    }

    /**
     * 请求uuid
     *
     * @return 请求结果，失败时为null
     */
    public XNResponse<XNUuidBean> requestUuid(String url, String params) {
        // A null client means building it failed, so this returns the same null that a failed
        // request returns.
        if (getHttpClient() == null) {
            return null;
        }
        XNResponse<XNUuidBean> xnResponse = null;
        Logger.log("\u7f51\u7edc\u8bf7\u6c42UUID = " + params);
        b0 body = b0.d(params, JSON_MEDIA_TYPE);
        a0 request = new a0.a().B(url).r(body).b();
        // try-with-resources closes the response object whether reading it succeeds or throws.
        try (c0 response = getHttpClient().a(request).execute()) {
            String res = response.M().string();
            Logger.logResult("\u7f51\u7edc\u8bf7\u6c42UUID\u6210\u529f = " + res);
            Type type = new a<XNResponse<XNUuidBean>>() {
            }.getType();
            xnResponse = (XNResponse<XNUuidBean>) JsonUtils.fromJson(res, type);
        } catch (Exception e) {
            // Every exception from the call, the read or the parse ends here, so the method
            // returns null and does not throw.
            e.printStackTrace();
            Logger.log("\u7f51\u7edc\u8bf7\u6c42UUID\u9519\u8bef  = " + e.toString());
        }
        return xnResponse;
    }
}
