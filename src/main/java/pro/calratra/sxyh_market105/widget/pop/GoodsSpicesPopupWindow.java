/*
 * Runs a full-screen bottom popup where the shopper picks one option in each spec group of a
 * product, sets a quantity and, when enabled, answers two yes/no toggles, then reports the choice
 * through OnSpicesSelectListener. Each show variant stores the group map and toggle flags, resets
 * the selection state, rebuilds the rows in setSpicesView and caps the scroll height once laid
 * out. Option clicks mark beans selected, getSelctSpec collects the picked ids, and judgeQuote
 * matches them against detailBean's quotes. Once every group is picked, setPriceAnd shows that
 * quote's price and stock and records the stock in selectRestory. The confirm buttons check this
 * shared state through judgeCount before calling the listener, and detailBean must come from the
 * three-argument constructor or show3 before options are clicked.
 */
package pro.calratra.sxyh_market105.widget.pop;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;
import java.util.Map;

import pro.calratra.sxyh_market105.R;
import pro.calratra.sxyh_market105.adapter.SpicesSelectAdapter;
import pro.calratra.sxyh_market105.ben.GoodsDetailBean;
import pro.calratra.sxyh_market105.ben.GoodsQuoteBean;
import pro.calratra.sxyh_market105.ben.GoodsSpecBean;
import pro.calratra.sxyh_market105.constants.HttpConstants;
import pro.calratra.sxyh_market105.inner.IOnItemClick;
import pro.calratra.sxyh_market105.util.AndroidWorkaround;
import pro.calratra.sxyh_market105.util.ColorUtil;
import pro.calratra.sxyh_market105.util.DisplayUtil;
import pro.calratra.sxyh_market105.util.ImagePipelineConfigUtils;

public class GoodsSpicesPopupWindow extends PopupWindow {

    private View contentView;

    @BindView(R.id.ivCover)
    SimpleDraweeView ivCover;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvStore)
    TextView tvStore;

    @BindView(R.id.tvChooseSpecs)
    TextView tvChooseSpecs;

    @BindView(R.id.tvCount)
    EditText tvCount;

    @BindView(R.id.llSpec)
    LinearLayout llSpec;

    @BindView(R.id.tvSure)
    TextView tvSure;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvCar)
    TextView tvCar;

    /**
     * Option groups keyed by the title shown above each row. The selected and selectable flags are
     * stored on the GoodsSpecBean objects themselves, so they persist in the caller's lists
     * between shows.
     */
    private Map<String, List<GoodsSpecBean>> map;
    /**
     * Quantity kept in step with tvCount by the text watcher. The buttons and setPriceAnd change
     * it by writing tvCount, which runs the watcher again.
     */
    private int goodsCount = 0;
    /**
     * 1 when the first button of the toggle row is selected and 0 for the second. No show method
     * resets it, so the last choice carries into the next opening.
     */
    private int isCut = 1;
    /**
     * Same encoding and lifetime as isCut, for the second toggle row.
     */
    private int isSalu = 1;
    private boolean showCut = false;
    private boolean showSalu = false;
    /**
     * Number of groups that currently have a selected option, recomputed by getSelctSpec and
     * compared with map.size() to decide how far the selection has got.
     */
    private int selecCount = 0;
    /**
     * Selected spec ids, each followed by a comma, e.g. "12,40,". judgeQuote reads it, and the
     * confirm handlers append the toggle spec ids to it before passing it on.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    /**
     * Contents of the selected options joined by commas with no trailing comma; shown in
     * tvChooseSpecs and passed to the listener as the name.
     */
    private StringBuilder spicesString = new StringBuilder();

    /**
     * Passed to the listener as isAddCar. show2 sets it true, the tvCar handler sets it true just
     * before its callback, and the other show variants clear it.
     */
    private boolean addCar = false;

    /**
     * -1 while no quote matches a complete selection, otherwise the matched quote's stock floored
     * at 0. It is reset by every show and every option click and set only in setPriceAnd, so the
     * add button and judgeCount can tell whether a full match exists.
     */
    private int selectRestory = -1;
    private boolean showFirst = true;

    private boolean isSetText = false;

    private GoodsDetailBean detailBean;
    private OnSpicesSelectListener listener;

    private AppCompatActivity mActivity;

    /**
     * Receives the confirmed quantity, the comma-separated spec ids, the joined option names and
     * whether the add-to-cart path was taken.
     */
    public interface OnSpicesSelectListener {
        void onSpicesSelect(int count, String id, String name, boolean isAddCar);
    }


    /**
     * Builds the popup without product data: detailBean stays null and the cover, price and stock
     * views keep their inflated content, so show3 is the variant that fills them in for this
     * constructor.
     */
    public GoodsSpicesPopupWindow(AppCompatActivity activity, OnSpicesSelectListener listener) {
        mActivity = activity;
        this.listener = listener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_goods_spec, null, false);
        ButterKnife.bind(this, contentView);

        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field sets goodsCount to 0, so confirm asks for a quantity.
                // Programmatic setText calls also pass through here.
                if (!TextUtils.isEmpty(tvCount.getText().toString())) {
                    // Parsing assumes the field holds a whole number that fits in an int.
                    goodsCount = Integer.valueOf(tvCount.getText().toString());
                } else {
                    goodsCount = 0;
                }
            }
        });

        // INPUT_METHOD_NEEDED together with ADJUST_PAN lets the soft keyboard open for the
        // quantity field and pans the window instead of resizing it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTouchable(true);
        // The popup must be focusable for the EditText to receive keyboard input; a focusable
        // PopupWindow also receives the back key.
        setFocusable(true);
        // Disabling clipping lets the full-screen window be positioned partly outside the screen
        // bounds.
        setClippingEnabled(false);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Fills the cover, price and stock header from detailBean at once, so show, show2 and show4
     * can be used directly after this constructor.
     */
    public GoodsSpicesPopupWindow(AppCompatActivity activity, GoodsDetailBean detailBean, OnSpicesSelectListener listener) {
        mActivity = activity;
        this.detailBean = detailBean;
        this.listener = listener;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_goods_spec, null, false);
        ButterKnife.bind(this, contentView);


        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getImage(), 512, 512);
        // The price string must keep the shape symbol + number + "/件", because getPriceText styles
        // it by fixed offsets from both ends.
        tvPrice.setText(getPriceText("₱" + detailBean.getPrice() + "/件"));
        tvStore.setText("库存" + detailBean.getTotalStock() + "件");

        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(tvCount.getText().toString())) {
                    goodsCount = Integer.valueOf(tvCount.getText().toString());
                } else {
                    goodsCount = 0;
                }
            }
        });

        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);
        setAnimationStyle(R.style.pop_bottom_anim);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


    }

    /**
     * Opens in buy-now mode: the cart button is hidden and tvSure confirms with addCar false. The
     * id strings and selectRestory are cleared, but the beans' select flags, goodsCount and the
     * toggle values carry over from any earlier opening.
     */
    public void show(Map<String, List<GoodsSpecBean>> map, boolean showCut, boolean showSalu) {
        this.map = map;
        this.showCut = showCut;
        this.showSalu = showSalu;
        tvCar.setVisibility(View.GONE);
        addCar = false;
        tvSure.setText("立即购买");

        selectRestory = -1;
        stringBuilder.setLength(0);
        setSpicesView();

        // Posted so it runs after layout, when llSpec has a measured height; the scroll area is
        // capped at four 63dp rows. For example, if 63dp converts to 189px the cap is 756px, so a
        // 500px spec list keeps 500px while a 1000px list scrolls within 756px.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                Log.e("wt88", scrollView.getHeight() + "");

                layoutParams.height = Math.min(llSpec.getHeight(), DisplayUtil.dip2px(mActivity, 63) * 4);
                scrollView.setLayoutParams(layoutParams);
            }
        });

        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarSize(mActivity).y+"");
        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar2(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarHeight(mActivity)+"");
        // Anchored to the decor view at the bottom and lifted by the navigation bar height when
        // AndroidWorkaround reports the bar as showing, so the sheet's lower edge sits above the
        // bar.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,0,AndroidWorkaround.checkNavigationBarShow(mActivity, mActivity.getWindow())?AndroidWorkaround.getNavigationBarHeight(mActivity):0);
    }

    /**
     * Same as show but tvCar is visible, so both buttons are offered: tvSure confirms as a
     * purchase with addCar false, while tvCar sets addCar true before its callback.
     */
    public void show4(Map<String, List<GoodsSpecBean>> map, boolean showCut, boolean showSalu) {
        this.map = map;
        this.showCut = showCut;
        this.showSalu = showSalu;
        tvCar.setVisibility(View.VISIBLE);
        addCar = false;
        tvSure.setText("立即购买");
        selectRestory = -1;
        stringBuilder.setLength(0);
        setSpicesView();

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                Log.e("wt88", scrollView.getHeight() + "");

                layoutParams.height = Math.min(llSpec.getHeight(), DisplayUtil.dip2px(mActivity, 63) * 4);
                scrollView.setLayoutParams(layoutParams);
            }
        });

        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarSize(mActivity).y+"");
        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar2(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarHeight(mActivity)+"");
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,0,AndroidWorkaround.checkNavigationBarShow(mActivity, mActivity.getWindow())?AndroidWorkaround.getNavigationBarHeight(mActivity):0);
    }


    /**
     * Add-to-cart mode: only tvSure is offered, labelled for the cart, and addCar is true, so its
     * callback reports isAddCar true.
     */
    public void show2(Map<String, List<GoodsSpecBean>> map, boolean showCut, boolean showSalu) {
        this.map = map;
        this.showCut = showCut;
        this.showSalu = showSalu;
        tvCar.setVisibility(View.GONE);
        addCar = true;
        tvSure.setText("加入购物车");
        selectRestory = -1;
        stringBuilder.setLength(0);
        setSpicesView();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                Log.e("wt88", scrollView.getHeight() + "");

                layoutParams.height = Math.min(llSpec.getHeight(), DisplayUtil.dip2px(mActivity, 63) * 4);
                scrollView.setLayoutParams(layoutParams);
            }
        });
        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarSize(mActivity).y+"");
        Log.e("wt",AndroidWorkaround.checkDeviceHasNavigationBar2(mActivity)+"");
        Log.e("wt",AndroidWorkaround.getNavigationBarHeight(mActivity)+"");

        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,0,AndroidWorkaround.checkNavigationBarShow(mActivity, mActivity.getWindow())?AndroidWorkaround.getNavigationBarHeight(mActivity):0);
    }

    /**
     * Re-opens with a preset quantity and a possibly different product, refreshing the cover,
     * price and stock header from the given detailBean, with tvSure labelled as a plain confirm.
     * Because selectRestory is reset to -1, confirm is refused until an option click completes a
     * quote match again.
     */
    public void show3(Map<String, List<GoodsSpecBean>> map, GoodsDetailBean detailBean, int count, boolean showCut, boolean showSalu) {
        this.map = map;
        this.showCut = showCut;
        this.showSalu = showSalu;
        this.detailBean = detailBean;
        this.goodsCount = count;

        selectRestory = -1;
        stringBuilder.setLength(0);

        tvCar.setVisibility(View.GONE);
        addCar = false;
        tvSure.setText("确定");
        // Writing the count runs the watcher, which parses it back into goodsCount with the same
        // value.
        tvCount.setText(count + "");
        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getImage(), 512, 512);
        tvPrice.setText(getPriceText("₱" + detailBean.getPrice() + "/件"));
        tvStore.setText("库存" + detailBean.getTotalStock() + "件");
        setSpicesView();

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                Log.e("wt88", scrollView.getHeight() + "");

                layoutParams.height = Math.min(llSpec.getHeight(), DisplayUtil.dip2px(mActivity, 63) * 4);
                scrollView.setLayoutParams(layoutParams);
            }
        });

        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM,0,AndroidWorkaround.checkNavigationBarShow(mActivity, mActivity.getWindow())?AndroidWorkaround.getNavigationBarHeight(mActivity):0);
    }

    /**
     * Styles a string of the form symbol + number + two-character unit: the number, from index 1
     * up to length-2, is enlarged 1.71x and bold, and the last two characters take color_9. For
     * "₱12.5/件" (length 7) the number span is [1,5) = "12.5" and the colour span is [5,7). The
     * input needs at least three characters, or setSpan is given an end before its start.
     */
    public SpannableStringBuilder getPriceText(String price) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.71f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtil.getInstance().getColor(R.color.color_9));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(relativeSizeSpan, 1, spannableStringBuilder.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan, 1, price.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }


    /**
     * Clears llSpec and rebuilds every row from current state, discarding the previous adapters
     * and click listeners; callers rely on this to show changed flags. The optional toggle rows
     * come first, then one flexbox list per map entry in map iteration order.
     */
    private void setSpicesView() {
        llSpec.removeAllViews();
        if (showCut) {
            // The isCut row keeps the title from item_cut; only the isSalu row sets its own. The
            // two buttons of each row are mutually exclusive and write 1 or 0 into their field.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cut, null, false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvSure = view.findViewById(R.id.tvSure);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            tvSure.setSelected(isCut == 1);
            tvCancel.setSelected(isCut == 0);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSure.setSelected(true);
                    isCut = 1;
                    tvCancel.setSelected(false);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvCancel.setSelected(true);
                    isCut = 0;
                    tvSure.setSelected(false);
                }
            });
            llSpec.addView(view);
        }
        if (showSalu) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cut, null, false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvSure = view.findViewById(R.id.tvSure);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            tvSure.setSelected(isSalu == 1);
            tvCancel.setSelected(isSalu == 0);
            tvTitle.setText("是否宰杀");

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSure.setSelected(true);
                    isSalu = 1;
                    tvCancel.setSelected(false);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvCancel.setSelected(true);
                    isSalu = 0;
                    tvSure.setSelected(false);
                }
            });
            llSpec.addView(view);
        }

        for (String key : map.keySet()) {
            List<GoodsSpecBean> data = map.get(key);
            // With a single group, each option's canSelect is recomputed from the quotes matching
            // the current selection. The first matching quote containing the option decides it: by
            // stock when getStockingTime() is 30, otherwise selectable. An option found in no
            // matching quote is disabled, and with nothing selected the flags are left as they
            // were, since judgeQuote is then false for every quote.
            if (map.size() == 1) {
                if (data != null) {
                    for (GoodsSpecBean bean : data) {
                        for (GoodsQuoteBean quoteBean : detailBean.getQuotes()) {
                            if (judgeQuote(quoteBean)) {
                                if (quoteBean.getSpecIds().contains(bean.getId())) {
                                    if (detailBean.getStockingTime() == 30) {
                                        bean.setCanSelect(quoteBean.getRepertory() > 0);
                                    } else {
                                        bean.setCanSelect(true);
                                    }
                                    break;
                                } else {
                                    Log.e("wt99", bean.getContent()+"---"+bean.getId()+"---"+quoteBean.getSpecIds() );
                                    bean.setCanSelect(false);
                                }
                            }
                        }

                    }
                }
            }
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_spices_select, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            TextView title = view.findViewById(R.id.tvTitle);
            title.setText(key);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);

            // tag 1 selects the clicked option and tag 0 deselects it. Every option in the group
            // is cleared first, so a group never holds more than one selection, and selectRestory
            // is reset because any earlier full match no longer applies.
            SpicesSelectAdapter adapter = new SpicesSelectAdapter(mActivity, data, new IOnItemClick<GoodsSpecBean>() {
                @Override
                public void onItemClick(int position, int tag, GoodsSpecBean spec) {
                    for (GoodsSpecBean bean : data) {
                        bean.setSelect(false);
                    }
                    selectRestory = -1;
                    data.get(position).setSelect(tag == 1);
                    // Recomputes selecCount and the id strings before the branches below read
                    // them.
                    getSelctSpec();

                    // A deselection re-enables options via setAllCanSelect, which also rebuilds
                    // every row.
                    if (tag == 0) {
                        setAllCanSelect();
                    }
                    Log.e("wt", selecCount + "---" + map.size());
                    // Three cases by progress. With two or more groups still open, this list is
                    // refreshed and the product's default header shown. With exactly one open,
                    // judgeSpecType narrows that group, skipped when a one-group map has nothing
                    // picked, and the header resets. With all picked, the matched quote is shown;
                    // e.g. three groups with two picked give selecCount 2 = map.size()-1, so the
                    // third group is narrowed.
                    if (selecCount < map.size() - 1) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                        tvStore.setText("库存" + detailBean.getTotalStock() + "件");
                        tvChooseSpecs.setText("请选择参数");
                        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getImage(), 512, 512);
                        tvPrice.setText(getPriceText("₱" + detailBean.getPrice() + "/件"));
                    } else if (selecCount == map.size() - 1 ){
                        if (selecCount != 0) {
                            judgeSpecType();
                        }
                        tvStore.setText("库存" + detailBean.getTotalStock() + "件");
                        tvChooseSpecs.setText("请选择参数");
                        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getImage(), 512, 512);
                        tvPrice.setText(getPriceText("₱" + detailBean.getPrice() + "/件"));
                    } else {
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // Fills price, stock and selectRestory from the quote matching all picked
                        // ids.
                        setPriceAnd();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            llSpec.addView(view);
        }
    }

    /**
     * Uses the first quote whose spec ids contain every selected id; if none matches, nothing
     * changes and selectRestory stays -1. The cover takes the first entry of a comma-separated
     * image list and falls back to the product image when the quote has none.
     */
    private void setPriceAnd() {
        for (GoodsQuoteBean quoteBean : detailBean.getQuotes()) {
            if (judgeQuote(quoteBean)) {
                tvPrice.setText(getPriceText("₱" + quoteBean.getPrice() + "/件"));
                // Negative stock is treated as 0 for both the stored limit and the label.
                selectRestory = Math.max(quoteBean.getRepertory(), 0);
                tvStore.setText("库存" + Math.max(quoteBean.getRepertory(), 0) + "件");

                if (!TextUtils.isEmpty(quoteBean.getImage())) {
                    if (quoteBean.getImage().contains(",")) {
                        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + quoteBean.getImage().split(",")[0], 512, 512);
                    } else {
                        ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + quoteBean.getImage(), 512, 512);
                    }
                } else {
                    ImagePipelineConfigUtils.setImgForWh(ivCover, HttpConstants.BASE_IMAGE + detailBean.getImage(), 512, 512);
                }

                // Lowers the quantity to the quote's stock, e.g. 5 with stock 3 becomes 3; zero
                // stock sets it to 0 whatever getStockingTime() returns.
                if (goodsCount >= Math.max(quoteBean.getRepertory(), 0)) {
                    goodsCount = Math.max(quoteBean.getRepertory(), 0);
                    tvCount.setText(goodsCount + "");
                }
                tvChooseSpecs.setText(spicesString.toString());
                break;
            }
        }
    }

    /**
     * True only when every id in stringBuilder is found by the quote's getSpecIds().contains, so a
     * quote may hold more ids than are selected. split drops the trailing empty piece, e.g.
     * "12,40," gives ["12","40"]. An empty selection matches no quote.
     */
    public boolean judgeQuote(GoodsQuoteBean quoteBean) {
        Log.e("wt99", stringBuilder.toString()+"---");
        if (stringBuilder.length() == 0) {
            return false;
        }
        String[] strings = stringBuilder.toString().split(",");
        for (int i = 0; i < strings.length; i++) {
            if (quoteBean.getSpecIds().contains(strings[i])) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Called after a deselection. With one group the options are recomputed against the quotes as
     * in setSpicesView; with several groups every option in every group is re-enabled, and a
     * following judgeSpecType call narrows again when only one group is left open. Ends by
     * rebuilding the rows.
     */
    private void setAllCanSelect() {
        for (String key : map.keySet()) {
            List<GoodsSpecBean> data = map.get(key);
            if (map.size() == 1) {
                if (data != null) {
                    for (GoodsSpecBean bean : data) {
                        for (GoodsQuoteBean quoteBean : detailBean.getQuotes()) {
                            if (judgeQuote(quoteBean)) {
                                Log.e("wt888", quoteBean.getSpecIds() + "---" + bean.getId());
                                if (quoteBean.getSpecIds().contains(bean.getId())) {
                                    if (detailBean.getStockingTime() == 30) {
                                        bean.setCanSelect(quoteBean.getRepertory() > 0);
                                    } else {
                                        bean.setCanSelect(true);
                                    }
                                    break;
                                } else {
                                    bean.setCanSelect(false);
                                }
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCanSelect(true);
                }
            }

        }
        setSpicesView();
    }

    /**
     * Narrows the one unpicked group: an option stays selectable only if a quote matching all
     * picked ids contains it, and when getStockingTime() is 30 that quote must also have stock
     * above 0. The rows are rebuilt even when the narrowing is skipped.
     */
    private void judgeSpecType() {
       if (selecCount == map.size() - 1) {
           List<GoodsSpecBean> dataList = map.get(getLeftKey());
           if (dataList != null) {
               for (GoodsSpecBean bean : dataList) {
                   for (GoodsQuoteBean quoteBean : detailBean.getQuotes()) {
                       if (judgeQuote(quoteBean)) {
                           if (quoteBean.getSpecIds().contains(bean.getId())) {
                               if (detailBean.getStockingTime() == 30) {
                                   bean.setCanSelect(quoteBean.getRepertory() > 0);
                               } else {
                                   bean.setCanSelect(true);
                               }
                               break;
                           } else {
                               bean.setCanSelect(false);
                           }
                       }
                   }

               }
           }
       }
       setSpicesView();
    }


    /**
     * Returns the first key, in map iteration order, whose options are all unselected. The inner
     * loop stops at the first selected option and returns only on reaching the last index still
     * unselected, so groups with empty lists are passed over, and an empty string comes back when
     * every group has a pick.
     */
    private String getLeftKey() {
        for (String key : map.keySet()) {
            List<GoodsSpecBean> data = map.get(key);
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).isSelect()) {
                        if (!data.get(i).isSelect() && i == data.size() -1) {

                            Log.e("wt",key);
                            return key;
                        } else {
                            continue;
                        }
                    }
                    break;
                }
            }
        return "";
    }



    /**
     * For each group, takes its first selected option and counts it. For example, a Color group
     * with Red (id 12) picked and a Size group with L (id 40) picked give selecCount 2,
     * stringBuilder "12,40," and spicesString "Red,L"; the order follows the map's key iteration.
     */
    private void getSelctSpec() {
        selecCount = 0;
        stringBuilder.setLength(0);
        spicesString.setLength(0);
        for (String key : map.keySet()) {
            List<GoodsSpecBean> data = map.get(key);
            for (GoodsSpecBean bean : data) {
                if (bean.isSelect()) {
                    selecCount++;
                    stringBuilder.append(bean.getId()).append(",");
                    if (spicesString.length() > 0) {
                        spicesString.append(",");
                    }
                    spicesString.append(bean.getContent());
                    break;
                }
            }
        }
        Log.e("count", stringBuilder.toString()+"");
        Log.e("count", selecCount+"");
    }

    /**
     * Click handlers bound by ButterKnife for close, the quantity buttons and the two confirm
     * buttons.
     */
    @OnClick({R.id.ivClose, R.id.tvAdd, R.id.tvSure, R.id.tvDecrease, R.id.tvCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            // Decrease floors at 0 and moves the cursor to the end of the rewritten text.
            case R.id.tvDecrease:
                goodsCount--;
                goodsCount = Math.max(0, goodsCount);
                tvCount.setText(goodsCount + "");
                tvCount.setSelection(tvCount.getText().toString().length());
                break;
            // Add needs a completed quote match first. At zero stock it is refused only when
            // getStockingTime() is 30; otherwise there is no upper bound here, and judgeCount
            // checks the count against stock at confirm.
            case R.id.tvAdd:
                if (selectRestory == -1) {
                    Toast.makeText(mActivity, "请先选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectRestory <= 0) {
                    if (detailBean.getStockingTime() == 30) {
                        Toast.makeText(mActivity, "已售罄", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        goodsCount++;
                        tvCount.setText(goodsCount + "");
                        tvCount.setSelection(tvCount.getText().toString().length());

                    }
                } else {
                    goodsCount++;
                    tvCount.setText(goodsCount + "");
                    tvCount.setSelection(tvCount.getText().toString().length());
                }
                break;
            // Checks run in order: quantity, a pick in every group, the toggles, then judgeCount.
            // The first failure shows a toast and returns with the popup still open.
            case R.id.tvCar:
                if (goodsCount == 0) {
                    Toast.makeText(mActivity, "请选择购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (selecCount < map.size()) {
                    Toast.makeText(mActivity, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (showCut && isCut == -1) {
                    Toast.makeText(mActivity, "请选择是否切块", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (showSalu && isSalu == -1) {
                    Toast.makeText(mActivity, "请选择是否宰杀", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (judgeCount()) {
                    return;
                }

                // getSelctSpec rebuilds stringBuilder with its trailing comma, so a toggle id
                // appends straight after it. "12,40," plus id 7 from the first toggle gives
                // "12,40,7", and id 9 from the second then gives "12,40,7,9"; with neither toggle
                // on, the trailing comma stays.
                getSelctSpec();
                // This path dismisses before building the ids and then calls the listener with
                // addCar true.
                dismiss();
                if (isCut == 1 && showCut) {
                    for (GoodsSpecBean bean : detailBean.getSpecs()) {
                        if ("切块".equals(bean.getDescs())) {
                            stringBuilder.append(bean.getId());
                        }
                    }
                }

                if (isSalu == 1 && showSalu) {
                    for (GoodsSpecBean bean : detailBean.getSpecs()) {
                        if ("宰杀".equals(bean.getDescs())) {
                            if (isCut == 1 && showCut) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(bean.getId());
                        }
                    }
                }
                Log.e("wt123", stringBuilder.toString());
                addCar = true;
                listener.onSpicesSelect(goodsCount, stringBuilder.toString(), spicesString.toString(), addCar);
                break;
            // Same checks and id building as tvCar, but the listener receives addCar as set by the
            // show variant, and the popup is dismissed only after the ids are built.
            case R.id.tvSure:
                if (goodsCount == 0) {
                    Toast.makeText(mActivity, "请选择购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (selecCount < map.size()) {
                    Toast.makeText(mActivity, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (showCut && isCut == -1) {
                    Toast.makeText(mActivity, "请选择是否切块", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (showSalu && isSalu == -1) {
                    Toast.makeText(mActivity, "请选择是否宰杀", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (judgeCount()) {
                    return;
                }

                getSelctSpec();
                if (isCut == 1 && showCut) {
                    for (GoodsSpecBean bean : detailBean.getSpecs()) {
                        if ("切块".equals(bean.getDescs())) {
                            stringBuilder.append(bean.getId());
                        }
                    }
                }

                if (isSalu == 1 && showSalu) {
                    for (GoodsSpecBean bean : detailBean.getSpecs()) {
                        if ("宰杀".equals(bean.getDescs())) {
                            if (isCut == 1 && showCut) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(bean.getId());
                        }
                    }
                }
                Log.e("wt123", stringBuilder.toString());
                dismiss();
                listener.onSpicesSelect(goodsCount, stringBuilder.toString(), spicesString.toString(), addCar);
                break;
        }
    }

    /**
     * Returns true when confirm must stop. No matched quote always blocks; zero stock and a count
     * above stock block only when getStockingTime() is 30, so for any other value the order goes
     * through whatever the stock. For example, a count of 4 against stock 3 is refused only in
     * that case.
     */
    private boolean judgeCount() {
        if (selectRestory == -1) {
            Toast.makeText(mActivity, "请选择规格", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (selectRestory <= 0) {
            if (detailBean.getStockingTime() == 30) {
                Toast.makeText(mActivity, "已售罄", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (goodsCount > selectRestory) {
                if (detailBean.getStockingTime() == 30) {
                    Toast.makeText(mActivity, "超过库存", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

}
