/*
 * Builds one OkHttpClient and a Retrofit instance over it, both kept in static fields, and hands
 * out Retrofit service proxies through req. getInstance creates the shared manager lazily against
 * the configured base URL. getInstance(String) rebuilds the static Retrofit against another URL
 * and returns a manager that is not cached. Each request first gets the stored authorization
 * header, then passes a body-level logger that redacts that header, then Stetho at the network
 * level. Because retrofit is static, req on any manager uses whichever base URL was built last.
 */
package com.obridor.baselib.common.base.net.manager;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.obridor.baselib.BaseApplication;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.base.net.convertor.HttpLogInterceptor;
import com.obridor.baselib.common.base.net.convertor.JsonConverterFactory;
import com.obridor.baselib.utils.PreferenceUtil;
import com.obridor.baselib.utils.StringUtil;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    public static int HTTP_GET = 1;
    public static int HTTP_POST = 0;

    private static OkHttpClient instance;
    private static Retrofit retrofit;
    private static HttpManager httpManager;
    private String currUserToken; // 当前用户的token

    /**
     * Double-checked lock: the outer check skips locking once the manager exists, and the inner
     * one stops two threads that both saw null from each building a client. When the configured
     * base URL is empty it throws a RuntimeException instead of building.
     */
    public static HttpManager getInstance() {
        if (httpManager == null) {
            synchronized (HttpManager.class) {
                if (httpManager == null) {
                    if (StringUtil.isEmpty(BaseConfig.ROOT_SERVER_API)) {
                        throw new RuntimeException("请在Application中初始化RootLib的ApplicationConfig.ROOT_PATH_API");
                    } else {
                        initRetrofitHandler(BaseConfig.ROOT_SERVER_API);
                        httpManager = new HttpManager();
                    }
                }
            }
        }
        return httpManager;
    }


    /**
     * Replaces the shared Retrofit with one built for rootUrl, or for ROOT_SERVER_API when rootUrl
     * is empty. It clears the singleton so the next no-arg getInstance rebuilds against
     * ROOT_SERVER_API. The returned manager is not cached, and any manager, including one obtained
     * earlier, now creates services against rootUrl until the next rebuild. Each call also builds
     * a new OkHttpClient.
     */
    public static HttpManager getInstance(String rootUrl) {
        rootUrl = StringUtil.isEmpty(rootUrl) ? BaseConfig.ROOT_SERVER_API : rootUrl;
        initRetrofitHandler(rootUrl);
        httpManager = null;
        return new  HttpManager();
    }

    private HttpManager() {

    }

    /**
     * @param interfacez  请求的修饰类名字
     */
    public <T> T req(Class<T> interfacez) {
        // Returns a Retrofit proxy for the given service interface, built from the static retrofit
        // as it stands at the moment of this call.
        return retrofit.create(interfacez);
    }


    /**
     * 初始化请求代理
     */
    private static void initRetrofitHandler(String baseUrl) {
        // Must come first: it creates the static client that the builder below reads through
        // instance.
        initCertificates();
        // Retrofit tries converter factories in the order they were added, so JsonConverterFactory
        // gets the first chance at each type and Gson handles whatever it declines.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(instance)
                .build();
    }

    private static void initCertificates() {
        TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain,
                                                   String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain,
                                                   String authType) throws CertificateException {
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[]{};
                    }
                }
        };
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // regionMatches with ignoreCase true catches a header line in any letter case. For
        // example, Authorization: abc123 is logged as authorization: <redacted>, while other
        // header lines and bodies pass through unchanged.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // keep the auth token out of the log
                if (message.regionMatches(true, 0, "authorization:", 0, "authorization:".length())) {
                    message = "authorization: <redacted>";
                }
                Log.d("obridor", "OkHttp====Message:" + message);
            }
        });
        interceptor.setLevel(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts,
                    new java.security.SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }

        // The chain adds the auth interceptor, then Stetho as a network interceptor, then the
        // timeouts. Connecting may take up to 10 minutes, and read and write each allow 3000
        // seconds, that is 50 minutes, per operation.
        builder.addInterceptor(new HttpLogInterceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The token is read from preferences on every request, so a token saved after the
                // client was built is used without rebuilding it. addHeader appends, so a request
                // that already has authorization carries both values.
                Request newRequest = request.newBuilder()
                        .addHeader("authorization", PreferenceUtil.getIntance(BaseApplication.getIntance()).getString("authorization"))
                        .build();
                return chain.proceed(newRequest);
            }
        })
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(10, TimeUnit.MINUTES)//设置超时时间
                .readTimeout(3000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3000, TimeUnit.SECONDS);//设置写入超时时间
        // Added after the auth interceptor, and application interceptors run in the order added,
        // so the logger sees the request with authorization already attached; the redaction above
        // relies on this order.
        builder.addInterceptor(interceptor);

        // Each call replaces the static client, while Retrofit instances built earlier keep the
        // client they were given.
        instance = builder.build();
    }


}
