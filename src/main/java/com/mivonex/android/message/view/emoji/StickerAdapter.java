/*
 * Supplies one page of a sticker category to an adapter view. The constructor fixes the category
 * and the index of the page's first sticker. getCount limits the page to eight cells, and getItem,
 * getItemId and getView all turn a cell position into the category-wide index startIndex +
 * position.
 */
package com.mivonex.android.message.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivonex.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class StickerAdapter extends BaseAdapter {

    private Context context;

    private StickerCategory category;

    /**
     * Offset into the category's sticker list where this page begins; every position is shifted by
     * it.
     */
    private int startIndex;

    public StickerAdapter(Context context, StickerCategory category, int startIndex) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // Counts the stickers left after the offset, capped at eight; e.g. 20 stickers with
        // startIndex 16 gives min(4, 8) = 4 cells.
        return Math.min(category.getStickers().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int position) {
        return category.getStickers().get(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the category-wide index, so ids differ across pages of the same category.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder kept in a recycled view's tag, so the child lookups run only when a
        // view is first inflated.
        StickerViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.nim_sticker_picker_view, null);
            holder = new StickerViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);
            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }

        final int stickerIndex = startIndex + position;
        // A position past the end of the list returns the view without loading an image.
        if (stickerIndex >= category.getStickers().size()) {
            return convertView;
        }

        final StickerItem item = (StickerItem)category.getStickers().get(stickerIndex);
        if (item == null) {
            return convertView;
        }

        // Loads the image with no disk cache and no animation, and falls back to the failure
        // drawable if loading fails. The description label is then hidden, so only the thumbnail
        // shows.
        Glide.with(context)
                .load(StickerManager.getInstance().getStickerUri(item.getCategory(), item.getName()))
                .apply(
                        new RequestOptions()
                                .error(R.mipmap.nim_default_img_failed)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontAnimate()
                )
                .into(holder.imageView);
        holder.descLabel.setVisibility(View.GONE);

        return convertView;
    }

    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }

}
