/*
 * Pages a ViewPager through a list of image path strings, one page per string. instantiateItem
 * inflates a banner layout and loads its image from the file server base URL joined with "/" and
 * the path. It then adds the page to the container and returns that same view as the page key;
 * destroyItem removes it again and isViewFromObject matches by identity. A click on a page's image
 * passes its path string to the callback registered with setViewClickCallback, if one is set.
 */
package com.mivonex.android.hospital.adapter;

import android.content.Context;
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

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> bannerDtos;

    public BannerAdapter(Context context, List<String> bannerDtos2) {
        this.mContext = context;
        this.bannerDtos = bannerDtos2;
    }

    /**
     * The count comes straight from the list reference given to the constructor, so a ViewPager
     * only picks up changes to that list after notifyDataSetChanged.
     */
    public int getCount() {
        return this.bannerDtos.size();
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null parent leaves the layout detached, so addView below is what places
        // it in the pager.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner_item, null);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.pager_imageview);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback field is read at click time, so a callback set after the pages are
                // built still takes effect; with none set the click does nothing.
                if (BannerAdapter.this.viewClickCallback != null) {
                    BannerAdapter.this.viewClickCallback.onViewClickCallback(BannerAdapter.this.bannerDtos.get(position));
                }
            }
        });
        ImageUtil.loadImage(HttpMethodManger.Companion.getFileUrl() + "/" + this.bannerDtos.get(position), imageView);
        container.addView(linearLayout);
        return linearLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Identity works because instantiateItem returns the inflated view itself as the page key.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private ViewClickCallback viewClickCallback;

    public void setViewClickCallback(ViewClickCallback viewClickCallback) {
        this.viewClickCallback = viewClickCallback;
    }

    public interface ViewClickCallback {
        void onViewClickCallback(String dto);
    }

}
