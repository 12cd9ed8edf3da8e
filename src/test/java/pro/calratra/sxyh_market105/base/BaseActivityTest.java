/*
 * Exercises starActivity on a SetPasswordActivity built and set up by Robolectric, then reads each
 * resulting intent back from the shadow activity. A call whose arguments form key/value pairs is
 * read from the plain started-activity queue. A call with a single number is read from the
 * for-result queue, so which queue holds the intent shows how the argument list was split.
 */
package pro.calratra.sxyh_market105.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import pro.calratra.sxyh_market105.AppTest;
import pro.calratra.sxyh_market105.ben.AddressBean;
import pro.calratra.sxyh_market105.ui.account.ForgetPasswordActivity;
import pro.calratra.sxyh_market105.ui.account.SetPasswordActivity;
import pro.calratra.sxyh_market105.ui.my.SetNickActivity;

/**
 * starActivity's extras: each value keeps its type, so the started screen's getIntExtra /
 * getBooleanExtra / getSerializableExtra read it; an odd last value is the request code.
 */
public class BaseActivityTest extends AppTest {

    @Test
    public void extrasKeepTheirTypesAndAnOddLastValueIsTheRequestCode() {
        SetPasswordActivity from = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        AddressBean bean = new AddressBean();
        bean.setAddress("Greenbelt Mall");
        // Eight arguments form four pairs and leave nothing over, so there is no request code and
        // the intent lands in the plain started-activity queue.
        from.starActivity(ForgetPasswordActivity.class, "phone", "9171234567", "type", 1, "addCar", true, "bean", bean);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9171234567", started.getStringExtra("phone"));
        // getIntExtra returns the default 0 when the stored value is not an int, so reading 1
        // shows the Integer was kept rather than turned into a String or Long.
        assertEquals(1, started.getIntExtra("type", 0));
        assertTrue(started.getBooleanExtra("addCar", false));
        assertEquals("Greenbelt Mall", ((AddressBean) started.getSerializableExtra("bean")).getAddress());

        from.starActivity(SetNickActivity.class, 1001);
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(1001, forResult.requestCode);
        // A null bundle shows the lone 1001 served only as the request code and was not also added
        // as an extra.
        assertNull(forResult.intent.getExtras());
    }
}
