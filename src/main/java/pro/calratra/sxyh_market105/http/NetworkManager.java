/*
 * Builds one shared APIService on first use and hands it to every caller. Retrofit resolves
 * relative endpoint paths against BASE_URL, parses replies with Gson and returns RxJava2
 * Observables. An OkHttp interceptor sees each request first: calls by full URL to the listed
 * outside hosts are sent to the outside_api_url host instead, with that setting's path put in
 * front of the original path.
 */
package pro.calratra.sxyh_market105.http;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.constants.HttpConstants;

/**
 * Builds the one APIService: Retrofit on OkHttp against HttpConstants.BASE_URL, Gson replies,
 * RxJava2 Observables.
 */
public class NetworkManager {
    /**
     * Hosts the code calls by full URL; their calls go to the outside_api_url setting instead,
     * keeping path and query.
     */
    private static final List<String> OUTSIDE_HOSTS = Arrays.asList("maps.googleapis.com", "api.weixin.qq.com");

    private static APIService apiService;

    /**
     * Builds the service lazily on the first call. synchronized makes concurrent first calls build
     * one instance, and later calls return the cached one.
     */
    public static synchronized APIService getApiService() {
        if (apiService == null) {
            // Read once, at the first build; a later change to outside_api_url has no effect on
            // the cached service.
            HttpUrl outside = HttpUrl.get(MyApplication.getInstances().getString(R.string.outside_api_url));
            // Strips one trailing slash so that joining it with the original path, which starts
            // with "/", leaves a single slash. For example, "/proxy/" becomes "/proxy", and "/x/y"
            // then becomes "/proxy/x/y". A bare "/" becomes "", which keeps the path unchanged.
            String prefix = outside.encodedPath().replaceAll("/$", "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        // Only exact host matches are rewritten; any other request, including
                        // those to BASE_URL, passes through as it is.
                        if (OUTSIDE_HOSTS.contains(url.host())) {
                            // Scheme, host and port come from outside, while the path and query
                            // carry over. newBuilder keeps the method, headers and body of the
                            // original request.
                            request = request.newBuilder().url(outside.newBuilder()
                                    .encodedPath(prefix + url.encodedPath())
                                    .encodedQuery(url.encodedQuery())
                                    .build()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Retrofit's baseUrl must end with "/", and server_url does.
            apiService = new Retrofit.Builder()
                    .baseUrl(HttpConstants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
