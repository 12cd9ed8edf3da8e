/*
 * Declares the app's HTTP calls as a Retrofit interface, and each method returns an RxJava
 * Observable of the parsed response. Relative paths resolve against the Retrofit base URL. The
 * absolute map URLs and the @Url argument of getWXInfo replace that base URL. Most backend calls
 * take the session token as an Authorization header and return a BaseResponse envelope.
 * ResponseTransformer.handleResult unwraps that envelope into an Optional, or turns a bad status
 * into an ApiExcepction. Calls to outside services return bare beans, so they cannot pass through
 * handleResult, and a failure there never clears the stored token.
 */
package pro.calratra.sxyh_market105.http;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ben.BannerListBean;
import pro.calratra.sxyh_market105.ben.CardListBean;
import pro.calratra.sxyh_market105.ben.ChargeListBean;
import pro.calratra.sxyh_market105.ben.CornHistoryBean;
import pro.calratra.sxyh_market105.ben.DeliveryLocationBean;
import pro.calratra.sxyh_market105.ben.EmailBean;
import pro.calratra.sxyh_market105.ben.GoodsBean;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.ben.GoodsTimeBean;
import pro.calratra.sxyh_market105.ben.GooglePlaceSearchBean;
import pro.calratra.sxyh_market105.ben.HistorySearchBean;
import pro.calratra.sxyh_market105.ben.HomeModelBean;
import pro.calratra.sxyh_market105.ben.HomeSpicesBean;
import pro.calratra.sxyh_market105.ben.HotSearchBean;
import pro.calratra.sxyh_market105.ben.LocationBean;
import pro.calratra.sxyh_market105.ben.LoginRequestBean;
import pro.calratra.sxyh_market105.ben.MessageListBean;
import pro.calratra.sxyh_market105.ben.ModelDetailBean;
import pro.calratra.sxyh_market105.ben.MyOrderBean;
import pro.calratra.sxyh_market105.ben.NewVersionBean;
import pro.calratra.sxyh_market105.ben.OnceBuySepllRequestBean;
import pro.calratra.sxyh_market105.ben.OrderDetailBean;
import pro.calratra.sxyh_market105.ben.OrderFreightBean;
import pro.calratra.sxyh_market105.ben.OrderMessageDetailBean;
import pro.calratra.sxyh_market105.ben.OrderMessageListBean;
import pro.calratra.sxyh_market105.ben.OrderResultBean;
import pro.calratra.sxyh_market105.ben.OrderSendDateResulBean;
import pro.calratra.sxyh_market105.ben.OrdetCountBean;
import pro.calratra.sxyh_market105.ben.PayInfoBean;
import pro.calratra.sxyh_market105.ben.QuestionBean;
import pro.calratra.sxyh_market105.ben.SearchRoutesBean;
import pro.calratra.sxyh_market105.ben.ShopCarBean;
import pro.calratra.sxyh_market105.ben.ShopOpenTimeBean;
import pro.calratra.sxyh_market105.ben.SignListBean;
import pro.calratra.sxyh_market105.ben.SingDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderAllBean;
import pro.calratra.sxyh_market105.ben.SpellOrderBean;
import pro.calratra.sxyh_market105.ben.SpellOrderDetailBean;
import pro.calratra.sxyh_market105.ben.SpellOrderListBean;
import pro.calratra.sxyh_market105.ben.UpdateUserInfoRequestBean;
import pro.calratra.sxyh_market105.ben.UserInfoBean;
import pro.calratra.sxyh_market105.ben.VerifyCodeBean;
import pro.calratra.sxyh_market105.ben.VertifyCodeBean;
import pro.calratra.sxyh_market105.ben.WXInfoBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIService {
    @GET
    Observable<WXInfoBean> getWXInfo(@Url String url,@QueryMap Map<String,String> queryMap);

    /**
     * Unlike the list endpoints, the envelope data here is a BasePageResponse around
     * BannerListBean items, and params supplies every query key.
     */
    @GET("system/adManage/page")
    Observable<BaseResponse<BasePageResponse<BannerListBean>>> getBanner(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @GET("system/category/getAllList")
    Observable<BaseResponse<List<HomeSpicesBean>>> getAllSpices(@Header("Authorization") String auth);

    @GET("system/category/getListOne")
    Observable<BaseResponse<List<HomeSpicesBean>>> getSpices(@Header("Authorization") String auth);

    /**
     * Paging values travel as strings alongside id, and the data is a single HomeSpicesBean rather
     * than a list as in the two category calls above.
     */
    @GET("system/category/getAllItem")
    Observable<BaseResponse<HomeSpicesBean>> getSpicesGoods(@Header("Authorization") String auth,@Query("id") String id,@Query("pageIndex") String pageIndex,@Query("pageSize") String pageSize);

    @GET("system/module/getList")
    Observable<BaseResponse<List<HomeModelBean >>> getHomeModel(@Header("Authorization") String auth);
    /**
     * Same id, pageIndex and pageSize query shape as getSpicesGoods, but the result is one
     * ModelDetailBean.
     */
    @GET("system/module/getItemAndCartNum")
    Observable<BaseResponse<ModelDetailBean>> getModelGoodsList(@Header("Authorization") String auth, @Query("id") String id,@Query("pageIndex") String pageIndex,@Query("pageSize") String pageSize);

    @GET("system/index/getHotAndMail")
    Observable<BaseResponse<EmailBean>> getEmialAndPhone(@Header("Authorization") String auth);

    /**
     * Sends no Authorization header, and vType is its only query parameter.
     */
    @GET("system/version/get")
    Observable<BaseResponse<List<NewVersionBean>>> getVersion(@Query("vType") String vType);

    @GET("system/goods/getListByWrapper")
    Observable<BaseResponse<List<GoodsBean>>> searchGoods(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @GET("system/user/getSearch")
    Observable<BaseResponse<HotSearchBean>> getHotSearch(@Header("Authorization") String auth);

    @GET("system/searchHistory/getList")
    Observable<BaseResponse<List<HistorySearchBean>>> getHistorySearch(@Header("Authorization") String auth);

    @GET("system/index/getShop")
    Observable<BaseResponse<LocationBean>> getShopLocation(@Header("Authorization") String auth);

    @GET("system/goods/getById")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Header("Authorization") String auth,@Query("id") String id);

    @GET("system/spec/getBySPu")
    Observable<BaseResponse<List<GoodsSpecBean>>> getSpecesBySpu(@Header("Authorization") String auth,@Query("spuId") String spuId);

    /**
     * Argument order here is specIds, spuId, then the token; the isp argument is sent under the
     * key specIds and the envelope carries a single String.
     */
    @GET("system/goods/getSkuId")
    Observable<BaseResponse<String>> getSkuId(@Query("specIds") String isp,@Query("spuId") String spuId,@Header("Authorization") String auth);

    /**
     * lat and lng go into the query as strings, and the cart comes back as one ShopCarBean.
     */
    @GET("system/cart/get")
    Observable<BaseResponse<ShopCarBean>> getShopCar(@Header("Authorization") String auth,@Query("lat") String lat,@Query("lng") String lng);

    /**
     * Form-encoded POST with three fields and no Authorization header; a null field is dropped
     * from the form body rather than sent empty.
     */
    @POST("captcha/sms/sendSms")
    @FormUrlEncoded
    Observable<BaseResponse<VertifyCodeBean>> getCode(@Field("phone") String phone,
                                                      @Field("areaCode") String areaCode,@Field("countryCode") String countryCode);

    /**
     * The LoginRequestBean body is serialized by the Retrofit converter, and the envelope data is
     * a bare String.
     */
    @POST("system/login/user/login")
    Observable<BaseResponse<String>> login(@Body LoginRequestBean bean);

    @GET("system/user/getById")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Header("Authorization") String Authorization);
    @PUT("system/user/update")
    Observable<BaseResponse<String>> updateUseInfo(@Header("Authorization") String Authorization, @Body UpdateUserInfoRequestBean bean);

    /**
     * POST with no body: everything in params goes into the query string, and no Authorization
     * header is sent.
     */
    @POST("system/login/user/callOpenId")
    Observable<BaseResponse<String>> loginByWx(@QueryMap Map<String,String> params);

    /**
     * PUT with a form body holding newPw and rePw, both sent exactly as passed.
     */
    @FormUrlEncoded
    @PUT("system/user/updatePw")
    Observable<BaseResponse<String>> setPassword(@Header("Authorization") String Authorization, @Field("newPw")String newPw,
    @Field("rePw") String rePw
    );

    /**
     * Reuses LoginRequestBean as a PUT body and, like login, sends no Authorization header.
     */
    @PUT("system/login/user/updatePassword")
    Observable<BaseResponse<String>> vertifyCode(@Body LoginRequestBean bean);

    /**
     * Cart add and update send their parameters in the query of a POST or PUT, not in a body.
     */
    @POST("system/cart/add")
    Observable<BaseResponse<String>> addCar(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @PUT("system/cart/update")
    Observable<BaseResponse<String>> changeGoods(@Header("Authorization") String auth,@QueryMap Map<String,String> map);
    @PUT("system/login/user/bandPhone")
    Observable<BaseResponse<String>> bindPhone(@Header("Authorization") String auth, @Body LoginRequestBean bean);
    /**
     * The userId argument is sent under the query key cartIds.
     */
    @PUT("system/order/initiateSpellOrderCart")
    Observable<BaseResponse<SpellOrderAllBean>> initSpellOrder(@Header("Authorization") String auth,@Query("cartIds") String userId);
    /**
     * Returns the same SpellOrderAllBean as initSpellOrder, but the request is built from an
     * OnceBuySepllRequestBean body instead of a cartIds query.
     */
    @PUT("system/order/initiateSpellOrderPay")
    Observable<BaseResponse<SpellOrderAllBean>> initSpellOrderFromGoods(@Header("Authorization") String auth,@Body OnceBuySepllRequestBean bean);
    @PUT("system/order/generateCartOrder")
    Observable<BaseResponse<OrderResultBean>> getOrderFromCar(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @PUT("system/order/clickSpellOrder")
    Observable<BaseResponse<String>> joinSpell(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    /**
     * sn and payType both go in the query, and the envelope carries a PayInfoBean.
     */
    @PUT("system/pay/createOrderAli")
    Observable<BaseResponse<PayInfoBean>> testPay(@Header("Authorization") String auth, @Query("sn") String sn,@Query("payType") String payType);

    /**
     * Sends only sn, with no Authorization header.
     */
    @PUT("system/pay/testCallBack")
    Observable<BaseResponse<String>> payCallback(@Query("sn") String sn);

    /**
     * These three map calls use absolute URLs that bypass the base URL, take no Authorization
     * header, and return the outside service's JSON as bare beans, so every query key, including
     * any key the service requires, must be put in params.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Observable<GooglePlaceSearchBean> searchNearBy(@QueryMap Map<String,String> params);
    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    Observable<GooglePlaceSearchBean> queryNearBy(@QueryMap Map<String,String> params);
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Observable<SearchRoutesBean> searchRoute( @QueryMap Map<String,String> params);

    /**
     * The id argument is sent as spellId, and the token comes last.
     */
    @PUT("system/order/SpellOrderAgain")
    Observable<BaseResponse<String>> reSpell(@Query("spellId") String id,@Header("Authorization") String auth);

    @PUT("system/order/onceGenerateOrder")
    Observable<BaseResponse<OrderResultBean>> onceOrderConfirm(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @PUT("system/order/updateDeliveryTime")
    Observable<BaseResponse<String>> changeOrderDate(@Header("Authorization") String auth,@Query("id") String orderId,@Query("time") String time);

    /**
     * A PUT that returns freight data: the id argument is sent as receiptId.
     */
    @PUT("system/freightManage/getFreightByReceiptId")
    Observable<BaseResponse<OrderFreightBean>> getFreightByAddress(@Header("Authorization") String auth,@Query("receiptId") String id);

    /**
     * The sn argument is sent under the key id.
     */
    @GET("system/delivery/setLngLat")
    Observable<BaseResponse<DeliveryLocationBean>> getDeliveryLocation(@Header("Authorization") String auth,@Query("id") String sn);

    @GET("system/business-set/get")
    Observable<BaseResponse<ShopOpenTimeBean>> getShopOpenTime(@Header("Authorization") String auth);

    /**
     * Three overloads share the name getSendDate and are chosen by argument types at compile time.
     * The two POST forms send the goods list as the request body, and the second adds deliveryTime
     * to the query. Passing null as selectTime to the second form drops deliveryTime, giving the
     * same request as this one.
     */
    @POST("system/goods/getDeliveryTime")
    Observable<BaseResponse<OrderSendDateResulBean>> getSendDate(@Body List<GoodsTimeBean> list,@Header("Authorization") String auth);

    @POST("system/goods/getDeliveryTime")
    Observable<BaseResponse<OrderSendDateResulBean>> getSendDate(@Body List<GoodsTimeBean> list,@Query("deliveryTime") String selectTime,@Header("Authorization") String auth);

    /**
     * This overload is a GET to a different path: its selectTime argument is sent as spellId and
     * the data is a String.
     */
    @GET("system/goods/getHaveTimeByIds")
    Observable<BaseResponse<String>> getSendDate(@Query("spellId") String selectTime,@Header("Authorization") String auth);

    /**
     * Adding and updating an address send the same AddressBean body and differ only in HTTP method
     * and path.
     */
    @POST("system/receipt/add")
    Observable<BaseResponse<String>> addAddress(@Header("Authorization") String auth,@Body AddressBean bean);

    @PUT("system/receipt/update")
    Observable<BaseResponse<String>> updateAddress(@Header("Authorization") String auth,@Body AddressBean bean);

    @GET("system/receipt/getList")
    Observable<BaseResponse<List<AddressBean>>> getMyAddress(@Header("Authorization") String auth);

    /**
     * The DELETE calls carry their target in the query and have no body.
     */
    @DELETE("system/receipt/delete")
    Observable<BaseResponse<String>> deleteAddress(@Header("Authorization") String auth,@Query("id") String id);

    @POST("system/searchHistory/add")
    Observable<BaseResponse<String>> addHistorySearch(@Header("Authorization") String auth,@Query("search") String key);

    /**
     * ids is sent as one query string in whatever form the caller builds it.
     */
    @DELETE("system/searchHistory/deleteList")
    Observable<BaseResponse<String>> deleteHistorySeach(@Header("Authorization") String auth,@Query("ids") String ids);

    @DELETE("system/cart/deleteOne")
    Observable<BaseResponse<String>> deleteCarGoods(@Header("Authorization") String auth,@Query("cartIds") String ids);

    /**
     * The envelope data here is an Integer.
     */
    @PUT("system/sign/sign")
    Observable<BaseResponse<Integer>> weekSign(@Header("Authorization") String auth);

    @GET("system/sign/getByUserItem")
    Observable<BaseResponse<SingDetailBean>> getSignDetail(@Header("Authorization") String auth);

    @GET("system/sign/getByUser")
    Observable<BaseResponse<List<SignListBean>>> getSignList(@Header("Authorization") String auth);

    @GET("system/sysMessage/getByUser")
    Observable<BaseResponse<List<MessageListBean>>> getSystemMessageList(@Header("Authorization") String auth);

    /**
     * The id argument is sent under the key message_id, whereas the other detail calls use id.
     */
    @GET("system/sysMessage/getByUserMessage")
    Observable<BaseResponse<MessageListBean>> getMessageDetail(@Header("Authorization") String auth,@Query("message_id") String id);

    @DELETE("system/sysMessage/deleteByUser")
    Observable<BaseResponse<String>> deleteMessage(@Header("Authorization") String auth,@Query("id") String id);

    /**
     * Filters come entirely from map, and the result is one MyOrderBean; the spell variant below
     * returns a List instead.
     */
    @GET("system/user/ItemByOrderStatus")
    Observable<BaseResponse<MyOrderBean>> getMyOrderList(@Header("Authorization") String auth,@QueryMap Map<String,String> map);

    @GET("system/user/spellItemByOrderStatus")
    Observable<BaseResponse<List<SpellOrderListBean>>> getMySpellOrderList(@Header("Authorization") String auth,@QueryMap Map<String,String> map);

    @GET("system/spellOrder/getById")
    Observable<BaseResponse<SpellOrderDetailBean>> getSpellOrderDetail(@Header("Authorization") String auth,@Query("id") String id);

    @GET("system/order/getOrderItem")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Header("Authorization") String auth,@Query("id") String id);

    /**
     * The status argument is sent under the single-letter key i.
     */
    @GET("system/orderMessage/getList")
    Observable<BaseResponse<List<OrderMessageListBean>>> getOrderMessageList(@Header("Authorization") String auth,@Query("i") String status,@Query("id") String id);

    /**
     * confirmOrder and receiveOrder build the same PUT with the order id in the query; only their
     * parameter names differ.
     */
    @PUT("system/order/confirmArrive")
    Observable<BaseResponse<String>> confirmOrder(@Header("Authorization") String auth,@Query("id") String id);

    @PUT("system/order/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Header("Authorization") String auth,@QueryMap Map<String,String> map);

    @PUT("system/order/repurchase")
    Observable<BaseResponse<String>> reBuyOrder(@Query("id") String id,@Header("Authorization") String auth);

    /**
     * Detail and delete both send id plus the same i key that getOrderMessageList fills from
     * status.
     */
    @GET("system/orderMessage/get")
    Observable<BaseResponse<OrderMessageDetailBean>> getOrderMessageDetail(@Header("Authorization") String auth,@Query("id") String id,@Query("i") String i);

    @DELETE("system/orderMessage/delete")
    Observable<BaseResponse<String>> deleteOrderMessage(@Header("Authorization") String auth,@Query("id") String id,@Query("i") String i);

    @PUT("system/order/selectDeliveryTime")
    Observable<BaseResponse<OrderResultBean>> reSend(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    @PUT("system/order/spellOrderGenerate")
    Observable<BaseResponse<OrderResultBean>> getOrderFromSpell(@Header("Authorization") String auth,@QueryMap Map<String,String> params);


    @PUT("system/order/spellOrderCart")
    Observable<BaseResponse<SpellOrderBean>> getSpellOrder(@Header("Authorization") String auth,@QueryMap Map<String,String> params);

    /**
     * Two overloads share one path. Calling the second with a null status sends exactly what the
     * first sends, because Retrofit drops null query values.
     */
    @GET("system/getByUser")
    Observable<BaseResponse<List<CardListBean>>> getCardList(@Header("Authorization") String auth);

    @GET("system/getByUser")
    Observable<BaseResponse<List<CardListBean>>> getCardList(@Header("Authorization") String auth,@Query("status") String status);

    /**
     * orderId comes first and the token last.
     */
    @PUT("system/pay/reachCash")
    Observable<BaseResponse<String>> payAfter(@Query("orderId") String orderId,@Header("Authorization") String auth);

    @GET("system/recharge-setting/list")
    Observable<BaseResponse<List<ChargeListBean>>> getChargeList(@Header("Authorization") String auth);

    /**
     * Parameters come before the token in both recharge calls; createRecharge under the pay path
     * returns PayInfoBean, and the other returns a String.
     */
    @PUT("system/recharge-order/createRecharge")
    Observable<BaseResponse<String>> makeCharge(@QueryMap Map<String,String> params,@Header("Authorization") String auth);

    @PUT("system/pay/createRecharge")
    Observable<BaseResponse<PayInfoBean>> getChargeOrderInfo(@QueryMap Map<String,String> params,@Header("Authorization") String auth);

    /**
     * Unlike testPay, which returns PayInfoBean, this call returns only a String for order sn.
     */
    @PUT("system/pay/overagePay")
    Observable<BaseResponse<String>> cornPay(@Query("sn") String sn,@Header("Authorization") String auth);

    @GET("system/bill-records/page")
    Observable<BaseResponse<List<CornHistoryBean>>> getCornHistoryList(@Header("Authorization") String auth);

    @GET("system/user/getOrderNum")
    Observable<BaseResponse<OrdetCountBean>> getOrderCount(@Header("Authorization") String auth);

    /**
     * The envelope data arrives as a boxed Double.
     */
    @GET("system/user/getExchange")
    Observable<BaseResponse<Double>> getExchange(@Header("Authorization") String auth);

    @GET("system/common-problem/getList")
    Observable<BaseResponse<List<QuestionBean>>> getQuestionList(@Header("Authorization") String auth);

    @Multipart
    @POST("system/upload/upImg")
    Observable<BaseResponse<String>> uploadImage(@Part List<MultipartBody.Part> list);

    @GET("system/recharge-order/getNoPayRecharge")
    Observable<BaseResponse<List<CornHistoryBean>>> getUnPayChargeOrderList(@Header("Authorization") String auth);

    @PUT("system/order/cancleSpellOrderCart")
    Observable<BaseResponse<String>> cancelSpellOrder(@Query("spellId")String id,@Header("Authorization") String auth);

    /**
     * This builds the same request as confirmOrder.
     */
    @PUT("system/order/confirmArrive")
    Observable<BaseResponse<String>> receiveOrder(@Header("Authorization") String auth,@Query("id") String orderId);

    /**
     * Takes a VerifyCodeBean body as a POST, whereas vertifyCode sends LoginRequestBean as a PUT
     * to a different path.
     */
    @POST("captcha/sms/verifyCaptcha")
    Observable<BaseResponse<String>> vertifyCode2(@Body VerifyCodeBean bean);
}
