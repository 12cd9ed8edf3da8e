/*
 * Builds its whole screen in code. A black FrameLayout holds a ViewPager of images, a "n/m"
 * counter at the top and, when the config asks for it, a save button at the bottom end. The
 * PictureConfig read from the Intent drives everything: the page count, the first page, the
 * placeholder and the save folder. Page changes update the counter through showNumber. Saving
 * downloads the current page's URL on a worker thread, writes it to a file, asks the media scanner
 * to index it and reports the result in a Toast on the main thread.
 */
package pro.calratra.sxyh_market105.imagePreview;

import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import pro.calratra.sxyh_market105.util.DisplayUtil;

/**
 * Full-screen, swipeable preview of the images in a PictureConfig, opened by
 * PictureConfig.gotoActivity. Tapping an image closes it; "保存" saves the current image into the
 * config's downloadPath folder on external storage.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private PictureConfig config;
    private ViewPager viewPager;
    private TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is a precondition, because every later step reads config.
        config = (PictureConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        // 20dp converted to pixels. It is reused for the counter's top margin, the save button's
        // margins and, halved, the button's vertical padding.
        int margin = DisplayUtil.dip2px(this, 20);

        // Children of a FrameLayout that are added later draw on top, so the counter and the
        // button sit above the pager.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PreviewAdapter());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvNumber = new TextView(this);
        tvNumber.setTextColor(Color.WHITE);
        tvNumber.setTextSize(16);
        // GONE hides the counter and frees its space, but showNumber still updates its text.
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        numberParams.topMargin = margin;
        root.addView(tvNumber, numberParams);

        if (config.needDownload) {
            TextView tvSave = new TextView(this);
            tvSave.setText("保存");
            tvSave.setTextColor(Color.WHITE);
            tvSave.setTextSize(16);
            tvSave.setPadding(margin, margin / 2, margin, margin / 2);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the page showing at click time, not the one the screen opened on.
                    saveImage(config.listData.get(viewPager.getCurrentItem()));
                }
            });
            FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            saveParams.setMargins(margin, margin, margin, margin);
            root.addView(tvSave, saveParams);
        }

        // Registered before setCurrentItem, so the jump below also updates the counter when it
        // changes the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        viewPager.setCurrentItem(config.position);
        // Needed because setCurrentItem reports no page change when the position is already 0,
        // which would leave the counter blank. With position 0 of 3 images, the counter reads
        // "1/3".
        showNumber(config.position);
        setContentView(root);
    }

    private void showNumber(int position) {
        // 1-based index: position 2 of 5 images reads "3/5".
        tvNumber.setText((position + 1) + "/" + config.listData.size());
    }

    /**
     * Downloads url on a worker thread into <external storage>/<downloadPath>/ and tells the media
     * scanner, so the picture shows up in the gallery.
     */
    private void saveImage(final String url) {
        // Resolved under the external storage root. A timestamp file name means saving the same
        // image twice creates two files.
        final File dir = new File(Environment.getExternalStorageDirectory(), config.downloadPath);
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Network and file I/O run off the main thread, where Android refuses network calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                // The result of mkdirs is ignored. If the folder is missing, FileOutputStream
                // throws an IOException and the catch reports failure.
                dir.mkdirs();
                // try-with-resources closes both streams, out and then in, whether the copy
                // succeeds or fails.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // read returns -1 at the end of the stream. Writing only len bytes matters
                    // because the last chunk is usually shorter than 8192.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    saved = true;
                } catch (IOException e) {
                    // Removes a partly written file so a failed download leaves nothing in the
                    // folder; it does no harm if the file was never created.
                    file.delete();
                }
                // Copied into a final local so the UI Runnable can capture it.
                final boolean succ = saved;
                if (succ) {
                    // Only a file that was fully written gets indexed, so it shows up in the
                    // gallery.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                }
                // A Toast must be shown on the main thread, and runOnUiThread posts it there. The
                // success message includes the folder path.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), succ ? "图片已保存至" + dir.getAbsolutePath() : "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Creates one SimpleDraweeView per page when the ViewPager asks and removes it when the page
     * leaves the cached range.
     */
    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.listData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FIT_CENTER scales the whole image to fit the page and keeps its aspect ratio.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // 0 is the int field's default when the builder never set a placeholder, so no
            // placeholder is shown.
            if (config.placeHolder != 0) {
                builder.setPlaceholderImage(config.placeHolder, ScalingUtils.ScaleType.CENTER_INSIDE);
            }
            SimpleDraweeView imageView = new SimpleDraweeView(ImagePreviewActivity.this, builder.build());
            // The string is parsed as a Uri, and Fresco chooses how to load it by its scheme, for
            // example http or file.
            imageView.setImageURI(config.listData.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any image closes the preview.
                    finish();
                }
            });
            // The view must be added to the container before it is returned, because the ViewPager
            // lays out the pages it holds.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
