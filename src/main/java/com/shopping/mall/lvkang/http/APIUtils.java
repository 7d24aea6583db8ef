/*
 * Declares the server's form-POST and multipart endpoints as a Retrofit interface. RetrofitFactory
 * builds one shared implementation lazily, binds it to BASE_URL and an OkHttp client with fixed
 * timeouts, and delivers every callback on the main thread. Callers fill a HashMap, call a method
 * and then enqueue the Call, as WithdrawRecordFragment does with show_tixian.
 */
package com.shopping.mall.lvkang.http;

import android.os.Handler;
import android.os.Looper;

import com.shopping.mall.lvkang.app.NetWorkAddress;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 服务器接口（Retrofit）。每个方法都以表单 POST 到 BASE_URL + "api/" + 方法名，
 * 返回的 JSON 由 Gson 解析成 Object（LinkedTreeMap），调用处再转成各自的实体。
 */
public interface APIUtils {

    /**
     * Each map entry becomes one url-encoded form field whose value is sent as the value's
     * toString, so 1 and "1" post the same text. Retrofit throws IllegalArgumentException when the
     * map, or any key or value in it, is null.
     */
    @FormUrlEncoded
    @POST("api/del_myfabu")
    Call<Object> del_myfabu(@FieldMap HashMap<String, Object> map);

    /**
     * Like every path in this interface, this one has no leading slash, so it resolves under
     * BASE_URL's own path. With a leading slash, a base ending in /shop/ would lose its /shop
     * segment.
     */
    @FormUrlEncoded
    @POST("api/dingwei_location")
    Call<Object> dingwei_location(@FieldMap HashMap<String, Object> map);

    /**
     * With Call<Object>, Gson builds the reply from generic types: objects become LinkedTreeMap,
     * arrays become ArrayList, and every JSON number becomes a Double, so an id of 5 reads back as
     * 5.0 until it is converted to an entity.
     */
    @FormUrlEncoded
    @POST("api/get_otherscore")
    Call<Object> get_otherscore(@FieldMap HashMap<String, Object> map);

    /**
     * Each Call runs only once; to retry, call the method again or use clone() to get a fresh
     * Call.
     */
    @FormUrlEncoded
    @POST("api/get_score_ta")
    Call<Object> get_score_ta(@FieldMap HashMap<String, Object> map);

    /**
     * FieldMap accepts any Map, but because the parameter is declared as HashMap, callers must
     * pass a HashMap and not some other Map.
     */
    @FormUrlEncoded
    @POST("api/get_surescore")
    Call<Object> get_surescore(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/give_score_other")
    Call<Object> give_score_other(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_become_daili")
    Call<Object> post_become_daili(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_comment_list")
    Call<Object> post_comment_list(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_deal_order")
    Call<Object> post_deal_order(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_fabu")
    Call<Object> post_fabu(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_forgettwopwd")
    Call<Object> post_forgettwopwd(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_get_goods_list")
    Call<Object> post_get_goods_list(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_new_top")
    Call<Object> post_new_top(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_quanHuzhuan")
    Call<Object> post_quanHuzhuan(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_querenShouhuo")
    Call<Object> post_querenShouhuo(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_query_buyvipNum")
    Call<Object> post_query_buyvipNum(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_query_classproduct")
    Call<Object> post_query_classproduct(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_query_oneclass")
    Call<Object> post_query_oneclass(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_right_comment")
    Call<Object> post_right_comment(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_right_kaidian")
    Call<Object> post_right_kaidian(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_samecity_banner")
    Call<Object> post_samecity_banner(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_settwopwd")
    Call<Object> post_settwopwd(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_shenhe")
    Call<Object> post_shenhe(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_shopproduct")
    Call<Object> post_shopproduct(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_doudouSum_waterlist")
    Call<Object> post_show_doudouSum_waterlist(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_doudouSum_waterlist2")
    Call<Object> post_show_doudouSum_waterlist2(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_doudouSum_waterlist3")
    Call<Object> post_show_doudouSum_waterlist3(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_kefuneirong")
    Call<Object> post_show_kefuneirong(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_lvdounumber")
    Call<Object> post_show_lvdounumber(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_lvdouteam")
    Call<Object> post_show_lvdouteam(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_mynewtop")
    Call<Object> post_show_mynewtop(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_mytop")
    Call<Object> post_show_mytop(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_show_productlist")
    Call<Object> post_show_productlist(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showfirstVip")
    Call<Object> post_showfirstVip(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showgoldQuan")
    Call<Object> post_showgoldQuan(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showMyaddress")
    Call<Object> post_showMyaddress(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showNewTeam")
    Call<Object> post_showNewTeam(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showNotice")
    Call<Object> post_showNotice(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showorderNum")
    Call<Object> post_showorderNum(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showpersonInfo")
    Call<Object> post_showpersonInfo(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showproduct")
    Call<Object> post_showproduct(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showproductall")
    Call<Object> post_showproductall(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showVipnumber")
    Call<Object> post_showVipnumber(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showVipnumberNew")
    Call<Object> post_showVipnumberNew(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_showYongjinwaters")
    Call<Object> post_showYongjinwaters(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_tiqu_doudou")
    Call<Object> post_tiqu_doudou(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_tuihuo")
    Call<Object> post_tuihuo(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_tuikuan")
    Call<Object> post_tuikuan(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_twoSendcode")
    Call<Object> post_twoSendcode(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_update_kaidian")
    Call<Object> post_update_kaidian(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/post_updatefabu")
    Call<Object> post_updatefabu(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/postshow_nomlorder")
    Call<Object> postshow_nomlorder(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/postViporder")
    Call<Object> postViporder(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/shop_leibie")
    Call<Object> shop_leibie(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_area_daili_list")
    Call<Object> show_area_daili_list(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_dange_detail")
    Call<Object> show_dange_detail(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_dange_shopdetail")
    Call<Object> show_dange_shopdetail(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_index_video")
    Call<Object> show_index_video(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_is_order")
    Call<Object> show_is_order(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_is_tixian")
    Call<Object> show_is_tixian(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_kaishop_banner")
    Call<Object> show_kaishop_banner(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_myfabulist")
    Call<Object> show_myfabulist(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_samecity_list")
    Call<Object> show_samecity_list(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_samecity_searchlist")
    Call<Object> show_samecity_searchlist(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_samecity_tuijianlist")
    Call<Object> show_samecity_tuijianlist(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_sameclass")
    Call<Object> show_sameclass(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_search_shops")
    Call<Object> show_search_shops(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_Serviceperson")
    Call<Object> show_Serviceperson(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_shoptype_list")
    Call<Object> show_shoptype_list(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/show_shoptype_tuijian")
    Call<Object> show_shoptype_tuijian(@FieldMap HashMap<String, Object> map);

    /**
     * WithdrawRecordFragment posts user_id, type, listRows and page here and parses the reply as
     * Tixianbeen.
     */
    @FormUrlEncoded
    @POST("api/show_tixian")
    Call<Object> show_tixian(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("api/tuiguang_fangan")
    Call<Object> tuiguang_fangan(@FieldMap HashMap<String, Object> map);

    /**
     * This is the last form endpoint; upload_img below is the only multipart method and sends
     * files as parts instead of a field map.
     */
    @FormUrlEncoded
    @POST("api/xia_order")
    Call<Object> xia_order(@FieldMap HashMap<String, Object> map);

    /**
     * 上传图片：每个文件是一个名为 "file" 的部分，返回的 data 是图片地址。
     */
    @Multipart
    @POST("api/upload_img")
    Call<Object> upload_img(@PartMap HashMap<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * Holds the one APIUtils instance. getInstance is synchronized, so concurrent first calls
     * build the instance only once and every later call returns the same object.
     */
    class RetrofitFactory {
        private static APIUtils apiUtils;

        /**
         * The null check and the assignment both sit inside the lock, so no thread sees a
         * half-built instance.
         */
        public static synchronized APIUtils getInstance() {
            if (apiUtils == null) {
                // Connects and reads give up after 10 seconds and writes after 30, which leaves
                // more time for sending request bodies such as uploads.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
                // 回调放到主线程执行，页面在回调里直接改界面
                final Handler handler = new Handler(Looper.getMainLooper());
                // The instance is built once, so BASE_URL and the client stay fixed for the life
                // of the process. Retrofit checks each method's annotations when that method is
                // first called, not here.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetWorkAddress.BASE_URL)
                        .client(client)
                        .callbackExecutor(new Executor() {
                            @Override
                            public void execute(Runnable command) {
                                // Gson parsing still happens on the OkHttp worker thread, and only
                                // the onResponse or onFailure call is posted to the main looper.
                                handler.post(command);
                            }
                        })
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                // create returns a dynamic proxy, and each method call on it builds a Call that
                // sends nothing until execute or enqueue runs.
                apiUtils = retrofit.create(APIUtils.class);
            }
            return apiUtils;
        }
    }
}
