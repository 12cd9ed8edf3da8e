package pro.calratra.sxyh_market105.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Footer for the category screen (SpicesFragment), where pulling up at the end of the list moves
 * on to the next category rather than loading another page.
 */
public class MyClassicFooter2 extends ClassicsFooter {

    public MyClassicFooter2(Context context) {
        super(context);
        mTextPulling = "上拉查看下一分类";
        mTextLoading = "加载中...";
        mTextNothing = "已经到底了";
        mTitleText.setText(mTextPulling);
    }
}
