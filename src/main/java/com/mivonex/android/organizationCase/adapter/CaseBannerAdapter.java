/*
 * Feeds a ViewPager one image page per file entry in the list given to the constructor.
 * instantiateItem inflates each page and loads its image from the server's file base URL joined
 * with the entry's path. It then picks a scale type from the image's aspect ratio and forwards
 * taps to an optional callback set through setViewClickCallback. destroyItem detaches the page
 * again, and isViewFromObject matches pages by identity.
 */
package com.mivonex.android.organizationCase.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.utils.ImageUtil;

import java.util.List;

import wellalia.Common;

public class CaseBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<Common.FileExtInfo> bannerDtos;
    private int maxHeight;

    public CaseBannerAdapter(Context mContext, List<Common.FileExtInfo> bannerDtos, int maxHeight) {
        this.mContext = mContext;
        this.bannerDtos = bannerDtos;
        this.maxHeight = maxHeight;
    }

    @Override
    public int getCount() {
        return bannerDtos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner_item2, null);
        ImageView imageView = inflate.findViewById(R.id.pager_imageview);
        Common.FileExtInfo model = bannerDtos.get(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickCallback != null) {
                    viewClickCallback.onViewClickCallback(model.getFilePath());
                }
            }
        });
        // Builds the URL once per page and keeps it in a final local so the click listener below
        // can report it.
        final String url = HttpMethodManger.Companion.getFileUrl() + "/" + model.getFilePath();
        ImageUtil.loadImage(url, imageView);
        Log.e("hw", model.getWidth() + "," + model.getHeight());
        // Landscape images (width greater than height, e.g. 1200×800) are fitted whole; square or
        // portrait ones such as 800×800 are cropped to fill the page.
        if (model.getWidth() > model.getHeight()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Taps report the full image URL to the callback; with no callback set, a tap does
        // nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickCallback != null) {
                    viewClickCallback.onViewClickCallback(url);
                }
            }
        });
        container.addView(inflate);
        return inflate;
    }


    /**
     * Optional listener that stays null until setViewClickCallback is called; each tap checks it
     * for null.
     */
    private CaseBannerAdapter.ViewClickCallback viewClickCallback;

    public void setViewClickCallback(CaseBannerAdapter.ViewClickCallback viewClickCallback) {
        this.viewClickCallback = viewClickCallback;
    }

    public interface ViewClickCallback {
        void onViewClickCallback(String path);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, so it can be removed directly.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == object;
    }

}
