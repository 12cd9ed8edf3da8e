/*
 * Reads its options from the starting Intent's extras and from the static engine. MediaStore is
 * queried once in onCreate, before the adapter is set. The capture Uri is kept across recreation
 * through the saved state, since the camera result can arrive after the activity was rebuilt.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Matisse's picker screen (the library is not served here), built in code: a grid of
 * the device's images from MediaStore (thumbnails through the caller's ImageEngine), a button that
 * asks another app for an image (ACTION_GET_CONTENT), and, when capture is on, one that takes a
 * photo into a FileProvider file. Tapping one image returns it: the result Intent holds an
 * ArrayList of one Uri under Matisse.EXTRA_RESULT_SELECTION.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_THEME = "extra_theme";
    public static final String EXTRA_CAPTURE = "extra_capture";
    public static final String EXTRA_CAPTURE_AUTHORITY = "extra_capture_authority";
    private static final int REQUEST_GET_CONTENT = 1;
    private static final int REQUEST_CAPTURE = 2;

    /**
     * Set by SelectionCreator.imageEngine (an engine can't travel in an Intent).
     */
    public static ImageEngine sImageEngine;

    private final List<Uri> mImages = new ArrayList<>();
    private Uri mCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable("captureUri");
        }
        setTitle("选择图片");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button other = new Button(this);
        other.setText("从其他应用选择");
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromOtherApp();
            }
        });
        bar.addView(other);
        final String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (getIntent().getBooleanExtra(EXTRA_CAPTURE, false) && !TextUtils.isEmpty(authority)) {
            Button capture = new Button(this);
            capture.setText("拍照");
            capture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    capture(authority);
                }
            });
            bar.addView(capture);
        }
        root.addView(bar);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadImages();
        grid.setAdapter(new ThumbnailAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns the image at once, unlike Matisse, where images are checked in the
                // grid and confirmed with an apply button.
                finishWith(mImages.get(position));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", mCaptureUri);
    }

    private void loadImages() {
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        String selection = null;
        String[] args = null;
        if (types != null && !types.isEmpty()) {
            selection = MediaStore.Images.Media.MIME_TYPE + " IN ("
                    + TextUtils.join(",", Collections.nCopies(types.size(), "?")) + ")";
            args = types.toArray(new String[0]);
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                mImages.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } finally {
            cursor.close();
        }
    }

    private void pickFromOtherApp() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GET_CONTENT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void capture(String authority) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        mCaptureUri = FileProvider.getUriForFile(this, authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GET_CONTENT && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else if (requestCode == REQUEST_CAPTURE && mCaptureUri != null) {
            finishWith(mCaptureUri);
        }
    }

    private void finishWith(Uri uri) {
        ArrayList<Uri> selected = new ArrayList<>();
        selected.add(uri);
        // Only the Uri list is returned; Matisse also returns file paths, which this stub never
        // puts in the result.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected));
        finish();
    }

    private class ThumbnailAdapter extends BaseAdapter {

        private final int mSize = getResources().getDisplayMetrics().widthPixels / 3;
        private final Drawable mPlaceholder = new ColorDrawable(Color.LTGRAY);

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(MatisseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
            }
            if (sImageEngine != null) {
                sImageEngine.loadThumbnail(MatisseActivity.this, mSize, mPlaceholder, imageView, mImages.get(position));
            } else {
                imageView.setImageDrawable(mPlaceholder);
            }
            return imageView;
        }
    }
}
