package pro.calratra.sxyh_market105.http;

/**
 * The server's reply envelope: status 200 is success, 401 a bad token; data is the payload.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
