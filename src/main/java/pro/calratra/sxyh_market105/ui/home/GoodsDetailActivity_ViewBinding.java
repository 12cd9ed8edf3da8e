/*
 * Binds GoodsDetailActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each required view under a root view and casts it into the matching field
 * on the target. For the clickable views it also attaches a listener that forwards to
 * target.onViewClicked, and it keeps each of those views in its own field so unbind can detach it.
 * unbind is meant to run once after construction: it nulls the target's view fields and removes
 * the listeners, and a second call throws.
 */
package pro.calratra.sxyh_market105.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.widget.MyViewPager;
import pro.calratra.sxyh_market105.widget.ObservableScrollView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; a null value here marks the binding as already
     * cleared.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these ten fields keeps one clicked view so unbind can remove its listener. Four of
     * them (ivBackBlack, ivShareBlack, tvTypeGuide, tvKefu) have no matching field on the activity
     * and are reachable only from here.
     */
    private View view7f08030f;
    private View view7f0802fe;
    private View view7f080180;
    private View view7f080187;
    private View view7f0802c1;
    private View view7f0802ce;
    private View view7f080150;
    private View view7f080177;
    private View view7f08038c;
    private View view7f08031a;

    /**
     * Uses the window's decor view as the search root, so every bound id must be present in the
     * activity's content by the time this runs; otherwise the required lookups throw.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing from source, or a view has the wrong class, the lookup throws. A layout
     * change that drops or retypes one of these views therefore fails here when binding, not later
     * on first use.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the lookup fails; it
        // names both the field and the handler tied to this id.
        view = Utils.findRequiredView(source, R.id.tvGoodsGuide, "field 'tvGoodsGuide' and method 'onViewClicked'");
        target.tvGoodsGuide = Utils.castView(view, R.id.tvGoodsGuide, "field 'tvGoodsGuide'", TextView.class);
        view7f08030f = view;
        // All listeners route into the single target.onViewClicked, which must tell the views
        // apart by id. The debouncing base class suppresses rapid repeat clicks, so a fast double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vGoods and vDetail are bound as plain View with no cast, so any view class is accepted
        // for these ids.
        target.vGoods = Utils.findRequiredView(source, R.id.vGoods, "field 'vGoods'");
        view = Utils.findRequiredView(source, R.id.tvDetailGuide, "field 'tvDetailGuide' and method 'onViewClicked'");
        target.tvDetailGuide = Utils.castView(view, R.id.tvDetailGuide, "field 'tvDetailGuide'", TextView.class);
        view7f0802fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vDetail = Utils.findRequiredView(source, R.id.vDetail, "field 'vDetail'");
        target.clWhiteTitle = Utils.findRequiredViewAsType(source, R.id.clWhiteTitle, "field 'clWhiteTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f080187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must use the custom MyViewPager and ObservableScrollView classes here; a
        // plain pager or scroll view fails the type check.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onViewClicked'");
        target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
        view7f0802c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tvDetail2, "field 'tvDetail2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        view7f0802ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views get a listener but are not stored on the activity, so the
        // activity can reach them only through the view argument of the click callback.
        view = Utils.findRequiredView(source, R.id.ivBackBlack, "method 'onViewClicked'");
        view7f080150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShareBlack, "method 'onViewClicked'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTypeGuide, "method 'onViewClicked'");
        view7f08038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKefu, "method 'onViewClicked'");
        view7f08031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // Copying into a local first lets this.target be cleared immediately, so any later unbind
        // hits this check and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that touches these fields will get null.
        target.tvGoodsGuide = null;
        target.vGoods = null;
        target.tvDetailGuide = null;
        target.vDetail = null;
        target.clWhiteTitle = null;
        target.ivBack = null;
        target.ivShare = null;
        target.viewPager = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvPrice = null;
        target.tvSaleCount = null;
        target.tvService = null;
        target.tvType = null;
        target.webView = null;
        target.scrollView = null;
        target.tvAddCar = null;
        target.llDetail = null;
        target.tvDetail2 = null;
        target.tvBuy = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // and the stored view is then released.
        view7f08030f.setOnClickListener(null);
        view7f08030f = null;
        view7f0802fe.setOnClickListener(null);
        view7f0802fe = null;
        view7f080180.setOnClickListener(null);
        view7f080180 = null;
        view7f080187.setOnClickListener(null);
        view7f080187 = null;
        view7f0802c1.setOnClickListener(null);
        view7f0802c1 = null;
        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
        view7f080150.setOnClickListener(null);
        view7f080150 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f08038c.setOnClickListener(null);
        view7f08038c = null;
        view7f08031a.setOnClickListener(null);
        view7f08031a = null;
    }
}
