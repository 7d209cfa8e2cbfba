/*
 * Pages a ViewPager through a list of HomeADModel.ADList items, one page per item. instantiateItem
 * inflates a banner layout and loads the item's image through ImageUtil.loadImageProject from the
 * file server base URL plus "/" plus getImgUrl(). It adds the page to the container and returns
 * that view as its key; destroyItem removes it and isViewFromObject matches by identity. A click
 * on the image hands the whole item, not only its URL, to the callback set through
 * setViewClickCallback.
 */
package com.mivonex.android.mainFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.mainFragment.model.HomeADModel;
import com.mivonex.android.utils.ImageUtil;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HomeADModel.ADList> bannerDtos;

    public HomeBannerAdapter(Context context, List<HomeADModel.ADList> bannerDtos2) {
        this.mContext = context;
        this.bannerDtos = bannerDtos2;
    }

    public int getCount() {
        return this.bannerDtos.size();
    }

    /**
     * position is final so the click listener can capture it; each page's listener always reports
     * the item at the index it was built for.
     */
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner_item, null);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.pager_imageview);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read when the click happens, so the callback can be set after pages exist; a
                // null callback makes the click a no-op.
                if (HomeBannerAdapter.this.viewClickCallback != null) {
                    HomeBannerAdapter.this.viewClickCallback.onViewClickCallback(HomeBannerAdapter.this.bannerDtos.get(position));
                }
            }
        });
        // If getFileUrl() returns base B and getImgUrl() returns "a.png", the requested URL is B +
        // "/a.png".
        ImageUtil.loadImageProject(HttpMethodManger.Companion.getFileUrl() + "/" + this.bannerDtos.get(position).getImgUrl(), imageView);
        container.addView(linearLayout);
        return linearLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Matches because instantiateItem returns the inflated LinearLayout itself as the page key.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private ViewClickCallback viewClickCallback;

    public void setViewClickCallback(ViewClickCallback viewClickCallback) {
        this.viewClickCallback = viewClickCallback;
    }

    public interface ViewClickCallback {
        void onViewClickCallback(HomeADModel.ADList dto);
    }

}
