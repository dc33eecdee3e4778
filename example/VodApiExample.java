/*
 * Builds a VodApi client and, from main, prints each video id and name a search returns, logs in
 * as demo and prints that account's nickname and points.
 */
package example;

import app.api.VodApi;

import cn.mahua.vod.bean.UserInfoBean;
import cn.mahua.vod.bean.VodBean;

import i.a.b0;

import java.net.CookieManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class VodApiExample {

    public static VodApi create(String baseUrl) {
        // The cookie jar keeps cookies the server sets and sends them back on later calls, for as
        // long as this client lives.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        // Retrofit rejects a baseUrl without a trailing "/"; the b0 factory lets VodApi methods
        // return b0.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(b0.callAdapterFactory())
                .build().create(VodApi.class);
    }

    public static void main(String[] args) {
        VodApi api = create(args[0]);
        for (VodBean vod : api.searchVods(1, 20, args.length > 1 ? args[1] : null).blockingFirst().data.list) {
            System.out.println(vod.vod_id + " " + vod.vod_name);
        }
        api.login("demo", "demo123").blockingFirst();
        UserInfoBean user = api.getUserInfo().blockingFirst().data;
        System.out.println(user.user_nick_name + ": " + user.user_points + " points");
    }
}
