/*
 * Builds the app's network requests. Each method takes the caller's arguments, adds the login
 * token held by MyApplication when the endpoint needs one, and returns the Observable from the
 * service interface that NetworkManager.getApiService() supplies. Nothing here subscribes, picks a
 * thread or reads a response. BasePresenter keeps a model of this type next to its scheduler
 * provider and CompositeDisposable, and results are consumed there. The class has no fields, so
 * one instance can be shared and its methods called in any order. The token is read again on every
 * call, so a newly stored token is used by the next request built.
 */
package pro.calratra.sxyh_market105.base;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pro.calratra.sxyh_market105.MyApplication;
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
import pro.calratra.sxyh_market105.constants.AllCode;
import pro.calratra.sxyh_market105.http.BasePageResponse;
import pro.calratra.sxyh_market105.http.BaseResponse;
import pro.calratra.sxyh_market105.http.NetworkManager;
import pro.calratra.sxyh_market105.util.DateUtils;

/**
 * Stateless class made of public instance methods only. A subclass used as a presenter's M type
 * inherits every endpoint below.
 */
public class BaseModel {

    /**
     * Built without the token. phone, key and sign go to the service unchanged and in this order.
     */
    public Observable<BaseResponse<VertifyCodeBean>> getCode(String phone, String key, String sign) {
        return NetworkManager.getApiService().getCode(phone, key, sign);
    }

    /**
     * Sent without a token. The request bean is passed through unchanged, and the String inside
     * the wrapper is whatever the server returns.
     */
    public Observable<BaseResponse<String>> login(LoginRequestBean loginRequestBean) {
        return NetworkManager.getApiService().login(loginRequestBean);
    }

    /**
     * Takes the same request bean type as login, also without a token. Only the service method
     * differs.
     */
    public Observable<BaseResponse<String>> vertifyCode(LoginRequestBean loginRequestBean) {
        return NetworkManager.getApiService().vertifyCode(loginRequestBean);
    }

    public Observable<BaseResponse<String>> bindPhone(LoginRequestBean loginRequestBean) {
        // Unlike login, this call puts the current token ahead of the bean, so it needs a stored
        // token at call time.
        return NetworkManager.getApiService().bindPhone(MyApplication.getInstances().getToken(),
                loginRequestBean);
    }

    public Observable<BaseResponse<BasePageResponse<BannerListBean>>> getBanner(Map<String, String> params) {
        // The params map is forwarded as given, so the caller owns the key names. The result is a
        // paged BasePageResponse inside the usual BaseResponse wrapper.
        return NetworkManager.getApiService().getBanner(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<String>> setPassword(String old, String current) {
        // current is passed as both the second and the third service argument, so those two values
        // can never differ. old goes first, and no token is sent.
        return NetworkManager.getApiService().setPassword(old, current, current);
    }

    public Observable<BaseResponse<List<HomeSpicesBean>>> getSpices() {
        return NetworkManager.getApiService().getSpices(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<HomeModelBean>>> getHomeModel() {
        return NetworkManager.getApiService().getHomeModel(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<ModelDetailBean>> getModelGoodsList(String id, int page, int pageSize) {
        // page and pageSize become decimal strings by concatenation; for example, 3 and 20 are
        // sent as "3" and "20". There is no range check, so zero or negative values go out as they
        // are.
        return NetworkManager.getApiService().getModelGoodsList(MyApplication.getInstances().getToken(), id,
                page + "", pageSize + "");
    }

    public Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(String id) {
        return NetworkManager.getApiService().getGoodsDetail(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return NetworkManager.getApiService().getUserInfo(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<SignListBean>>> getSignList() {
        return NetworkManager.getApiService().getSignList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<Integer>> weekSign() {
        return NetworkManager.getApiService().weekSign(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<SingDetailBean>> getSignDetail() {
        return NetworkManager.getApiService().getSignDetail(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<CardListBean>>> getCardList() {
        return NetworkManager.getApiService().getCardList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<CardListBean>>> getCardList(int type) {
        // Overload of getCardList that also sends type as text, so 1 becomes "1". The no-argument
        // version above sends only the token.
        return NetworkManager.getApiService().getCardList(MyApplication.getInstances().getToken(),
                type + "");
    }

    /**
     * Same return type as getSpices but a different service method. Both send only the token.
     */
    public Observable<BaseResponse<List<HomeSpicesBean>>> getAllSpices() {
        return NetworkManager.getApiService().getAllSpices(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<AddressBean>>> getMyAddress() {
        return NetworkManager.getApiService().getMyAddress(MyApplication.getInstances().getToken());
    }

    public Observable<GooglePlaceSearchBean> searchNearBy(Map<String, String> params) {

        // Returns the bean directly rather than a BaseResponse, so callers get no app-level
        // wrapper to check. The params map is the whole request, and no token is added.
        return NetworkManager.getApiService().searchNearBy(params);
    }

    public Observable<GooglePlaceSearchBean> queryNearBy(Map<String, String> params) {
        // Same shape as searchNearBy: the raw bean, the caller's map and no token. Only the
        // service method differs.
        return NetworkManager.getApiService().queryNearBy(params);
    }

    public Observable<BaseResponse<String>> addAddress(AddressBean addressBean) {
        // addAddress and updateAddress send the same bean type. The service method chosen decides
        // whether a record is created or changed.
        return NetworkManager.getApiService().addAddress(MyApplication.getInstances().getToken(), addressBean);
    }

    public Observable<BaseResponse<String>> updateAddress(AddressBean addressBean) {
        return NetworkManager.getApiService().updateAddress(MyApplication.getInstances().getToken(), addressBean);
    }

    public Observable<BaseResponse<String>> uploadImage(File file) {
        // The service takes a list of parts, but this method always puts exactly one part in it.
        List<MultipartBody.Part> imageParts = new ArrayList<>();
        // The body is made from the File with media type multipart/form-data, whatever the file
        // holds. OkHttp reads the file when the request body is written, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file". The file name is the long from
        // DateUtils.getCurrentTimeInLong() plus ".jpg", so 123456 gives "123456.jpg", and the
        // file's own name is never sent.
        imageParts.add(MultipartBody.Part.createFormData("file", DateUtils.getCurrentTimeInLong() + ".jpg", requestBody));
        // The upload goes out without the token, unlike the address calls around it.
        return NetworkManager.getApiService().uploadImage(imageParts);
    }

    public Observable<BaseResponse<String>> deleteAddress(String id) {
        return NetworkManager.getApiService().deleteAddress(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<HomeSpicesBean>> getSpicesGoods(String id, String page, String pageSize) {
        // Unlike getModelGoodsList, page and pageSize arrive already as strings and are forwarded
        // untouched.
        return NetworkManager.getApiService().getSpicesGoods(MyApplication.getInstances().getToken(), id,
                page, pageSize);
    }

    public Observable<BaseResponse<String>> updateUseInfo(UpdateUserInfoRequestBean updateUserInfoRequestBean) {
        // The request bean goes after the token. Nothing is checked or filled in here before
        // sending.
        return NetworkManager.getApiService().updateUseInfo(MyApplication.getInstances().getToken(),
                updateUserInfoRequestBean);
    }

    public Observable<BaseResponse<List<HistorySearchBean>>> getHistorySearch() {
        return NetworkManager.getApiService().getHistorySearch(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<HotSearchBean>> getHotSearch() {
        return NetworkManager.getApiService().getHotSearch(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> addHistorySearch(String key) {
        // The search key is sent as given. An empty or repeated key is not filtered here.
        return NetworkManager.getApiService().addHistorySearch(MyApplication.getInstances().getToken(), key);
    }

    public Observable<BaseResponse<String>> deleteHistorySeach(String id) {
        return NetworkManager.getApiService().deleteHistorySeach(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<List<GoodsBean>>> searchGoods(Map<String, String> params) {
        // The caller's map carries all the search criteria, and the result is a plain list rather
        // than a paged wrapper.
        return NetworkManager.getApiService().searchGoods(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<List<GoodsSpecBean>>> getSpecesBySpu(String id) {
        return NetworkManager.getApiService().getSpecesBySpu(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<OrderResultBean>> onceOrderConfirm(Map<String, String> params) {
        // onceOrderConfirm, getOrderFromCar, getOrderFromSpell and reSend all return
        // OrderResultBean. They differ only in the service method and the map contents the caller
        // supplies.
        return NetworkManager.getApiService().onceOrderConfirm(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<String>> addCar(Map<String, String> params) {
        return NetworkManager.getApiService().addCar(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<ShopCarBean>> getShopCar(double latitude, double longitude) {
        // Coordinates become text by concatenation, so 31.5 and 121.25 are sent as "31.5" and
        // "121.25". The token goes first, then latitude, then longitude.
        return NetworkManager.getApiService().getShopCar(MyApplication.getInstances().getToken(),
                latitude + "", longitude + "");
    }

    public Observable<BaseResponse<String>> changeGoods(Map<String, String> params) {
        // The map is forwarded unchanged. Which cart item changes, and how, depends entirely on
        // the keys the caller puts in it.
        return NetworkManager.getApiService().changeGoods(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<String>> deleteCarGoods(String id) {
        return NetworkManager.getApiService().deleteCarGoods(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<OrderFreightBean>> getFreightByAddress(String id) {
        // Takes an address id and returns the freight for it. The id is forwarded without any
        // check.
        return NetworkManager.getApiService().getFreightByAddress(MyApplication.getInstances().getToken(),
                id);
    }

    public Observable<BaseResponse<OrderResultBean>> getOrderFromCar(Map<String, String> params) {
        return NetworkManager.getApiService().getOrderFromCar(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<OrderResultBean>> getOrderFromSpell(Map<String, String> params) {
        return NetworkManager.getApiService().getOrderFromSpell(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<Double>> getExchange() {
        // Returns a Double inside the wrapper. The caller must handle a missing value, because
        // unboxing a null Double throws.
        return NetworkManager.getApiService().getExchange(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<MyOrderBean>> getMyOrderList(Map<String, String> params) {
        // Regular and spell order lists both take a caller-built map. Only the regular list comes
        // back wrapped in a single MyOrderBean.
        return NetworkManager.getApiService().getMyOrderList(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<List<SpellOrderListBean>>> getMySpellOrderList(Map<String, String> params) {
        return NetworkManager.getApiService().getMySpellOrderList(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<OrdetCountBean>> getOrderCount() {
        return NetworkManager.getApiService().getOrderCount(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<MessageListBean>>> getSystemMessageList() {
        return NetworkManager.getApiService().getSystemMessageList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> deleteMessage(String id) {
        return NetworkManager.getApiService().deleteMessage(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<List<OrderMessageListBean>>> getOrderMessageList() {
        // Reads the user info at call time. getUserInfoBean() must be non-null, or getId() throws
        // NullPointerException before any request exists. The literal "1" is passed second.
        return NetworkManager.getApiService().getOrderMessageList(MyApplication.getInstances().getToken(),
                "1", MyApplication.getInstances().getUserInfoBean().getId());
    }

    public Observable<BaseResponse<String>> deleteOrderMessage(String index, String id) {
        // The token, then index, then id, in that order. Both parameters are Strings, so swapping
        // them would still compile.
        return NetworkManager.getApiService().deleteOrderMessage(MyApplication.getInstances().getToken(),
                index, id);
    }

    public Observable<BaseResponse<MessageListBean>> getMessageDetail(String id) {
        return NetworkManager.getApiService().getMessageDetail(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<SpellOrderAllBean>> initSpellOrder(String id) {
        // Two ways to start a spell order return the same SpellOrderAllBean: this one from an id,
        // and initSpellOrderFromGoods from a request bean.
        return NetworkManager.getApiService().initSpellOrder(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<SpellOrderBean>> getSpellOrder(Map<String, String> params) {
        return NetworkManager.getApiService().getSpellOrder(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<SpellOrderAllBean>> initSpellOrderFromGoods(OnceBuySepllRequestBean onceBuySepllRequestBean) {
        return NetworkManager.getApiService().initSpellOrderFromGoods(MyApplication.getInstances().getToken(),
                onceBuySepllRequestBean);
    }

    public Observable<BaseResponse<String>> loginByWx(Map<String, String> params) {
        // Sent without the token; the caller's map is the whole request.
        return NetworkManager.getApiService().loginByWx(params);
    }

    public Observable<WXInfoBean> getWXInfo(Map<String, String> params) {
        // Passes a complete URL string as the first argument, then the caller's params. No app
        // token is added, and the result is a bare WXInfoBean rather than a BaseResponse.
        return NetworkManager.getApiService().getWXInfo("https://api.weixin.qq.com/sns/oauth2/access_token",
                params);
    }

    public Observable<BaseResponse<PayInfoBean>> testPay(String id, int pos) {
        // pos indexes AllCode.PAY_TYPE. Any pos outside 0 to length minus 1 throws
        // ArrayIndexOutOfBoundsException here, before an Observable is returned.
        return NetworkManager.getApiService().testPay(MyApplication.getInstances().getToken(), id,
                AllCode.PAY_TYPE[pos]);
    }

    public Observable<BaseResponse<String>> payCallback(String order) {
        // Only the order string is sent, with no token.
        return NetworkManager.getApiService().payCallback(order);
    }

    public Observable<BaseResponse<String>> confirmOrder(String id) {
        return NetworkManager.getApiService().confirmOrder(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<String>> cancelOrder(Map<String, String> params) {
        return NetworkManager.getApiService().cancelOrder(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String id) {
        return NetworkManager.getApiService().getOrderDetail(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<String>> changeOrderDate(String id, String date) {
        // The date string is forwarded as given. Its format is whatever the service expects, and
        // nothing is parsed here.
        return NetworkManager.getApiService().changeOrderDate(MyApplication.getInstances().getToken(), id,
                date);
    }

    public Observable<BaseResponse<DeliveryLocationBean>> getDeliveryLocation(String id) {
        return NetworkManager.getApiService().getDeliveryLocation(MyApplication.getInstances().getToken(),
                id);
    }

    public Observable<BaseResponse<String>> receiveOrder(String id) {
        return NetworkManager.getApiService().receiveOrder(MyApplication.getInstances().getToken(), id);
    }

    public Observable<BaseResponse<ShopOpenTimeBean>> getShopOpenTime() {
        return NetworkManager.getApiService().getShopOpenTime(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<SpellOrderDetailBean>> getSpellOrderDetail(String id) {
        return NetworkManager.getApiService().getSpellOrderDetail(MyApplication.getInstances().getToken(),
                id);
    }

    public Observable<BaseResponse<String>> joinSpell(Map<String, String> params) {
        // The map goes after the token, and the join details come from the caller's keys.
        return NetworkManager.getApiService().joinSpell(MyApplication.getInstances().getToken(),
                params);
    }

    public Observable<BaseResponse<List<QuestionBean>>> getQuestionList() {
        return NetworkManager.getApiService().getQuestionList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<OrderMessageDetailBean>> getOrderMessageDetail(String id) {
        // The id is followed by the fixed literal "1", matching the literal that
        // getOrderMessageList also sends.
        return NetworkManager.getApiService().getOrderMessageDetail(MyApplication.getInstances().getToken(),
                id, "1");
    }

    public Observable<BaseResponse<String>> reBuyOrder(String id) {
        // Here the id comes before the token, unlike most methods above. Because both are Strings,
        // the order must follow the service declaration or the values are silently swapped.
        return NetworkManager.getApiService().reBuyOrder(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<OrderResultBean>> reSend(Map<String, String> params) {
        // reSend puts the token first and the map second, like getOrderFromCar, and returns the
        // same result type.
        return NetworkManager.getApiService().reSend(MyApplication.getInstances().getToken(), params);
    }

    public Observable<BaseResponse<String>> cancelSpellOrder(String id) {
        // Id first and token last, the same order as reBuyOrder.
        return NetworkManager.getApiService().cancelSpellOrder(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> reSpell(String id) {
        // Id first and token last as well, so callers of these methods must not assume the
        // token-first layout.
        return NetworkManager.getApiService().reSpell(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<LocationBean>> getShopLocation() {
        return NetworkManager.getApiService().getShopLocation(MyApplication.getInstances().getToken());
    }

    public Observable<SearchRoutesBean> searchRoute(Map<String, String> params) {
        // Like the nearby searches, this returns the raw bean, uses the caller's map as the whole
        // request and adds no token.
        return NetworkManager.getApiService().searchRoute(params);
    }

    public Observable<BaseResponse<String>> vertifyCode2(VerifyCodeBean verifyCodeBean) {
        // Uses a different bean type from vertifyCode and sends no token.
        return NetworkManager.getApiService().vertifyCode2(verifyCodeBean);
    }

    public Observable<BaseResponse<List<NewVersionBean>>> getVersion() {
        // The only argument is the fixed literal "2", and no token is sent. The result is a list,
        // which the caller must handle when empty.
        return NetworkManager.getApiService().getVersion("2");
    }

    public Observable<BaseResponse<List<ChargeListBean>>> getChargeList() {
        return NetworkManager.getApiService().getChargeList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> makeCharge(Map<String, String> params) {
        // makeCharge and getChargeOrderInfo put the map before the token, the reverse of the
        // earlier map-taking calls.
        return NetworkManager.getApiService().makeCharge(params, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<PayInfoBean>> getChargeOrderInfo(Map<String, String> params) {
        return NetworkManager.getApiService().getChargeOrderInfo(params, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<CornHistoryBean>>> getCornHistoryList() {
        // This call and getUnPayChargeOrderList both return lists of CornHistoryBean from
        // different service methods.
        return NetworkManager.getApiService().getCornHistoryList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<List<CornHistoryBean>>> getUnPayChargeOrderList() {
        return NetworkManager.getApiService().getUnPayChargeOrderList(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> cornPay(String id) {
        // Id first, then the token. The id names what is paid for and is forwarded unchecked.
        return NetworkManager.getApiService().cornPay(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<EmailBean>> getEmialAndPhone() {
        return NetworkManager.getApiService().getEmialAndPhone(MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> payAfter(String id) {
        // Same argument order as cornPay: id, then token.
        return NetworkManager.getApiService().payAfter(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<OrderSendDateResulBean>> getSendDate(List<GoodsTimeBean> goodsTimeBeans) {
        // The first of three getSendDate overloads. This one sends the goods list and then the
        // token.
        return NetworkManager.getApiService().getSendDate(goodsTimeBeans, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<OrderSendDateResulBean>> getSendDate(List<GoodsTimeBean> goodsTimeBeans,
                                                                        String id) {
        // Adds an id between the list and the token. The return type matches the first overload.
        return NetworkManager.getApiService().getSendDate(goodsTimeBeans, id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> getSendDate(String id) {
        // Only an id and the token, and it returns a plain String instead of
        // OrderSendDateResulBean. Overload resolution on the argument types decides which one
        // runs.
        return NetworkManager.getApiService().getSendDate(id, MyApplication.getInstances().getToken());
    }

    public Observable<BaseResponse<String>> getSkuId(String id, String id2) {
        // Forwards id, id2 and the token in that order. The returned String comes straight from
        // the wrapper.
        return NetworkManager.getApiService().getSkuId(id, id2, MyApplication.getInstances().getToken());
    }
}
