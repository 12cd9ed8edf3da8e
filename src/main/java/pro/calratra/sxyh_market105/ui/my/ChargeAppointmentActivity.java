/*
 * Shows a web page in a WebView under a fixed title, reusing the appointment-detail layout.
 * initEveryOne sets the title and installs a WebViewClient that keeps navigation inside the
 * WebView. It then enables JavaScript and loads a fixed address. bindViewAndModel is empty, so no
 * presenter is wired, and the back button finishes the activity.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;

public class ChargeAppointmentActivity extends BaseActivity<BasePresenter, BaseModel> {


    @BindView(R.id.title_name_view)
    TextView mTitleNameView;
    @BindView(R.id.webView)
    WebView webView;

    private String filePath = "";

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        mTitleNameView.setText("充值章程");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is switched on before the first loadUrl, so the page runs with it enabled
        // from the start.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=https://host.example/%E5%85%85%E5%80%BC%E7%AB%A0%E7%A8%8B.doc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_detail;
    }

    @Override
    protected void bindViewAndModel() {

    }

    @Override
    protected void addListener() {

    }


    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_but_view:
                finish();
                break;
        }
    }
}
