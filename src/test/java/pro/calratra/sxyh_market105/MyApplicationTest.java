package pro.calratra.sxyh_market105;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pro.calratra.sxyh_market105.util.PreferenceUtil;

/**
 * The token/visitor rule: whoever has no token is a visitor, the token saved at login is read back
 * when the app starts, and a cleared token stays cleared.
 */
public class MyApplicationTest extends AppTest {

    @Test
    public void savedTokenIsReadBackAtStartAndDecidesTheVisitor() {
        MyApplication app = MyApplication.getInstances();
        assertTrue(app.isVisitor());
        PreferenceUtil.saveString("token", "T1");
        app.onCreate();
        assertEquals("T1", app.getToken());
        assertFalse(app.isVisitor());
    }

    @Test
    public void clearingTheTokenMakesAVisitorAlsoAfterARestart() {
        MyApplication app = MyApplication.getInstances();
        PreferenceUtil.saveString("token", "T2");
        app.onCreate();
        assertFalse(app.isVisitor());
        app.setToken("");
        assertTrue(app.isVisitor());
        app.onCreate();
        assertTrue(app.isVisitor());
    }
}
