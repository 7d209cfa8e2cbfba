/*
 * Builds three fixed-width cards (a scheme card, a doctor card and a hospital card) inside a
 * caller-supplied LinearLayout and fills them from wiki records. initView inflates the three
 * layouts, sizes them and caches their child views in fields. initData appends the cards to the
 * container. setSchemeMessage, setDoctorMessage and setHospitalMessage then bind text, images,
 * rating bars and click handlers that open detail screens. The cached views are shared state
 * written through null-safe calls, so any method called before initView silently does nothing;
 * call initView first, then initData and the set methods.
 */
package com.mivonex.android.organizationCase.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.cyclopedia.CyclopediaDetailActivity
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.location.ConvertCoordTools
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Wiki

@Deprecated("过期")
class OrganizationCaseViewManager(private val activity: Activity) {


    /**
     * Bound to the activity and reused for all three card layouts in initView.
     */
    private val layoutInflater = LayoutInflater.from(activity)

    //添加的水平ScrollView
    private var horizontalScrollView: LinearLayout? = null

    //三个View
    private var view1: View? = null
    private var view2: View? = null
    private var view3: View? = null

    //view1
    private var schemeImg: QMUIRadiusImageView? = null
    private var schemeNameText: TextView? = null
    private var schemeDescribeText: TextView? = null
    /**
     * Rating bar for model.safety, painted with type 1: red when the level is 1–3, main color when
     * it is 4–5.
     */
    private var level1View: OrganizationView? = null
    /**
     * Rating bar for model.complexity, painted with type 2; initData sets it to level 4 before any
     * scheme is bound.
     */
    private var level2View: OrganizationView? = null
    /**
     * Rating bar for model.pain, painted with type 2 like level2View.
     */
    private var level3View: OrganizationView? = null

    //view2
    private var doctorImg: QMUIRadiusImageView? = null
    private var doctorNameText: TextView? = null
    private var doctorTypeText: TextView? = null
    private var schemeCountText: TextView? = null
    private var doctorSpecialityText: TextView? = null
    private var doctorAddressText: TextView? = null

    //view3
    private var organizationImg: QMUIRadiusImageView? = null
    private var organizationNameText: TextView? = null
    private var organizationDescribeText: TextView? = null
    /**
     * Shows the city name, two spaces, then the distance text.
     */
    private var organizationAddressText: TextView? = null


    /**
     * Each layout is inflated with a null parent, so the XML layout params of its root are
     * dropped; the LinearLayout params set below take their place and decide the card's size and
     * margins.
     */
    fun initView(horizontalScrollView: LinearLayout) {
        //屏幕宽度减去60dp
        val width = QMUIDisplayHelper.getScreenWidth(activity) - QMUIDisplayHelper.dpToPx(60)

        this.horizontalScrollView = horizontalScrollView

        view1 = layoutInflater.inflate(R.layout.layout_organization_view1, null)
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16dp on the left and 4dp above and below, with no right margin; the gap between cards
        // comes from the next card's left margin.
        params.setMargins(QMUIDisplayHelper.dpToPx(16), QMUIDisplayHelper.dpToPx(4), 0, QMUIDisplayHelper.dpToPx(4))
        this.view1?.layoutParams = params
        this.schemeImg = this.view1?.findViewById(R.id.schemeImg)
        this.schemeNameText = this.view1?.findViewById(R.id.schemeNameText)
        this.schemeDescribeText = this.view1?.findViewById(R.id.schemeDescribeText)
        this.level1View = this.view1?.findViewById(R.id.level1View)
        this.level2View = this.view1?.findViewById(R.id.level2View)
        this.level3View = this.view1?.findViewById(R.id.level3View)

        view2 = layoutInflater.inflate(R.layout.layout_organization_view2, null)
        val params2 = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params2.setMargins(QMUIDisplayHelper.dpToPx(16), QMUIDisplayHelper.dpToPx(4), 0, QMUIDisplayHelper.dpToPx(4))
        this.view2?.layoutParams = params2
        this.doctorImg = this.view2?.findViewById(R.id.doctorImg)
        this.doctorNameText = this.view2?.findViewById(R.id.doctorNameText)
        this.doctorTypeText = this.view2?.findViewById(R.id.doctorTypeText)
        this.schemeCountText = this.view2?.findViewById(R.id.schemeCountText)
        this.doctorSpecialityText = this.view2?.findViewById(R.id.doctorSpecialityText)
        this.doctorAddressText = this.view2?.findViewById(R.id.doctorAddressText)

        view3 = layoutInflater.inflate(R.layout.layout_organization_view3, null)
        val params3 = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the last card also gets a 16dp right margin, so the end of the row has the same
        // 16dp gap as its start.
        params3.setMargins(QMUIDisplayHelper.dpToPx(16), QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(16), QMUIDisplayHelper.dpToPx(4))
        this.view3?.layoutParams = params3
        this.organizationImg = this.view3?.findViewById(R.id.organizationImg)
        this.organizationNameText = this.view3?.findViewById(R.id.organizationNameText)
        this.organizationDescribeText = this.view3?.findViewById(R.id.organizationDescribeText)
        this.organizationAddressText = this.view3?.findViewById(R.id.organizationAddressText)
    }


    /**
     * Appends the cards in the order scheme, doctor, hospital. A view can have only one parent, so
     * calling this twice on one instance makes addView throw IllegalStateException; call it once,
     * after initView.
     */
    fun initData() {
        this.horizontalScrollView?.addView(view1)

        // The type is still the default 0 here, so four segments take the main color and the fifth
        // is gray until setSchemeMessage repaints the bar.
        this.level2View?.setLevel(4)

        this.horizontalScrollView?.addView(view2)

        this.horizontalScrollView?.addView(view3)

    }


    /**
     * 填充方案数据
     */
    fun setSchemeMessage(model: Wiki.WikiItemInfo) {
        // The image path is the file base URL, a slash, then the first entry of model.pics.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + model.pics.split(",").first(), schemeImg)

        this.schemeNameText?.text = model.wikiItemName
        this.schemeDescribeText?.text = model.theory

        // setType must come before setLevel, because OrganizationView reads the type only while
        // painting; for example, with type 1 a safety of 2 paints two red segments and three gray
        // ones.
        this.level1View?.setType(1)
        this.level1View?.setLevel(model.safety)

        this.level2View?.setType(2)
        // With type 2 a complexity of 4 paints four red segments, while a complexity of 3 paints
        // three in the main color.
        this.level2View?.setLevel(model.complexity)

        this.level3View?.setType(2)
        this.level3View?.setLevel(model.pain)

        // Each call replaces the listener, so the click opens the entry from the most recently
        // bound model.
        view1?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                CyclopediaDetailActivity.Start(activity, model.wikiItemName, model.wikiItemId)
            }
        })
    }


    /**
     * 填充医生数据
     */
    fun setDoctorMessage(model: Wiki.WikiMedicalerInfo) {
        // The photo path is added to the file base URL as it is, with no splitting, unlike the
        // scheme image.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + model.medicalerPhoto, doctorImg)
        this.doctorNameText?.text = model.medicalerName
        this.doctorTypeText?.text = model.roleName
        // A count of 12 shows as "12个案例", with no space before the suffix.
        this.schemeCountText?.text = model.realCaseNum.toString() + "个案例"
        this.doctorSpecialityText?.text = model.expertIn

        view2?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                DoctorMainActivity.Start(activity, model.medicalerId)
            }
        })

    }


    /**
     * 填充机构数据
     */
    fun setHospitalMessage(model: Wiki.WikiHoispitalInfo) {
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + model.hospitalPhoto, organizationImg)
        this.organizationNameText?.text = model.hospitalName
        // Unlike the doctor card, a space comes before the suffix, for example "12 真人案例".
        this.organizationDescribeText?.text = model.realCaseNum.toString() + " 真人案例"

        val coordinate2 = model.hospitalCoordinate.split(",")
        val lng = coordinate2.getOrNull(0)?.toDoubleOrNull()
        val lat = coordinate2.getOrNull(1)?.toDoubleOrNull()

        // The raw coordinate string is passed on as it is, and the result goes straight into the
        // address text.
        val distance = ConvertCoordTools.getDistance(model.hospitalCoordinate)

        // For example, the city name, two spaces, then whatever text getDistance returned.
        this.organizationAddressText?.text = model.cityName + "  " + distance


        view3?.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                // hospitalId is converted with toInt before it is passed to the detail screen.
                HospitalDetailsActivity.Start(activity, model.hospitalName, model.hospitalId.toInt())
            }
        })

    }
}
