/*
 * Slide-to-verify puzzle view. setData loads a background and a tile image plus the tile's
 * vertical position. Dragging the thumb moves the tile horizontally by the same fraction of its
 * travel. On release, that fraction is reported through the callback, scaled into a 600-wide image
 * coordinate space. onMeasure supplies the pixel ranges that every position calculation depends
 * on, so positions are only meaningful after layout.
 */
package com.mivonex.android.user.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivonex.android.R;
import com.mivonex.android.utils.CommonUtils;
import com.mivonex.android.utils.LogUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import wellalia.Sendauthcode;

public class MySlideView extends QMUIRelativeLayout {
    private View slideView;
    private View view;
    /**
     * Raw screen X of the previous touch event, used to turn each move into a delta.
     */
    private int lastX;
    private int lastY;
    /**
     * Maximum left margin of the thumb: background width minus thumb width, set in onMeasure.
     */
    private int slideWidth = 0;
    private int slidesBgViewWidth = 0;
    private int slidesBgViewHeight = 0;
    private int floatImgWidth = 0;
    private ImageView img;
    private ImageView floatImg;
    private MySlideViewACallback mySlideViewACallback;

    public void setMySlideViewACallback(MySlideViewACallback mySlideViewACallback) {
        this.mySlideViewACallback = mySlideViewACallback;
    }

    public MySlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MySlideView(Context context) {
        this(context, null);
    }

    public MySlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        initView();
        initData();
        initClick();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_slide_my, null);
        slideView = view.findViewById(R.id.slideView);
        img = view.findViewById(R.id.img);
        floatImg = view.findViewById(R.id.floatImg);
        addView(view);
    }

    /**
     * Reference dimensions of the source image. imgHeight scales topY to the view height, and
     * imgWidth scales the reported x.
     */
    private int imgWidth = 600;
    private int imgHeight = 440;
    private int topY = 320;

    /**
     * topY arrives in image coordinates. refresh then puts the thumb at 0 and places the tile at
     * that height.
     */
    public void setData(Sendauthcode.GetVerificationImgResponse getVerificationImgResponse) {
        Bitmap img = CommonUtils.stringToBitmap(getVerificationImgResponse.getVerifyImg());
        Bitmap floatImgBitmap = CommonUtils.stringToBitmap(getVerificationImgResponse.getVerifyTile());
        topY = getVerificationImgResponse.getTileY();
        LogUtils.e("topy", "" + topY);
        floatImg.setImageBitmap(floatImgBitmap);
        this.img.setImageBitmap(img);
        refresh();
    }

    private void initData() {
    }

    private void initClick() {
        slideView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Masked action codes: 0 is down, 1 is up, 2 is move. Other actions are ignored
                // but still consumed.
                int act = motionEvent.getAction() & 255;
                if (act != 0) {
                    if (act != 1) {
                        if (act == 2) {
                            // New left is the current left plus the finger delta, clamped to
                            // 0..slideWidth. For example, left 50 with rawX going 180→200 gives
                            // 70.
                            int left = view.getLeft() + ((int) motionEvent.getRawX() - lastX);
                            int leftValue = left;
                            if (left <= 0) {
                                leftValue = 0;
                            }
                            if (leftValue >= MySlideView.this.slideWidth) {
                                leftValue = MySlideView.this.slideWidth;
                            }
                            setThumValue(leftValue, false);
                            lastX = (int) motionEvent.getRawX();
                            lastY = (int) motionEvent.getRawY();
                        }
                    } else {
                        // On release, the thumb's current left margin is the answer that gets
                        // reported.
                        setThumValue(view.getLeft(), true);
                    }
                } else {
                    lastX = (int) motionEvent.getRawX();
                    lastY = (int) motionEvent.getRawY();
                }
                return true;
            }
        });
    }

    public void refresh() {
        setThumValue(0, false);
    }

    private void setThumValue(int leftValue, boolean refest) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideView.getLayoutParams();
        params.setMargins(leftValue, 0, 0, 0);
        slideView.setLayoutParams(params);
        // f is the thumb's fraction of its travel, from 0 at the start to 1 at the far end.
        float f = (float) leftValue / slideWidth;
        LogUtils.e("f", f+"");
        RelativeLayout.LayoutParams aaaParams = (RelativeLayout.LayoutParams) floatImg.getLayoutParams();
        // The tile's top is scaled from image height to view height. For example, a 220px-tall
        // view gives bl 0.5, so topY 320 becomes a 160px margin.
        float bl = (float) slidesBgViewHeight / imgHeight;
        aaaParams.setMargins((int) ((slidesBgViewWidth - floatImgWidth) * f), (int) (topY * bl), 0, 0);
        floatImg.setLayoutParams(aaaParams);
        if (refest){
            int imgWidth = this.imgWidth;
            LogUtils.e("f2", ""+ (imgWidth - imgWidth / 5.0f) * f);
        }
        // Reported only on release, as (600 − 600/5) × f = 480 × f. For example, f 0.5 reports
        // 240.
        if (mySlideViewACallback != null && refest) {
            int imgWidth = this.imgWidth;
            mySlideViewACallback.onCallback((int) ((imgWidth - imgWidth / 5.0f) * f));
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // Children are measured first, so their measured sizes are valid for the range
        // calculations below.
        super.onMeasure(i, i2);
        int smallWidth = slideView.getMeasuredWidth();
        slidesBgViewWidth = img.getMeasuredWidth();
        slidesBgViewHeight = img.getMeasuredHeight();
        slideWidth = slidesBgViewWidth - smallWidth;
        floatImgWidth = floatImg.getMeasuredWidth();
    }

    public interface MySlideViewACallback {
        void onCallback(int x);
    }
}
