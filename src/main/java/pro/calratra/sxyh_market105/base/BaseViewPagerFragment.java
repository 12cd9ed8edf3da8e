package pro.calratra.sxyh_market105.base;

/**
 * Base of fragments that are pages of a ViewPager (FragmentPagerAdapter with user-visible hints):
 * pullData() runs when the page becomes the visible one.
 */
public abstract class BaseViewPagerFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment<P, M> {

    /**
     * The last hint that arrived before the view existed (the pager picks its page first).
     */
    private boolean hintBeforeView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            hintBeforeView = isVisibleToUser;
        } else if (isVisibleToUser) {
            pullData();
        }
    }

    @Override
    boolean visibleOnCreate() {
        return hintBeforeView;
    }
}
