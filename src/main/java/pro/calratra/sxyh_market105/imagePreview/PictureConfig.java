package pro.calratra.sxyh_market105.imagePreview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What ImagePreviewActivity shows: the image URLs, the first one to show, whether to show an
 * "n/m" index and a save button, the folder saved images go to and the placeholder while an
 * image loads. Built with PictureConfig.Builder and handed over in the Intent.
 */
public class PictureConfig implements Serializable {

    static final String EXTRA_CONFIG = "config";

    ArrayList<String> listData;
    int position;
    String downloadPath;
    boolean isShowNumber;
    /**
     * Kept as given; every entry of listData is loaded by its own URI scheme either way.
     */
    boolean isFromFile;
    boolean needDownload;
    int placeHolder;

    public void gotoActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    public static class Builder {

        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder setIsFromFile(boolean isFromFile) {
            config.isFromFile = isFromFile;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlaceHolder(@DrawableRes int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
