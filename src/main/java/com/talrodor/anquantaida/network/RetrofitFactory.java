package com.talrodor.anquantaida.network;

import com.talrodor.anquantaida.ApiService;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + Gson + RxJava2。
 * 服务器地址是设置项，取自字符串资源 R.string.base_url。每个请求带上保存的 token（含 Bearer 前缀）。
 */
public class RetrofitFactory {
    private static final long TIMEOUT = 20;
    private static volatile ApiService mApiService;

    private RetrofitFactory() {
    }

    public static ApiService getInstance() {
        if (mApiService == null) {
            synchronized (RetrofitFactory.class) {
                if (mApiService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                    .header("Authorization", LocalModle.getToken()).build()))
                            .build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(App.mContext.getString(R.string.base_url))
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    mApiService = retrofit.create(ApiService.class);
                }
            }
        }
        return mApiService;
    }
}
