/*
 * Shows the privacy policy document in a WebView under a title bar with a back button, set up in
 * the same way as the introduction page. It also has a helper that extracts a path's file
 * extension.
 */
package pro.calratra.sxyh_market105.ui.my;

import android.text.TextUtils;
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

public class AppointDetailActivity extends BaseActivity<BasePresenter, BaseModel> {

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
        mTitleNameView.setText("隐私策略");

        // Returning true after loadUrl keeps tapped links inside this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击网页里面的链接还是在当前的webView里跳转,不跳到浏览器那边
                view.loadUrl(url);

                //返回true
                return true;
            }

            //结束加载页面
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript is turned on before the first load so the viewer page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=https://api.shop.example/upload/doc/示例商城_隐私协议.doc");

    }




    /**
     * Returns the text after the last dot. For example, "doc/a.b.doc" gives "doc", while a null or
     * empty path, or one with no dot, gives "". A trailing dot gives "".
     */
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastIndex = path.lastIndexOf('.');
        if (lastIndex > -1) {
            return path.substring(lastIndex + 1);
        }
        return "";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        // Only the back button is bound here, and it closes the screen.
        if (view.getId() == R.id.left_but_view) {
            finish();
        }
    }
}
