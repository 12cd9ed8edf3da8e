package pro.calratra.sxyh_market105.http;

/**
 * A failed request: the server's status (or a CustomException code) and the text to show.
 */
public class ApiExcepction extends Exception {
    private final int code;

    public ApiExcepction(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
