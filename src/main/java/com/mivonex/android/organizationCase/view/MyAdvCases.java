/*
 * Shows a flipping series of cards for a real case: a doctor card followed by one card per related
 * wiki item. Both constructors run init, which inflates the layout holding the ViewFlipper and
 * sets its in and out animations, so setData is usable right after construction. Each setData call
 * clears the flipper, adds the new cards in order and restarts automatic flipping. Tapping the
 * doctor card opens the doctor's main page, and tapping an item card opens that item's detail
 * page.
 */
package com.mivonex.android.organizationCase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.cyclopedia.CyclopediaDetailActivity;
import com.mivonex.android.doctor.DoctorMainActivity;
import com.mivonex.android.utils.ImageUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import wellalia.Wiki;

public class MyAdvCases extends LinearLayout {

    /**
     * Set once in init; holds only the cards built by the most recent setData call.
     */
    public ViewFlipper mViewFlipper;
    private Context mcontext;

    public MyAdvCases(Context context) {
        super(context);
        this.mcontext = context;
        init();
    }

    public MyAdvCases(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_adv_news, null);
        addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewFlipper = layout.findViewById(R.id.viewflip_news);

        // The animations are set once here and apply to every card that setData adds later.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mcontext, R.anim.animation_down_up_in_animation));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mcontext, R.anim.animation_down_up_out_animation));

    }

    public void setData(Wiki.WikiRealCaseInfo wikiRealCaseInfo) {
        // Clearing first keeps repeated calls from piling old cards up behind the new ones.
        mViewFlipper.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        View view = inflater.inflate(R.layout.layout_case_bottom_l1, null);
        QMUIRadiusImageView doctorImg = view.findViewById(R.id.doctorImg);
        final Wiki.WikiMedicalerInfo doctor = wikiRealCaseInfo.getMedicaler();
        TextView doctorName = view.findViewById(R.id.doctorName);
        TextView doctorType = view.findViewById(R.id.doctorType);
        TextView doctorGood = view.findViewById(R.id.doctorGood);
        ImageUtil.loadImageDoctor(HttpMethodManger.Companion.getFileUrl() + "/" + doctor.getMedicalerPhoto(), doctorImg);
        doctorName.setText(doctor.getMedicalerName());
        doctorType.setText(doctor.getRoleName());
        // A null or empty expertise value falls back to the placeholder text, so the label prefix
        // never appears alone.
        if (TextUtils.isEmpty(doctor.getExpertIn())) {
            doctorGood.setText("擅长：暂无");
        } else {
            doctorGood.setText("擅长：" + doctor.getExpertIn());
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the doctor's main page with the id of the doctor captured for this call.
                DoctorMainActivity.Companion.Start(mcontext, doctor.getMedicalerId());
            }
        });
        mViewFlipper.addView(view);


        // One card per wiki item follows the doctor card, in list order; an empty list leaves only
        // the doctor card.
        for (int i = 0; i < wikiRealCaseInfo.getWikiItemsList().size(); i++) {
            final Wiki.WikiItemInfo item = wikiRealCaseInfo.getWikiItemsList().get(i);
            View view2 = inflater.inflate(R.layout.layout_case_bottom_l2, null);
            QMUIRadiusImageView productImg = view2.findViewById(R.id.productImg);
            TextView productName = view2.findViewById(R.id.productName);
            TextView productTips = view2.findViewById(R.id.productTips);
            // The pics value holds comma-separated paths and only the first is shown, e.g.
            // "a.jpg,b.jpg" gives "a.jpg". An empty string still splits into one empty element, so
            // index 0 exists.
            String pics = item.getPics().split(",")[0];
            ImageUtil.loadImage(HttpMethodManger.Companion.getFileUrl() + "/" + pics, productImg);
            productName.setText(item.getWikiItemName());
            StringBuilder str = new StringBuilder();
            for (int j = 0; j < item.getEffectsList().size(); j++) {
                str.append(item.getEffectsList().get(j).getWikiEffectName());
                // The separator goes only between names, so effects A, B, C become "A、B、C" and a
                // single effect gets none.
                if (j < item.getEffectsList().size() - 1) {
                    str.append("、");
                }
            }
            // An item with no effects leaves the builder empty, so the placeholder text is shown
            // instead.
            if (TextUtils.isEmpty(str)) {
                str.append("暂无");
            }
            productTips.setText(str.toString());
            view2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the item's detail page with the name and id captured for this card.
                    CyclopediaDetailActivity.Companion.Start(mcontext, item.getWikiItemName(), item.getWikiItemId());
                }
            });
            mViewFlipper.addView(view2);
        }

        // Stopping and then starting resets the flip timer for the new set of cards.
        mViewFlipper.stopFlipping();
        mViewFlipper.startFlipping();
    }
}
