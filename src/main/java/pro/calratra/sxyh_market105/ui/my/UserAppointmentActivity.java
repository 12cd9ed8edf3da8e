/*
 * Shows the user agreement by loading a web document viewer into the layout's WebView, with every
 * followed link kept in that same WebView. The back button closes the screen.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.base.BaseActivity;
import pro.calratra.sxyh_market105.base.BaseModel;
import pro.calratra.sxyh_market105.base.BasePresenter;

/**
 * Shows the user agreement document in a WebView.
 */
public class UserAppointmentActivity extends BaseActivity<BasePresenter, BaseModel> {
    @BindView(R.id.title_name_view)
    TextView mTitleNameView;

    @BindView(R.id.webView)
    WebView webView;
    private String filePath = "";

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

    @Override
    protected void initEveryOne() {
        setDefaultBar();
        mTitleNameView.setText("用户协议");
        // Returning true after loading the URL keeps navigation inside this WebView instead of
        // handing it to another app.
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
        // The viewer page needs JavaScript to render the document.
        webView.getSettings().setJavaScriptEnabled(true);
        // The document's address is passed as the src parameter of the viewer page.
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=https://api.market.example/upload/doc/商城_用户协议.doc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        if (view.getId() == R.id.left_but_view) {
            this.finish();
        }
    }
}
