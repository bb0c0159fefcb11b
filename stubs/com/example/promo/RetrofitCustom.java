package com.example.promo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.promo.model.PromoModel;
import com.example.promo.model.PromoModelCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Replacement for the promo library's client com.example.promo (not served here), on Retrofit and
 * Gson. It GETs "promo.json" relative to the base URL, a JSON object like
 * {"items":[{"app":"com.example.app","icon":"icon.png"}]}, and answers on the main thread.
 * The base URL the app passes names a host that isn't here: when the system property
 * promo.baseUrl is set (e.g. -Dpromo.baseUrl=http://127.0.0.1:8080/, ending in "/"), it is used
 * instead, for runs and tests against a server on this machine.
 */
public class RetrofitCustom {

    /** System property that, when set, replaces the base URL the app passes. */
    public static final String BASE_URL_PROPERTY = "promo.baseUrl";

    interface PromoApi {

        @GET("promo.json")
        Call<PromoModel> getPromoModels();
    }

    public static class NetworkService {

        /**
         * Starts the request and returns at once. The context is not needed for the request;
         * every answer runs on the main thread, so the callback may touch views.
         */
        public void initRetrofit(Context context, String baseUrl, PromoModelCallback callback) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();

            retrofit.create(PromoApi.class).getPromoModels().enqueue(new Callback<PromoModel>() {
                @Override
                public void onResponse(Call<PromoModel> call, Response<PromoModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.getPromoModels(response.body());
                    } else {
                        callback.loadPromoFailed("HTTP " + response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<PromoModel> call, Throwable t) {
                    callback.loadPromoFailed(String.valueOf(t));
                }
            });
        }
    }
}
