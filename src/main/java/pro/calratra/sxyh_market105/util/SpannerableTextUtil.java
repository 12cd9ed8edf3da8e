/*
 * Each getter wraps the given text in a new SpannableString and attaches spans over index ranges.
 * The combined getters start from a single-style getter and add a RelativeSizeSpan over the same
 * range, so both styles cover the same characters. Indexes must lie within the text, since setSpan
 * throws IndexOutOfBoundsException for a range outside it. Callers share one instance that holds
 * no state.
 */
package pro.calratra.sxyh_market105.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;

import pro.calratra.sxyh_market105.R;

/**
 * Builds styled text for TextView.setText. Spans cover [start, end); the forms without an end run
 * to the end of the text. Colours are colour resource ids.
 */
public class SpannerableTextUtil {

    private static final SpannerableTextUtil instance = new SpannerableTextUtil();

    public static SpannerableTextUtil getInstance() {
        return instance;
    }

    /**
     * Delegates with end = text.length(), so for "abc" and start 1 the size change covers "bc"; a
     * proportion of 0.7 draws those characters at 70% of the view's text size.
     */
    public SpannableString getSizeSpan(float proportion, String text, int start) {
        return getSizeSpan(proportion, text, start, text.length());
    }

    public SpannableString getSizeSpan(float proportion, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableString getColorSpan(@ColorRes int color, String text, int start) {
        return getColorSpan(color, text, start, text.length());
    }

    public SpannableString getColorSpan(@ColorRes int color, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // The @ColorRes id is resolved to a colour value through ColorUtil before the span is
        // built.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtil.getInstance().getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bold from start to the end, e.g. the value after a label.
     */
    public SpannableString getStyleSpan(String text, int start) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableString getStyleSizeSpan(float proportion, String text, int start) {
        // Bold and size both run from start to text.length(), layered on the one SpannableString
        // that getStyleSpan returned.
        SpannableString spannableString = getStyleSpan(text, start);
        spannableString.setSpan(new RelativeSizeSpan(proportion), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableString getColorSizeSpan(@ColorRes int color, float proportion, String text, int start) {
        SpannableString spannableString = getColorSpan(color, text, start);
        spannableString.setSpan(new RelativeSizeSpan(proportion), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A goods price such as "₱12/500g": the price is bold, the trailing unit part (suffix, here
     * "/500g") smaller and grey.
     */
    public SpannableString getGoodsPriceSpan(String text, String suffix) {
        // The suffix must end the text, since its start is counted back from the end. For
        // "₱12/500g" and "/500g", 8 − 5 gives 3, so "/500g" at [3, 8) gets colour_9 at 0.7 size
        // and "₱12" at [0, 3) is bold. A suffix longer than the text gives a negative start and
        // setSpan throws.
        int suffixStart = text.length() - suffix.length();
        SpannableString spannableString = getColorSizeSpan(R.color.color_9, 0.7f, text, suffixStart);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, suffixStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
