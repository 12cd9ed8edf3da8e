/*
 * Converts any throwable from a request into an ApiExcepction with a numeric code, so subscribers
 * handle a single error type. Every branch carries the same message, so only the code tells parse
 * failures (1001), network failures (1002) and the rest (1000) apart.
 */
package pro.calratra.sxyh_market105.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 异常统一处理类
 */

public class CustomException {
    //未知错误
    public static final int UNKNOWN = 1000;
    //解析数据失败
    public static final int PARSE_ERROR = 1001;
    //网络连接失败
    public static final int NETWORK_ERROR = 1002;
    //协议出错
    public static final int HTTP_ERROR = 1003;

    /**
     * Checks run in order and the first matching type wins; for example, a SocketTimeoutException
     * gives 1002, and an unmatched NullPointerException falls through to 1000.
     */
    public static ApiExcepction handleException(Throwable e){
        ApiExcepction apiException;
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException){
            apiException = new ApiExcepction(PARSE_ERROR,"网络异常");
        }else if (e instanceof ConnectException){
            apiException = new ApiExcepction(NETWORK_ERROR,"网络异常");
        }else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            apiException = new ApiExcepction(NETWORK_ERROR,"网络异常");
        }else {
            apiException = new ApiExcepction(UNKNOWN,"网络异常");
        }
        return apiException;
    }
}
