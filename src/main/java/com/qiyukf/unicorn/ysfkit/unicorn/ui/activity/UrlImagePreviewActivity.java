/*
 * Shows a full-screen, swipeable preview of images whose URLs arrive in intent extras, opening on
 * a given index. onCreate checks the list and the index, then ImagePagerAdapter inflates one page
 * per URL and passes it to displayImage. displayImage shows a bitmap or the loading placeholder at
 * once, then starts an asynchronous load that replaces it. A long press runs showAction, which
 * offers a save option and, once permission is granted, hands the bitmap to savePicture to write a
 * JPEG. The two placeholder bitmaps are created on first use, shared by all pages and compared by
 * reference to tell them apart from real images; onDestroy recycles them.
 */
package com.qiyukf.unicorn.ysfkit.unicorn.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.a_2;
import com.qiyukf.unicorn.ysfkit.uikit.common.a.a;
import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.ImageGestureListener;
import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.MultiTouchZoomableImageView;
import com.qiyukf.unicorn.ysfkit.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.ysfkit.unicorn.n.d.b;
import com.qiyukf.unicorn.ysfkit.unicorn.n.d.d;
import com.qiyukf.unicorn.ysfkit.unicorn.n.f_2;
import com.qiyukf.unicorn.ysfkit.unicorn.n.i;
import com.qiyukf.unicorn.ysfkit.unicorn.n.l;
import com.qiyukf.unicorn.ysfkit.unicorn.n.o;
import com.qiyukf.unicorn.ysfkit.unicorn.widget.dialog.UnicornDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络图片预览
 */
public class UrlImagePreviewActivity extends a {

    public static final String EXTRA_URL_LIST = "url_list";
    public static final String EXTRA_POSITION = "position";

    /**
     * Read once in onCreate and used as the adapter's data, so the page count and each page's URL
     * come from it; it must not change while the pager is attached.
     */
    private List<String> imageUrlList;         // 加载的图片地址列表
    private ViewPager viewPager;
    /**
     * Created on first use and then reused, because displayImage and showAction detect
     * placeholders by reference, which needs the same instances for the activity's whole life.
     */
    private Bitmap defaultBitmap;
    private Bitmap errorBitmap;

    /**
     * The list travels as an ArrayList extra, which onCreate reads back with
     * getStringArrayListExtra.
     */
    public static void start(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, UrlImagePreviewActivity.class);
        intent.putExtra(EXTRA_URL_LIST, imageList);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ysf_activity_url_image_preview_activity);

        viewPager = (ViewPager) findViewById(R.id.ysf_image_preview_view_pager);

        imageUrlList = getIntent().getStringArrayListExtra(EXTRA_URL_LIST);
        // A missing position extra means the first image.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        // A null or empty list, or an index at or past the end, closes the activity instead of
        // showing an empty pager. For example, with 3 URLs, position 3 finishes and position 2
        // opens on the last image.
        if (imageUrlList != null && !imageUrlList.isEmpty() && position < imageUrlList.size()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                viewPager.setAdapter(new ImagePagerAdapter());
                viewPager.setCurrentItem(position);
                // Keeps up to two pages on each side of the current one alive, so neighbouring
                // images start loading before the user swipes to them.
                viewPager.setOffscreenPageLimit(2);
            }
        } else {
            finish();
        }
    }

    @Override
    protected boolean hasTitleBar() {
        // Returns false so the base class gets no title bar, in keeping with the full-screen flag
        // set in onCreate.
        return false;
    }

    /**
     * The progress bar stays visible until the asynchronous load reports either completion or
     * failure.
     */
    private void displayImage(final MultiTouchZoomableImageView imageView, final ProgressBar progressBar, String url) {
        progressBar.setVisibility(View.VISIBLE);

        Bitmap bitmap = null;
        if (f_2.b(url)) {
            bitmap = a_2.a(f_2.c(url), 0, 0);
        }
        // Falls back to the shared loading placeholder when nothing usable was obtained, so a
        // later failure can be recognised by reference.
        if (bitmap == null || bitmap.isRecycled()) {
            imageView.setImageBitmap(getDefaultBitmap());
        } else {
            imageView.setImageBitmap(bitmap);
        }

        a_2.a(url, new ImageLoaderListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (imageView.getParent() != null) {// 图片已经移出当前页面，则直接返回
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Throwable throwable) {
                if (imageView.getParent() != null) {
                    progressBar.setVisibility(View.GONE);
                    // Swaps in the error image only while the loading placeholder is still
                    // showing, so a bitmap set earlier stays visible after a failed load.
                    if (imageView.getImageBitmap() == getDefaultBitmap()) {
                        imageView.setImageBitmap(getErrorBitmap());
                    }
                }
            }
        });
    }

    private void showAction(final MultiTouchZoomableImageView imageView) {
        if (imageView == null) {
            return;
        }
        final Bitmap bitmap = imageView.getImageBitmap();
        // Recycled bitmaps and placeholders are never offered for saving; the reference checks
        // work only because both getters return cached instances.
        if (bitmap == null || bitmap.isRecycled() || bitmap == getDefaultBitmap() || bitmap == getErrorBitmap()) {
            return;
        }

        List<CharSequence> actions = new ArrayList<>();
        actions.add(getString(R.string.ysf_save_to_device));
        // The array is sized to the list so toArray fills it in place; with a single action, the
        // handler ignores which.
        CharSequence[] items = new CharSequence[actions.size()];

        UnicornDialog.showItemsDialog(UrlImagePreviewActivity.this, null, null, actions.toArray(items), true, new UnicornDialog.OnClickListener() {
            @Override
            public void onClick(int which) {
                // Asks for write permission before saving. If granted, it saves the bitmap
                // captured at long-press time; if denied, it passes the no-permission message to
                // o.a.
                i.a(UrlImagePreviewActivity.this).a(Manifest.permission.WRITE_EXTERNAL_STORAGE).a(new i.a() {
                    @Override
                    public void onGranted() {
                        savePicture(bitmap);
                    }

                    @Override
                    public void onDenied() {
                        o.a(R.string.ysf_no_permission_save_image);
                    }
                }).a();
            }
        });
    }

    private void savePicture(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            o.a(R.string.ysf_picture_save_fail);
            return;
        }

        // 存储目录
        String dirPath = d.b(UrlImagePreviewActivity.this);
        // 文件名
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        File picFile = com.netease.nimlib.net.a.c.a.a(dirPath + fileName);

        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            // Writes JPEG at quality 90 of 100, then flushes and closes before the file is
            // reported, so its data is complete on disk.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            // When l.a() holds, the result of b.a decides which message is shown; otherwise a
            // media-scan broadcast carrying the file's URI is sent and success is reported
            // straight away.
            if (l.a()) {
                if (b.a(this, picFile)) {
                    o.b(R.string.ysf_picture_save_to);
                } else {
                    o.a(R.string.ysf_picture_save_fail);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(picFile));
                sendBroadcast(intent);
                o.b(R.string.ysf_picture_save_to);
            }
        } catch (IOException e) {
            // An IOException from opening or writing the stream leads to the failure message
            // rather than a crash.
            e.printStackTrace();
            o.a(R.string.ysf_picture_save_fail);
        }
    }

    private Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ysf_image_placeholder_loading);
        }
        return defaultBitmap;
    }

    private Bitmap getErrorBitmap() {
        if (errorBitmap == null) {
            errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ysf_image_placeholder_fail);
        }
        return errorBitmap;
    }

    @Override
    protected void onDestroy() {
        // The isRecycled checks mean a placeholder never decoded, or already recycled, is skipped.
        if (defaultBitmap != null && !defaultBitmap.isRecycled()) {
            defaultBitmap.recycle();
        }
        if (errorBitmap != null && !errorBitmap.isRecycled()) {
            errorBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * Each page is its own inflated view, returned as the key object, which is why
     * isViewFromObject compares by reference.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // Inflated with no parent and attached by hand below, since instantiateItem has to add
            // the view to the container itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ysf_url_image_preview_item, null);

            final MultiTouchZoomableImageView imageView = (MultiTouchZoomableImageView) v.findViewById(R.id.ysf_image_preview_image);
            final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.ysf_image_preview_progress);
            imageView.setViewPager(viewPager);
            imageView.setImageGestureListener(new ImageGestureListener() {
                @Override
                public void onImageGestureSingleTapConfirmed() {
                    // A single tap and a downward fling both close the preview.
                    finish();
                }

                @Override
                public void onImageGestureLongPress() {
                    // A long press passes this page's own image view, so only its current bitmap
                    // can be saved.
                    showAction(imageView);
                }

                @Override
                public void onImageGestureFlingDown() {
                    finish();
                }
            });

            displayImage(imageView, progressBar, imageUrlList.get(position));

            viewGroup.addView(v);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            // Clearing the page's children before removing it leaves the image view with no
            // parent, so pending load callbacks in displayImage skip it.
            ViewGroup vp = (ViewGroup) object;
            vp.removeAllViews();
            viewGroup.removeView(vp);
        }
    }
}
