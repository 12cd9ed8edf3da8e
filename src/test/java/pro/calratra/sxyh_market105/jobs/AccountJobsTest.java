/*
 * Drives the start-up and account flows through the app's own screens under Robolectric: deep-link
 * starts, SMS code, password and WeChat logins, phone binding, password reset and phone change.
 * Each step taps or types into a view, then waits for a toast, a text or the next started screen
 * before going on, using inherited helpers together with those at the end of the file. State
 * carried between steps lives in the MyApplication singleton (token, visitor flag, ids from links,
 * user info) and in PreferenceUtil. Server-side values, such as the last SMS code, are read from
 * the server object and typed in. A test calls loggedIn before startApp or restart when it must
 * begin as a user.
 */
package pro.calratra.sxyh_market105.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sahooz.library.PickActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pro.calratra.sxyh_market105.JobTest;
import pro.calratra.sxyh_market105.MyApplication;
import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.ui.account.BindPhoneActivity;
import pro.calratra.sxyh_market105.ui.account.BindPhoneActivity2;
import pro.calratra.sxyh_market105.ui.account.ForgetPasswordActivity;
import pro.calratra.sxyh_market105.ui.account.LoginActivity;
import pro.calratra.sxyh_market105.ui.account.SetPasswordActivity;
import pro.calratra.sxyh_market105.ui.fragment.LoginByCodeFragment;
import pro.calratra.sxyh_market105.ui.fragment.LoginByPasswordFragment;
import pro.calratra.sxyh_market105.ui.fragment.MyCenterFragment;
import pro.calratra.sxyh_market105.ui.home.GoodsDetailActivity;
import pro.calratra.sxyh_market105.ui.home.MainActivity;
import pro.calratra.sxyh_market105.ui.home.PayForFriendActivity;
import pro.calratra.sxyh_market105.ui.home.SplashActivity;
import pro.calratra.sxyh_market105.ui.my.UserInfoActivity;
import pro.calratra.sxyh_market105.util.PreferenceUtil;
import pro.calratra.sxyh_market105.wxapi.WXEntryActivity;

/**
 * The start and the account jobs, driven through the app's screens against the server
 * stand-in.
 */
public class AccountJobsTest extends JobTest {

    /** Privacy notice, permissions, version check, visitor vs logged in, the three shared links. */
    @Test
    public void startUp() {
        // First start, as a visitor, from a shared goods link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("goodsdetail://?id=GD000001"));
        SplashActivity splash = launch(SplashActivity.class, link.setClass(app, SplashActivity.class));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.stu_up_st_8), text(notice.getWindow().getDecorView(), R.id.tv_content));
        click(notice.findViewById(R.id.tv_ok));
        // Accepting the notice makes the splash ask for both storage permissions; the shadow
        // records the last request, so its exact list can be checked and then granted.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
        shadowOf(app).grantPermissions(asked);
        // Granting in the shadow does not call back, so the result is delivered by hand with
        // request code 100; new int[2] is {0, 0}, and 0 is PackageManager.PERMISSION_GRANTED for
        // both permissions.
        splash.onRequestPermissionsResult(100, asked, new int[asked.length]);
        // Runs 3000 ms of scheduled work so the splash can hand over to MainActivity before that
        // screen is expected.
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        assertTrue(MyApplication.getInstances().isVisitor());
        // The link's id query parameter is kept on the application object, and the goods detail
        // opens on top of MainActivity with no login.
        assertEquals("GD000001", MyApplication.getInstances().getGoodsId());
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitFor("goods name", () -> "吕宋芒果".equals(text(detail, R.id.tvName)));
        // A visitor may browse Home and Categories; Cart, Orders and My ask for a login.
        click(main, R.id.tvSpices);
        assertTrue(main.findViewById(R.id.tvSpices).isSelected());
        // Each of these tabs opens LoginActivity while Categories stays selected, which shows the
        // tap did not switch the tab for a visitor.
        for (int tab : new int[]{R.id.tvShopCar, R.id.tvOrder, R.id.tvMy}) {
            click(main, tab);
            next(LoginActivity.class);
            assertTrue(main.findViewById(R.id.tvSpices).isSelected());
        }

        // Logged in, from a group-buy invitation: the notice is not asked again.
        MyApplication.getInstances().setGoodsId(""); // a new start: the earlier link is gone
        // loggedIn runs before the restart, so this start finds a token and opens as a user.
        loggedIn();
        MainActivity home = restart(new Intent(Intent.ACTION_VIEW, Uri.parse("openspellorder://?id=SP000001&nickName=Ana")));
        assertEquals("SP000001", MyApplication.getInstances().getSpellId());
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);
        // Once user info has loaded, one more second lets the invitation popup appear before it is
        // looked up.
        idleFor(1000);
        PopupWindow invite = shadowOf(app).getLatestPopupWindow();
        assertTrue(invite.isShowing());
        // The popup text embeds the nickName query parameter of the invitation link.
        assertEquals("来自Ana的拼单请求", text(invite.getContentView(), R.id.tvContent));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvSpell).getVisibility());
        int[] tabs = {R.id.tvSpices, R.id.tvShopCar, R.id.tvOrder, R.id.tvMy, R.id.tvHome};
        // Tabs are tapped in the order Categories, Cart, Orders, My, Home; the expected index (i +
        // 1) % 5 assumes the manager holds Home, Categories, Cart, Orders, My, so i = 0 gives 1
        // and the last tap, i = 4, wraps to 0 for Home.
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            Fragment shown = visible(home);
            assertEquals((i + 1) % 5, home.getSupportFragmentManager().getFragments().indexOf(shown));
        }
        // As a user, none of the five taps starts an activity, unlike the visitor's taps above,
        // which opened the login screen.
        assertNull(nextStarted());

        // From a pay-for-a-friend link.
        restart(new Intent(Intent.ACTION_VIEW, Uri.parse("payfriend://?id=OR000001")));
        // No new loggedIn call is made; the user state from before carries over, and the link's id
        // is kept before PayForFriendActivity opens.
        assertEquals("OR000001", MyApplication.getInstances().getPayFriendOrderId());
        next(PayForFriendActivity.class);
    }

    /** SMS code login (country, phone, code); the token is saved and read back on the next start. */
    @Test
    public void loginBySmsCode() {
        // A visitor tapping My is sent to the login screen, whose SMS code page is the one used
        // here.
        LoginActivity login = login(R.id.tvMy);
        View page = fragment(login, LoginByCodeFragment.class).getView();
        click(page.findViewById(R.id.tvGetCode));
        waitForToast("请输入手机号");
        click(page.findViewById(R.id.tvAreaCode));
        // Row 1 of the country picker gives +86 here, while row 0 gives +63 in the WeChat test.
        pickCountry(login, 1);
        assertEquals("+86", text(page, R.id.tvAreaCode));
        type(page, R.id.etPhone, "13800138000");
        click(page.findViewById(R.id.tvLogin));
        waitForToast("请输入验证码");
        click(page.findViewById(R.id.tvGetCode));
        // The countdown showing 60s marks the code request as sent; only after that does the
        // server hold a code to read.
        waitFor("countdown", () -> "60s".equals(text(page, R.id.tvGetCode)));
        String code = server.lastSmsCode("13800138000");
        // Chooses a code certain to differ from the one sent, 111111 if the server sent 000000 and
        // 000000 otherwise, so the wrong-code toast is guaranteed.
        type(page, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(page.findViewById(R.id.tvLogin));
        waitForToast("验证码错误");
        type(page, R.id.etCode, code);
        click(page.findViewById(R.id.tvLogin));
        next(MainActivity.class);
        String token = PreferenceUtil.getString("token");
        assertEquals(token, MyApplication.getInstances().getToken());
        assertFalse(MyApplication.getInstances().isVisitor());
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);

        // The next start reads the saved token back and opens as that user.
        MyApplication.getInstances().setUserInfoBean(null);
        // Clearing user info and running onCreate again acts like a fresh process start, so the
        // token can only come back from preferences.
        MyApplication.getInstances().onCreate();
        assertEquals(token, MyApplication.getInstances().getToken());
        restart(new Intent(Intent.ACTION_MAIN));
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);
        assertEquals("13800138000", MyApplication.getInstances().getUserInfoBean().getPhone());
        // The area code is kept without the plus sign: +86 was picked, and 86 is stored.
        assertEquals("86", MyApplication.getInstances().getUserInfoBean().getAreaCode());
        assertEquals("13800138000", PreferenceUtil.getString("phone"));
    }

    /** Password login, a wrong password first; its link to "forgot password". */
    @Test
    public void loginByPassword() {
        LoginActivity login = login(R.id.tvOrder);
        View page = passwordPage(login);
        // PHONE and PASSWORD are a pair the server accepts, as the successful login further down
        // shows.
        type(page, R.id.etPhone, PHONE);
        click(page.findViewById(R.id.tvLogin));
        waitForToast("请输入密码");
        type(page, R.id.etPassword, "654321");
        click(page.findViewById(R.id.tvLogin));
        waitForToast("手机号或密码错误");
        click(page.findViewById(R.id.tvForget));
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title_name_view));
        assertEquals(PHONE, text(forget, R.id.etPhone));
        // Finishing this screen returns to the login page, whose fields are then reused for the
        // right password.
        forget.finish();
        type(page, R.id.etPassword, PASSWORD);
        click(page.findViewById(R.id.tvLogin));
        next(MainActivity.class);
        assertFalse(MyApplication.getInstances().isVisitor());
        assertEquals(PreferenceUtil.getString("token"), MyApplication.getInstances().getToken());
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);
        assertEquals("Juan", MyApplication.getInstances().getUserInfoBean().getName());
    }

    /** WeChat login (not installed here; WeChat's auth reply played), then bind a phone. */
    @Test
    public void weChatLoginAndBindPhone() {
        LoginActivity login = login(R.id.tvShopCar);
        View page = fragment(login, LoginByCodeFragment.class).getView();
        click(page.findViewById(R.id.ivWx));
        // WeChat isn't installed: the SDK sends nothing; the screen waits for WeChat's reply.
        assertNull(nextStarted());
        // The only trace of the request is the static WXEntryActivity.authBack being set before
        // any reply arrives.
        assertNotNull(WXEntryActivity.authBack);

        // WeChat answers the auth request as it does: it starts the app's WXEntryActivity through the SDK's channel.
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code (ERR_OK).
        resp.errCode = 0;
        resp.code = "wxcode01";
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports WeChat's package as the sender; send returning true, and
        // WXEntryActivity being started next, show that the reply reached the app.
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        next(WXEntryActivity.class);

        // A new WeChat user has no phone: bind one.
        BindPhoneActivity2 bind = next(BindPhoneActivity2.class);
        // A WeChat account with no phone lands on BindPhoneActivity2 already logged in: isVisitor
        // is false before any phone is bound.
        assertFalse(MyApplication.getInstances().isVisitor());
        assertEquals("设置手机号", text(bind, R.id.title_name_view));
        // type needs a root view, so the activity's content view is passed in.
        type(bind.findViewById(android.R.id.content), R.id.etPhone, "9175550001");
        click(bind, R.id.tvNext);
        waitForToast("请输入验证码");
        click(bind, R.id.tvPhoneGuide);
        pickCountry(bind, 0);
        assertEquals("+63", text(bind, R.id.tvPhoneGuide));
        enterCode(bind, "9175550001");
        click(bind, R.id.tvNext);
        next(MainActivity.class);
        // A successful bind finishes the bind screen and opens MainActivity; the new phone and the
        // token are then in preferences.
        assertTrue(bind.isFinishing());
        assertEquals("9175550001", PreferenceUtil.getString("phone"));
        assertEquals(PreferenceUtil.getString("token"), MyApplication.getInstances().getToken());
        assertNotNull(server.tokenFor("9175550001"));
    }

    /** Forgot password (type 0) from the login screen, then set a password while logged in (type 1). */
    @Test
    public void forgotAndSetPassword() {
        LoginActivity login = login(R.id.tvMy);
        View page = passwordPage(login);
        // From the password page, the forgot link opens ForgetPasswordActivity in its type 0 form,
        // with an editable phone.
        click(page.findViewById(R.id.tvForget));
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        View form = forget.findViewById(android.R.id.content);
        click(forget, R.id.tvGetCode);
        waitForToast("请输入手机号");
        type(form, R.id.etPhone, PHONE);
        click(forget, R.id.tvNext);
        // Next is refused in two steps: first before any code was requested, then after a request
        // but with no code typed.
        waitForToast("请获取验证码");
        click(forget, R.id.tvGetCode);
        waitFor("countdown", () -> "60s".equals(text(forget, R.id.tvGetCode)));
        click(forget, R.id.tvNext);
        waitForToast("请输入验证码");
        type(form, R.id.etCode, server.lastSmsCode(PHONE));
        click(forget, R.id.tvNext);
        SetPasswordActivity set = next(SetPasswordActivity.class);
        // Two different entries stop at the mismatch toast and leave the screen open for the
        // retry.
        setPassword(set, "abc123", "abc124");
        waitForToast("两次输入的密码不相同");
        setPassword(set, "abc123", "abc123");
        waitForToast("设置成功");
        // A successful reset finishes both SetPasswordActivity and the ForgetPasswordActivity
        // beneath it, returning to the login page.
        assertTrue(set.isFinishing());
        assertTrue(forget.isFinishing());
        // The new password logs in, the old one no longer does.
        type(page, R.id.etPhone, PHONE);
        // The old PASSWORD now fails and abc123 succeeds, which shows the reset reached the
        // server.
        type(page, R.id.etPassword, PASSWORD);
        click(page.findViewById(R.id.tvLogin));
        waitForToast("手机号或密码错误");
        type(page, R.id.etPassword, "abc123");
        click(page.findViewById(R.id.tvLogin));
        MainActivity main = next(MainActivity.class);

        // Type 1: My → profile → 修改密码; the phone and its area code come from the account.
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);
        UserInfoActivity info = openProfile(main);
        click(info, R.id.tvPasswordGuide);
        ForgetPasswordActivity reset = next(ForgetPasswordActivity.class);
        // Opened from the profile, the same screen shows the other title, a locked phone and the
        // account's own area code.
        assertEquals("密码设置", text(reset, R.id.title_name_view));
        assertEquals(PHONE, text(reset, R.id.etPhone));
        assertFalse(reset.findViewById(R.id.etPhone).isEnabled());
        assertEquals("+63", text(reset, R.id.tvAreaCode));
        enterCode(reset, PHONE);
        click(reset, R.id.tvNext);
        SetPasswordActivity set2 = next(SetPasswordActivity.class);
        setPassword(set2, "xyz789", "xyz789");
        waitForToast("设置成功");
        assertTrue(reset.isFinishing());
    }

    /** Change the bound phone: prove the old number, then bind a new one. */
    @Test
    public void changeBoundPhone() {
        loggedIn();
        MainActivity main = startApp();
        waitFor("user info", () -> MyApplication.getInstances().getUserInfoBean() != null);
        UserInfoActivity info = openProfile(main);
        assertEquals(PHONE, text(info, R.id.tvPhone));
        click(info, R.id.tvBindPhone);
        BindPhoneActivity old = next(BindPhoneActivity.class);
        assertEquals(PHONE, text(old, R.id.etPhone));
        // The current number is locked, so this step only proves ownership of it with a code.
        assertFalse(old.findViewById(R.id.etPhone).isEnabled());
        click(old, R.id.tvNext);
        waitForToast("请输入验证码");
        enterCode(old, PHONE);
        click(old, R.id.tvNext);
        // Proving the old number opens BindPhoneActivity2 for the new one.
        BindPhoneActivity2 bind = next(BindPhoneActivity2.class);
        View form = bind.findViewById(android.R.id.content);
        click(bind, R.id.tvGetCode);
        waitForToast("请输入手机号");
        click(bind, R.id.tvPhoneGuide);
        pickCountry(bind, 1);
        assertEquals("+86", text(bind, R.id.tvPhoneGuide));
        type(form, R.id.etPhone, "13900139000");
        enterCode(bind, "13900139000");
        click(bind, R.id.tvNext);
        // Success finishes both bind screens, and the profile underneath already shows the new
        // number without being reopened.
        waitForToast("修改成功");
        assertTrue(bind.isFinishing());
        assertTrue(old.isFinishing());
        assertEquals("13900139000", text(info, R.id.tvPhone));
        // The cached user info, the stored token and the server's token record all follow the
        // change of number.
        assertEquals("13900139000", MyApplication.getInstances().getUserInfoBean().getPhone());
        assertEquals(PreferenceUtil.getString("token"), MyApplication.getInstances().getToken());
        assertNotNull(server.tokenFor("13900139000"));
    }

    // ---- helpers ----

    /** Starts the launcher again once the loading dialogs are gone (startApp taps a dialog still showing). */
    private MainActivity restart(Intent intent) {
        // A missing dialog counts as gone, just as a hidden one does, so the wait ends at once on
        // a start that shows no dialog.
        waitFor("loading", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return startApp(intent);
    }

    /** Taps a tab that asks a visitor to log in; the login screen it opens. */
    private LoginActivity login(int tab) {
        // Every caller runs this before any loggedIn call, so the tab tap finds a visitor and
        // leads to LoginActivity.
        click(startApp(), tab);
        return next(LoginActivity.class);
    }

    /** Asks for an SMS code (its countdown starts) and types the code the server sent to phone. */
    private void enterCode(Activity screen, String phone) {
        click(screen, R.id.tvGetCode);
        // Waiting for the 60s countdown ensures the request was sent before the server's last code
        // for phone is read.
        waitFor("countdown", () -> "60s".equals(text(screen, R.id.tvGetCode)));
        type(screen.findViewById(android.R.id.content), R.id.etCode, server.lastSmsCode(phone));
    }

    /** Taps the "密码登录" title of the login screen's tab strip. */
    private static View passwordPage(LoginActivity login) {
        // Each title in the tab strip is found by its text and tapped; the password fragment's
        // view is then returned.
        click(find(login.findViewById(R.id.magic_indicator), "密码登录"));
        return fragment(login, LoginByPasswordFragment.class).getView();
    }

    /** Opens the profile as the user does: My tab, then the avatar. */
    private UserInfoActivity openProfile(MainActivity main) {
        click(tab(main, R.id.tvMy, MyCenterFragment.class).findViewById(R.id.ivHead));
        return next(UserInfoActivity.class);
    }

    /** Picks a row of the country picker the host has just started and hands its result back. */
    private void pickCountry(Activity host, int row) {
        PickActivity pick = next(PickActivity.class);
        ListView list = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the item at position row with id row and no view, which is enough to trigger the
        // picker's item listener.
        list.performItemClick(null, row, row);
        // returnResult delivers the picker's result to host, so the chosen code shows on the host
        // screen.
        returnResult(host, pick);
    }

    /**
     * Types both password fields and taps Next; the caller checks the outcome through the toast
     * that follows.
     */
    private static void setPassword(SetPasswordActivity set, String password, String again) {
        View form = set.findViewById(android.R.id.content);
        type(form, R.id.etPassword, password);
        type(form, R.id.etPassword2, again);
        click(set, R.id.tvNext);
    }

    /**
     * Returns the first fragment that is not hidden, in the manager's order, or null when all are
     * hidden; the tab check relies on one tab being visible at a time.
     */
    private static Fragment visible(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * A view with that id that is not an EditText throws ClassCastException, and an id absent from
     * root throws NullPointerException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
