/*
 * Shows the platform introduction document in a WebView under a title bar with a back button; no
 * presenter or model work is done. initEveryOne sets the title, keeps link taps inside the
 * WebView, enables JavaScript and loads the document through a web viewer page.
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

public class AppIntroducationActivity extends BaseActivity<BasePresenter, BaseModel> {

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
        mTitleNameView.setText("平台介绍");

        // Calling loadUrl and returning true keeps every tapped link inside this WebView instead
        // of handing it to another app.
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
        // JavaScript is enabled before loadUrl, so the page's scripts can run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // The document's address is passed to the viewer page as its src parameter.
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=https://api.shop.example/upload/doc/示例商城_平台介绍.doc");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.left_but_view)
    public void onViewClicked(View view) {
        // Only the back button is bound, so this branch always finishes the screen.
        if (view.getId() == R.id.left_but_view) {
            finish();
        }
    }
}
