/*
 * Builds and caches the Retrofit client behind ApiInterface, along with the OkHttp stack that
 * every call goes through. getAPIClient creates the Retrofit instance on first use from
 * getHttpClient and the base URL, which url can redirect through a system property. Each request
 * passes the logging interceptor, then AddHeaderInterceptor, which adds a bearer token from
 * SharedHelper, then Stetho. MvpApplication.getInstance() must be ready before the first call,
 * because the cache directory, debug flag and tokens all come from it.
 */
package com.ixtavel.user.data.network;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.data.SharedHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * Stays null until the first getAPIClient call; since it is public and mutable, setting it
     * back to null makes the next call rebuild the client.
     */
    public static Retrofit retrofit = null;

    public static ApiInterface getAPIClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url("https://api.example/"))
                    .client(getHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Only the Retrofit instance is cached: each call returns a new proxy, and all of them
        // share one OkHttpClient and its cache.
        return retrofit.create(ApiInterface.class);
    }

    /**
     * The URL unchanged, unless the system property "ixtavel.host" names a server to call instead
     * (e.g. "http://127.0.0.1:8080/"): then that, followed by the URL without its scheme.
     */
    public static String url(String url) {
        String host = System.getProperty("ixtavel.host");
        return host == null ? url : host + url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
    }

    public static OkHttpClient getHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // set your desired log level
        interceptor.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // The logger is an application interceptor, so it runs before the network interceptors and
        // its output lacks the headers AddHeaderInterceptor adds; network interceptors also skip
        // responses served from the 10 MiB cache.
        return new OkHttpClient().newBuilder()
                .cache(new Cache(MvpApplication.getInstance().getCacheDir(), 10 * 1024 * 1024)).
                        connectTimeout(10, TimeUnit.MINUTES).
                        addNetworkInterceptor(new AddHeaderInterceptor()).
                        addNetworkInterceptor(new StethoInterceptor()).
                        readTimeout(10, TimeUnit.MINUTES).
                        writeTimeout(10, TimeUnit.MINUTES).
                        retryOnConnectionFailure(true).
                        addInterceptor(interceptor).
                        build();
    }

    private static boolean isDebuggable() {
        return (MvpApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static class AddHeaderInterceptor implements Interceptor {
        private AddHeaderInterceptor() {
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("X-Requested-With", "XMLHttpRequest");
            // Legacy "php" endpoints use the old token, the rest use the new one
            if (chain.request().url().toString().contains("php")) {
                // The match is on the full URL text, so "php" anywhere in the host, path or query
                // selects the old token; a user signed in by OTP has only the new one.
                String token = SharedHelper.getKey(MvpApplication.getInstance(), "access_token",
                        SharedHelper.getKey(MvpApplication.getInstance(), "new_access_token", ""));
                // A stored token "abc" becomes "Bearer abc"; an empty one stays empty, so no
                // Authorization header is sent.
                token = token.isEmpty() ? "" : String.format("Bearer %s", token);
                if (!token.isEmpty()) {
                    builder.addHeader("Authorization", token);
                }
            } else {
                // Only the new token counts here, so a user holding just the old token calls these
                // endpoints with no Authorization header.
                String token = SharedHelper.getKey(MvpApplication.getInstance(), "new_access_token", "");
                token = token.isEmpty() ? "" : String.format("Bearer %s", token);
                if (!token.isEmpty()) {
                    builder.addHeader("Authorization", token);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
