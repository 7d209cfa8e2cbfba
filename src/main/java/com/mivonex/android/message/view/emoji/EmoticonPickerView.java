/*
 * Builds a paged emoji keyboard: a ViewPager whose pages are grids of 7 columns. Each grid holds
 * up to 20 emoji keys from MoonUtil.EMOJI, in map order, plus a closing delete cell. show() stores
 * the listener and installs the pager adapter. Each page's grid maps a tapped cell back to its key
 * and passes that key to the listener, so the delete cell arrives as "/DEL".
 */
package com.mivonex.android.message.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivonex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji keyboard: pages of emoji (MoonUtil's table), each page ending with a delete key. Taps go
 * to the listener given to show().
 */
public class EmoticonPickerView extends LinearLayout {

    /** Delete key sent to the listener. */
    private static final String DEL_KEY = "/DEL";
    /**
     * Character drawn on the delete cell in place of an emoji.
     */
    private static final String DEL_SYMBOL = "\u232B";

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /** Emoji on one page; the last cell is the delete key. */
    private static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    private static final int EMOJI_SIZE_DP = 30;

    private final ViewPager scrPlugin;

    private IEmoticonSelectedListener listener;

    /**
     * Snapshot of the emoji keys taken when the view is built, in the table's insertion order;
     * paging indexes into this list.
     */
    private final List<String> keys = new ArrayList<>(MoonUtil.EMOJI.keySet());

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot, so the layout's views become children of this LinearLayout;
        // scrPlugin must be among them.
        LayoutInflater.from(context).inflate(R.layout.nim_emoji_layout, this, true);
        scrPlugin = findViewById(R.id.scrPlugin);
    }

    /**
     * Shows the emoji pages and sends the taps to listener.
     */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        // Each call builds a fresh adapter, so the pages are rebuilt from keys.
        scrPlugin.setAdapter(new EmojiPagerAdapter());
    }

    private class EmojiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: with 34 keys, (34 + 19) / 20 = 2 pages, the second holding 14
            // emoji; no keys gives 0 pages.
            return (keys.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(COLUMNS);
            gridView.setGravity(Gravity.CENTER);
            int start = position * PAGE_SIZE;
            // Copied so that adding the delete key below cannot write through the sublist into
            // keys.
            List<String> pageKeys = new ArrayList<>(keys.subList(start, Math.min(start + PAGE_SIZE, keys.size())));
            pageKeys.add(DEL_KEY);
            gridView.setAdapter(new EmojiAdapter(pageKeys));
            // Reads the listener field at tap time, so a later show() call redirects taps on pages
            // already built.
            gridView.setOnItemClickListener((parent, view, index, id) -> {
                if (listener != null) {
                    listener.onEmojiSelected(pageKeys.get(index));
                }
            });
            // The grid itself is the page key, which isViewFromObject compares by identity.
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class EmojiAdapter extends BaseAdapter {
        private final List<String> pageKeys;

        EmojiAdapter(List<String> pageKeys) {
            this.pageKeys = pageKeys;
        }

        @Override
        public int getCount() {
            return pageKeys.size();
        }

        @Override
        public Object getItem(int position) {
            return pageKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell and only replaces its drawable.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.nim_emoji_item, parent, false);
            }
            ImageView imgEmoji = convertView.findViewById(R.id.imgEmoji);
            String key = pageKeys.get(position);
            String symbol = DEL_KEY.equals(key) ? DEL_SYMBOL : MoonUtil.EMOJI.get(key);
            // Converts the 30 dp emoji size to pixels, e.g. 60 px at density 2.
            int size = (int) (EMOJI_SIZE_DP * getResources().getDisplayMetrics().density);
            imgEmoji.setImageDrawable(new MoonUtil.EmojiDrawable(symbol, size));
            return convertView;
        }
    }
}
