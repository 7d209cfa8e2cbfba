/*
 * Draws a five-segment rating bar. The constructor inflates layout_organization_level, keeps its
 * five segment views and adds that layout as its only child. setType picks a color scheme and
 * setLevel colors the first N segments and grays the rest. setLevel reads the type only while
 * painting, so call setType first; changing the type later does not repaint. Type 0 always uses
 * the main color. Type 1 uses red for levels 1–3 and the main color for 4–5. Type 2 uses the main
 * color for 1–3 and red for 4–5.
 */
package com.mivonex.android.organizationCase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.mivonex.android.R

class OrganizationView : LinearLayout {
    /**
     * Segments in fill order: level N colors level1 through levelN.
     */
    private var level1: View? = null
    private var level2: View? = null
    private var level3: View? = null
    private var level4: View? = null
    private var level5: View? = null

    /**
     * Stays 0 unless setType is called; 0 uses the main color at every level.
     */
    private var type: Int = 0


    fun getType(): Int {
        return type
    }

    /**
     * Only stores the value; the segments keep their colors until the next setLevel.
     */
    fun setType(type: Int) {
        this.type = type
    }


    /**
     * Only this (Context, AttributeSet) constructor exists, which is the one Android uses when the
     * view is inflated from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with no parent and not attached, so the layout root gets this LinearLayout's
        // default layout params when addView runs below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_organization_level, null, false)

        this.level1 = view.findViewById(R.id.level1)
        this.level2 = view.findViewById(R.id.level2)
        this.level3 = view.findViewById(R.id.level3)
        this.level4 = view.findViewById(R.id.level4)
        this.level5 = view.findViewById(R.id.level5)

        this.addView(view)



    }


    /**
     * Any level outside 0–5 matches no branch and leaves every segment as it was.
     */
    fun setLevel(level: Int) {
        when (level) {
            // Level 0 grays all five segments whatever the type.
            0 -> {
                this.level1?.setBackgroundResource(R.drawable.four_gray_2)
                this.level2?.setBackgroundResource(R.drawable.four_gray_2)
                this.level3?.setBackgroundResource(R.drawable.four_gray_2)
                this.level4?.setBackgroundResource(R.drawable.four_gray_2)
                this.level5?.setBackgroundResource(R.drawable.four_gray_2)
            }

            1 -> {
                // Each type has its own check; for a type other than 0, 1 or 2, the filled segment
                // keeps its previous background, while the unfilled ones are still grayed.
                if (type == 0) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 1) {
                    this.level1?.setBackgroundResource(R.drawable.four_red_color)
                }
                if (type == 2) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                }

                this.level2?.setBackgroundResource(R.drawable.four_gray_2)
                this.level3?.setBackgroundResource(R.drawable.four_gray_2)
                this.level4?.setBackgroundResource(R.drawable.four_gray_2)
                this.level5?.setBackgroundResource(R.drawable.four_gray_2)

            }
            // For example, type 1 and level 2 give red segments 1–2 and gray segments 3–5.
            2 -> {
                if (type == 0) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 1) {
                    this.level1?.setBackgroundResource(R.drawable.four_red_color)
                    this.level2?.setBackgroundResource(R.drawable.four_red_color)
                }
                if (type == 2) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                }

                this.level3?.setBackgroundResource(R.drawable.four_gray_2)
                this.level4?.setBackgroundResource(R.drawable.four_gray_2)
                this.level5?.setBackgroundResource(R.drawable.four_gray_2)
            }
            3 -> {
                if (type == 0) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 1) {
                    this.level1?.setBackgroundResource(R.drawable.four_red_color)
                    this.level2?.setBackgroundResource(R.drawable.four_red_color)
                    this.level3?.setBackgroundResource(R.drawable.four_red_color)
                }
                if (type == 2) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                }

                this.level4?.setBackgroundResource(R.drawable.four_gray_2)
                this.level5?.setBackgroundResource(R.drawable.four_gray_2)
            }
            // From level 4 on, the colors of types 1 and 2 swap: type 1 and level 4 give four
            // main-color segments, and type 2 and level 4 give four red segments; segment 5 stays
            // gray for both.
            4 -> {

                if (type == 0) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level4?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 1) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level4?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 2) {
                    this.level1?.setBackgroundResource(R.drawable.four_red_color)
                    this.level2?.setBackgroundResource(R.drawable.four_red_color)
                    this.level3?.setBackgroundResource(R.drawable.four_red_color)
                    this.level4?.setBackgroundResource(R.drawable.four_red_color)
                }

                this.level5?.setBackgroundResource(R.drawable.four_gray_2)

            }
            // Every segment is filled, so there is no gray step; for example, type 2 and level 5
            // paint all five segments red.
            5 -> {
                if (type == 0) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level4?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level5?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 1) {
                    this.level1?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level2?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level3?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level4?.setBackgroundResource(R.drawable.four_main_color_2)
                    this.level5?.setBackgroundResource(R.drawable.four_main_color_2)
                }
                if (type == 2) {
                    this.level1?.setBackgroundResource(R.drawable.four_red_color)
                    this.level2?.setBackgroundResource(R.drawable.four_red_color)
                    this.level3?.setBackgroundResource(R.drawable.four_red_color)
                    this.level4?.setBackgroundResource(R.drawable.four_red_color)
                    this.level5?.setBackgroundResource(R.drawable.four_red_color)
                }
            }
        }
    }


}
