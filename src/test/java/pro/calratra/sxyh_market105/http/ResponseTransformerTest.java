/*
 * Parses JSON replies with Gson into BaseResponse<String> and sends them through
 * ResponseTransformer.handleResult. What reaches the success callback is recorded in data, and the
 * text handed to MyErrorConsumer is recorded in errors, so each test asserts on those two lists.
 * Logging out is observed through MyApplication's visitor flag, which the 401 and 400 cases arm by
 * storing a token first.
 */
package pro.calratra.sxyh_market105.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.base.Optional;

/**
 * What a presenter's view gets from a reply envelope through ResponseTransformer and
 * MyErrorConsumer: the data on 200, the server's message on other statuses except 500, the generic
 * text on 500 and on failures, and a 401 logs the user out.
 */
public class ResponseTransformerTest extends AppTest {

    /**
     * JUnit creates a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private final List<Object> data = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /** Runs a reply (the server's JSON) through the chain the presenters use. */
    private void reply(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // BaseResponse<String>; a missing data field is left null.
        BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
        run(Observable.just(response));
    }

    private void run(Observable<BaseResponse<String>> call) {
        call.compose(ResponseTransformer.handleResult())
                .subscribe((Optional<String> o) -> data.add(o.getIncludeNull()), new MyErrorConsumer() {
                    @Override
                    public void doWhileOurExcepction(String message) {
                        errors.add(message);
                    }
                });
    }

    @Test
    public void successPassesTheDataEvenWhenAbsent() {
        reply("{\"status\":200,\"message\":\"ok\",\"data\":\"abc\"}");
        reply("{\"status\":200,\"message\":\"ok\"}");
        assertEquals(2, data.size());
        assertEquals("abc", data.get(0));
        assertNull(data.get(1));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void status401ShowsTheMessageAndLogsOut() {
        MyApplication.getInstances().setToken("T1");
        reply("{\"status\":401,\"message\":\"请重新登录\"}");
        assertEquals("[请重新登录]", errors.toString());
        assertTrue(MyApplication.getInstances().isVisitor());
    }

    @Test
    public void otherStatusesShowTheServerMessageBut500TheGenericText() {
        // A token is stored first, so isVisitor still being false afterwards shows that neither
        // the 400 nor the 500 reply logs out.
        MyApplication.getInstances().setToken("T1");
        reply("{\"status\":400,\"message\":\"验证码错误\"}");
        reply("{\"status\":500,\"message\":\"NullPointerException at ...\"}");
        assertEquals("[验证码错误, 网络异常]", errors.toString());
        assertFalse(MyApplication.getInstances().isVisitor());
        assertTrue(data.isEmpty());
    }

    @Test
    public void failuresOfTheCallOrOfTheScreenShowTheGenericText() {
        run(Observable.error(new ConnectException("refused")));
        // This chain has no transformer: RxJava sends an exception thrown inside onNext to the
        // error consumer, so a bug in a screen's success code gets the same generic text as a
        // failed request.
        Observable.just("x").subscribe(s -> {
            throw new IllegalStateException("bug in a success callback");
        }, new MyErrorConsumer() {
            @Override
            public void doWhileOurExcepction(String message) {
                errors.add(message);
            }
        });
        assertEquals("[网络异常, 网络异常]", errors.toString());
    }
}
