/*
 * Shows a vertically centred strip that rotates short news items through a ViewFlipper with a
 * down-up slide animation. Both constructors run init(), which inflates the news layout once and
 * keeps its flipper. setData() then replaces every page with one built from each JournalismModel.
 * Each page shows text1 and, when present, text2, as single grey lines cut with an ellipsis, and
 * automatic flipping runs only while more than one page exists.
 */
package com.mivonex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mivonex.android.R;
import com.mivonex.android.journalism.model.JournalismModel;

import java.util.ArrayList;

public class MyAdvNews extends LinearLayout {

    /**
     * Like the XML constructor, this one calls init(), so mViewFlipper is built whether the view
     * is created in code or inflated with attributes.
     */
    public MyAdvNews(Context context) {
        super(context);
        mcontext=context;
        init();
    }

    public MyAdvNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext=context;
        init();
    }

    private Context mcontext;

    /**
     * Set once in init() and refilled by each setData() call.
     */
    public ViewFlipper mViewFlipper;

    private void init() {

        LayoutInflater mInflater = LayoutInflater.from(mcontext);

        setGravity(Gravity.CENTER_VERTICAL);

        // Inflated with a null parent, so the layout's root params are not applied; the
        // MATCH_PARENT width and WRAP_CONTENT height passed to addView size it instead.
        LinearLayout mAdvPager = (LinearLayout) mInflater.inflate(R.layout.layout_adv_news, null);
        addView(mAdvPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mViewFlipper = (ViewFlipper) mAdvPager.findViewById(R.id.viewflip_news);
        // Both animations are set on the flipper itself, so every page change slides, whether
        // automatic or triggered.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mcontext, R.anim.animation_down_up_in_animation));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mcontext, R.anim.animation_down_up_out_animation));

    }

    public void setData(ArrayList<JournalismModel> mlist) {

        // Clearing first makes repeated calls replace the pages rather than append to them; mlist
        // must be non-null because size() is read.
        mViewFlipper.removeAllViews();

        for (int i = 0; i < mlist.size(); i++) {

            JournalismModel hostNewsModel = mlist.get(i);

            LinearLayout llItem = new LinearLayout(mcontext);
            llItem.setOrientation(LinearLayout.VERTICAL);
            llItem.setGravity(Gravity.CENTER_VERTICAL);
            // One params object is shared by both text lines of a page.
            LinearLayout.LayoutParams layoutLineParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            TextView textView1 = new TextView(mcontext);
            textView1.setText(hostNewsModel.text1);
            textView1.setTextColor(Color.parseColor("#FF707070"));
            textView1.setTextSize(14);
            textView1.setMaxLines(1);
            textView1.setEllipsize(TextUtils.TruncateAt.END);
            llItem.addView(textView1, layoutLineParam);

            // text2 is optional: null or empty gives a one-line page.
            if (!TextUtils.isEmpty(hostNewsModel.text2)) {
                TextView textView2 = new TextView(mcontext);
                textView2.setText(hostNewsModel.text2);
                textView2.setTextColor(Color.parseColor("#FF707070"));
                textView2.setTextSize(14);
                textView2.setMaxLines(1);
                textView2.setEllipsize(TextUtils.TruncateAt.END);
                llItem.addView(textView2, layoutLineParam);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mViewFlipper.addView(llItem, lp);
        }


        // With 3 models the flipper holds 3 pages and cycles through them; with 1 or 0 there is
        // nothing to rotate, so flipping is stopped. Stopping before starting restarts the cycle
        // when setData() runs again while already flipping.
        if (mlist.size() > 1) {
            mViewFlipper.stopFlipping();
            mViewFlipper.startFlipping();
        } else {
            mViewFlipper.stopFlipping();
        }
    }

}
