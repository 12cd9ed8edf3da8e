/*
 * Forwards ScrollView's onScrollChanged to at most one listener, which the setter sets or
 * replaces. With none set, scrolling behaves as in a plain ScrollView.
 */
package pro.calratra.sxyh_market105.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to a listener.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewChangeListener scrollViewChangeListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewChangeListener(ScrollViewChangeListener scrollViewChangeListener) {
        this.scrollViewChangeListener = scrollViewChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the view already at its new offsets; t
        // is the new vertical offset and oldt the previous one.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewChangeListener != null) {
            scrollViewChangeListener.onScrolledChange(l, t, oldl, oldt);
        }
    }

    /**
     * A single-method interface, so a lambda can be passed to setScrollViewChangeListener.
     */
    public interface ScrollViewChangeListener {
        void onScrolledChange(int l, int t, int oldl, int oldt);
    }
}
