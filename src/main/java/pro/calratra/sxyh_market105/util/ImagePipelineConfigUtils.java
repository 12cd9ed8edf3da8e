package pro.calratra.sxyh_market105.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco set-up and image loading into SimpleDraweeViews, decoded at a reduced size.
 */
public class ImagePipelineConfigUtils {

    /**
     * Pipeline config that needs no native code (Java memory chunks and transcoder). Pass it to
     * Fresco.initialize(context, config, null, false).
     */
    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
    }

    /**
     * Loads url resized to width x height. An empty url clears the view to its placeholder.
     */
    public static void setImgForWh(SimpleDraweeView view, String url, int width, int height) {
        setImg(view, TextUtils.isEmpty(url) ? null : Uri.parse(url), width, height);
    }

    public static void setImg(SimpleDraweeView view, Uri uri, int width, int height) {
        if (uri == null) {
            view.setImageURI((Uri) null);
            return;
        }
        view.setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build());
    }
}
