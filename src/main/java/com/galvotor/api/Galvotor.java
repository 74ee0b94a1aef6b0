package com.galvotor.api;

import com.galvotor.db.ApiConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The API client of the legacy code: one per {@link ApiConfig}, built with NetworkModule's
 * builders, so it speaks to the backend as the rest of the app does.
 */
public class Galvotor {
    public static final Gson GSON = NetworkModule.Companion.getGSON();

    private static final Map<ApiConfig, Galvotor> sInstances = new HashMap<>();

    private final GalvotorService mService;

    private Galvotor(ApiConfig apiConfig) {
        NetworkModule networkModule = apiConfig.getNetworkModule();
        OkHttpClient.Builder client = networkModule.provideOkHttpBuilder();
        String token = apiConfig.getToken();
        if (token != null && !token.trim().isEmpty()) {
            client.addInterceptor(new GalvotorTokenInterceptor(token));
        }
        mService = networkModule.provideRetrofitBuilder()
                .baseUrl(apiConfig.getBaseUrl())
                .client(client.build())
                .build()
                .create(GalvotorService.class);
    }

    public static synchronized Galvotor getInstance(ApiConfig apiConfig) {
        Galvotor galvotor = sInstances.get(apiConfig);
        if (galvotor == null) {
            galvotor = new Galvotor(apiConfig);
            sInstances.put(apiConfig, galvotor);
        }
        return galvotor;
    }

    public GalvotorService getService() {
        return mService;
    }
}
