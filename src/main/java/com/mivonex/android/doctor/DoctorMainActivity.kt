/*
 * Shows a doctor's homepage: it reads the doctor id and an auto-consult flag from the launching
 * intent, requests the doctor's profile over HTTP, and fills a collapsible header, a horizontal
 * list of the doctor's hospitals and a three-page ViewPager of record, project and case-list
 * fragments. initClick and the response handler use views and the adapter assigned in initView, so
 * initView must run first. The hospital picker dialog gets its selection callback only if initData
 * has already created it. The response handler stores the profile in doctorModel, which the
 * consult button reads to choose between one hospital, none, or the picker dialog. Tab clicks,
 * page changes and app-bar state changes all lead into setButtonStyle and setTitleView, which
 * share the expanded flag.
 */
package com.mivonex.android.doctor

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.doctor.adapter.DoctorOrganizationAdapter
import com.mivonex.android.doctor.dialog.DoctorSelectHospitalDialog
import com.mivonex.android.doctor.fragment.DoctorOrganizationCaseListFragment
import com.mivonex.android.doctor.fragment.DoctorProjectFragment
import com.mivonex.android.doctor.fragment.DoctorRecordFragment
import com.mivonex.android.doctor.model.MyHospitalModel
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.hospital.LocationMapActivity2
import com.mivonex.android.hospital.VideoConsultationCreateActivity2
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.mainFragment.view.WrapContentHeightViewPager
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.utils.AppBarStateChangeListener
import com.mivonex.android.utils.FixAppBarLayoutBehavior
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.location.ConvertCoordTools
import com.donkingliang.labels.LabelsView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Wiki

/**
 * 医生首页
 */
class DoctorMainActivity : BaseActivity() {

    lateinit var appBarLayout: AppBarLayout
    lateinit var back: ImageView
    lateinit var titleText: TextView
    /**
     * Title-bar look last applied by setTitleView: true for the expanded look, false for the white
     * one. It starts false, so a first setTitleView(false) call changes nothing.
     */
    private var expanded = false //是否展开
    /**
     * Last app-bar state seen while page 0 was showing; state changes on other pages are not
     * recorded here.
     */
    private var currentState: AppBarStateChangeListener.State? = null //当前顶部栏状态
    lateinit var headView: RelativeLayout //头部
    lateinit var rootViews: LinearLayout //根View

    lateinit var recyclerView: RecyclerView //列表
    private lateinit var doctorOrganizationAdapter: DoctorOrganizationAdapter

    lateinit var headBaseView: LinearLayout //基本资料
    lateinit var headBaseBgView: ImageView

    lateinit var photoImg: QMUIRadiusImageView //头像
    lateinit var nameText: TextView //名字
    lateinit var typeText: TextView //类型
    lateinit var workTimeText: TextView //工作年限

    lateinit var gradeBg: View
    lateinit var gradeText: TextView //分数
    lateinit var gradeIcon: ImageView //分数图片
    lateinit var hospitalNameText: TextView //所属医院

    lateinit var viewPager: WrapContentHeightViewPager //内容
    lateinit var textView0: RelativeLayout
    lateinit var text0: TextView
    lateinit var bg0: View
    lateinit var textView2: RelativeLayout
    lateinit var text2: TextView
    lateinit var bg2: View
    lateinit var textView3: RelativeLayout
    lateinit var text3: TextView
    lateinit var bg3: View

    private lateinit var doctorProjectFragment: DoctorProjectFragment
    private lateinit var doctorOrganizationCaseListFragment: DoctorOrganizationCaseListFragment
    private lateinit var doctorRecordFragment: DoctorRecordFragment //医生履历

    lateinit var labels: LabelsView
    lateinit var doctorIntroductionText: TextView //医生简介
    lateinit var doctorIntroductionBt: ImageView
    lateinit var consultBt: LinearLayout
    /**
     * Profile from the last successful response. It stays null until then, so consult clicks
     * before the data arrives do nothing.
     */
    private var doctorModel: Wiki.MedicalerHomepage? = null
    /**
     * Id taken from the intent. It is also handed to two of the fragments and converted with toInt
     * when a consultation is started.
     */
    var doctorId = ""
    /**
     * Set only when the doctor has exactly one hospital, just before the consultation with it is
     * started.
     */
    private var defaultHospitalId = ""
    private var doctorSelectHospitalDialog: DoctorSelectHospitalDialog? = null
    /**
     * When true, a successful load with at least one hospital clicks the consult button by itself.
     */
    var openType = false
    /**
     * Subscription of the profile request. It is disposed in onDestroy so the response handler
     * does not run after the activity is gone.
     */
    private var doctorDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent with dark text before the layout is handed to
        // BaseActivity.init.
        QMUIStatusBarHelper.translucent(this) //设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this) //设置状态栏黑色字体
        init(this, R.layout.activity_doctor_main)
    }

    override fun onDestroy() {
        // Cancels any pending profile request before the rest of teardown.
        doctorDisposable?.dispose()
        super.onDestroy()
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        viewPager = findViewById(R.id.viewPager)
        doctorIntroductionBt = findViewById(R.id.doctorIntroductionBt)
        doctorIntroductionText = findViewById(R.id.doctorIntroductionText)
        consultBt = findViewById(R.id.consultBt)

        textView0 = findViewById(R.id.textView0)
        textView2 = findViewById(R.id.textView2)
        textView3 = findViewById(R.id.textView3)
        text0 = findViewById(R.id.text0)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        bg0 = findViewById(R.id.bg0)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)

        appBarLayout = findViewById(R.id.appBarLayout)
        headView = findViewById(R.id.headView)
        rootViews = findViewById(R.id.rootViews)
        headBaseView = findViewById(R.id.headBaseView)
        headBaseBgView = findViewById(R.id.headBaseBgView)
        photoImg = findViewById(R.id.photoImg)
        nameText = findViewById(R.id.nameText)
        typeText = findViewById(R.id.typeText)
        workTimeText = findViewById(R.id.workTimeText)
        labels = findViewById(R.id.labels)
        gradeText = findViewById(R.id.gradeText)
        gradeBg = findViewById(R.id.gradeBg)
        gradeIcon = findViewById(R.id.gradeIcon)
        hospitalNameText = findViewById(R.id.hospitalNameText)

        // If the doctorId extra is missing, toString turns the null into the text "null", and that
        // text is then sent as the id.
        openType = intent.getBooleanExtra("openType", false)
        doctorId = intent.getStringExtra("doctorId").toString()
        // The doctor's hospitals scroll sideways in a horizontal list.
        recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        doctorOrganizationAdapter = DoctorOrganizationAdapter(context)
        recyclerView.adapter = doctorOrganizationAdapter
        // The project and case-list fragments get the doctor id when they are created. The record
        // fragment instead receives its content later, through setData in the response handler.
        doctorProjectFragment = DoctorProjectFragment().apply {
            doctorId = this@DoctorMainActivity.doctorId
        }
        doctorOrganizationCaseListFragment =
            DoctorOrganizationCaseListFragment().apply {
                doctorId = this@DoctorMainActivity.doctorId
            }
        doctorRecordFragment = DoctorRecordFragment()
        // Keys are page positions: 0 is the record, 1 the projects and 2 the case list. The tab
        // buttons and setButtonStyle use the same numbering.
        val fragments: HashMap<Int, Fragment> = HashMap()
        fragments[0] = doctorRecordFragment
        fragments[1] = doctorProjectFragment
        fragments[2] = doctorOrganizationCaseListFragment
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // pages.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.setNoScroll(false)
        viewPager.adapter = PageAdapter(
            supportFragmentManager,
            fragments.size, fragments
        )
    }

    override fun initData() {
        // The dialog is built and initialised here, before the request starts, so initClick can
        // attach its callback and the response can fill it.
        doctorSelectHospitalDialog = DoctorSelectHospitalDialog(activity).apply {
            init()
        }
        getDoctorData(doctorId)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        // Toggles the introduction between two lines and unlimited lines, and flips the arrow 180
        // degrees on the X axis while it is expanded. The button is only visible when
        // setDoctorMessage found more than two lines.
        doctorIntroductionBt.setOnClickListener {
            if (doctorIntroductionText.maxLines == 2) {
                doctorIntroductionText.maxLines = Int.MAX_VALUE
                doctorIntroductionBt.rotationX = 180f
            } else {
                doctorIntroductionText.maxLines = 2
                doctorIntroductionBt.rotationX = 0f
            }
        }
        doctorOrganizationAdapter.setDoctorOrganizationAdapterCallback(object :
            DoctorOrganizationAdapter.DoctorOrganizationAdapterCallback {
            // A tapped hospital opens its details page; the hospital id is converted to Int.
            override fun onItemClick(model: Wiki.WikiHoispitalInfo) {
                HospitalDetailsActivity.Start(
                    activity,
                    model.hospitalName,
                    model.hospitalId.toInt()
                )
            }

            // Navigation passes the hospital name and address plus the la and lo values parsed
            // from its coordinate string in getDoctorData. A hospital without coordinates keeps
            // the default values from MyHospitalModel.
            override fun onGotoNavigation(model: MyHospitalModel) {
                LocationMapActivity2.Start(
                    activity,
                    model.data?.hospitalName.toString(),
                    model.data?.hospitalAddr.toString(),
                    model.la,
                    model.lo
                )
            }
        })
        consultBt.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                // Nothing happens until doctorModel has been loaded.
                doctorModel?.let {
                    // With one hospital, the consultation opens for it directly. With zero, an
                    // error toast appears. With two or more, the picker dialog opens with the
                    // distance-sorted hospital list.
                    when (it.hospitalsList.size) {
                        1 -> {
                            defaultHospitalId = it.hospitalsList[0].hospitalId
                            VideoConsultationCreateActivity2.Start(
                                activity,
                                doctorId.toInt(),
                                defaultHospitalId.toInt()
                            )
                        }
                        0 -> {
                            ToastManager.imageToastError("医院id为空")
                        }
                        else -> {
                            doctorSelectHospitalDialog?.show()
                        }
                    }
                }
            }
        })
        // Registered only when initData has already built the dialog. The chosen hospital's id
        // starts the consultation.
        doctorSelectHospitalDialog?.setDoctorSelectHospitalDialogCallback(object :
            DoctorSelectHospitalDialog.DoctorSelectHospitalDialogCallback {
            override fun onSelectData(model: Wiki.WikiHoispitalInfo) {
                VideoConsultationCreateActivity2.Start(
                    activity,
                    doctorId.toInt(),
                    model.hospitalId.toInt()
                )
            }
        })
        // Tab buttons set pages 0, 1 and 2. onPageSelected then restyles the tabs, so taps and
        // swipes share one styling path.
        textView0.setOnClickListener {
            viewPager.currentItem = 0
        }

        textView2.setOnClickListener {
            viewPager.currentItem = 1
        }

        textView3.setOnClickListener {
            viewPager.currentItem = 2
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Replaces the app bar's CoordinatorLayout behavior with FixAppBarLayoutBehavior. The
        // params are assigned back so the view picks up the new behavior.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayout.Behavior =
            FixAppBarLayoutBehavior(
                context,
                null
            )
        layoutParams.behavior = behavior
        appBarLayout.layoutParams = layoutParams
        appBarLayout.addOnOffsetChangedListener(
            object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    state: State,
                ) {
                    // The state is remembered only while page 0 is showing.
                    if (viewPager.currentItem == 0) { //当前在第一页
                        currentState = state
                    }
                    // A fully expanded bar restores the expanded title look, but only on page 0. A
                    // collapsed bar leaves the title as it is. Any state in between switches to
                    // the white look.
                    if (state == State.EXPANDED) { //展开状态
                        if (viewPager.currentItem == 0) { //当前在第一页
                            setTitleView(true)
                        }
                    } else if (state == State.COLLAPSED) { //折叠状态

                    } else { //中间状态
                        setTitleView(false)
                    }
                }

                override fun onOffsetChangeds(
                    appBarLayout: AppBarLayout,
                    i: Int,
                ) {
                }

            },
        )
    }


    /**
     * 标题栏变色
     */
    private fun setTitleView(expanded: Boolean) {
        // Returns early when the requested look is already applied, so repeated state callbacks do
        // no view work.
        if (this.expanded == expanded) { //与当前状态相同
            return
        }
        // The expanded look uses the nulls colour for the header and root, a white title and the
        // back4 icon. The other look uses white backgrounds, a black1 title and the back2 icon.
        if (expanded) {
            headView.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
            back.setImageResource(R.mipmap.back4)
            titleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            rootViews.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
        } else {
            headView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            back.setImageResource(R.mipmap.back2)
            titleText.setTextColor(ContextCompat.getColor(context, R.color.black1))
            rootViews.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // Recorded last so the early-return check sees the new look on the next call.
        this.expanded = expanded
    }

    /**
     * 按钮变色
     */
    private fun setButtonStyle(i: Int) {
        // All three tabs are first reset to 14sp normal black2 text with their indicators hidden.
        // Then only the selected tab is raised to 16sp bold black3 with its indicator shown. An
        // index outside 0 to 2 leaves every tab in the reset style.
        text0.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text0.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        bg0.visibility = View.GONE
        bg2.visibility = View.GONE
        bg3.visibility = View.GONE
        when (i) {
            0 -> {
                text0.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text0.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg0.visibility = View.VISIBLE
                // Page 0 brings back the header profile views that pages 1 and 2 hide.
                if (headBaseView.visibility == View.GONE || headBaseBgView.visibility == View.GONE) {
                    headBaseView.visibility = View.VISIBLE //基本资料
                    headBaseBgView.visibility = View.VISIBLE
                }
                // Whenever page 0 is selected, the title gets the white look and the app bar
                // collapses without animation.
                setTitleView(false)
                appBarLayout.setExpanded(false, false)
            }
            1 -> {
                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg2.visibility = View.VISIBLE
                // Pages 1 and 2 hide the header profile views and keep the white title look.
                headBaseView.visibility = View.GONE //基本资料
                headBaseBgView.visibility = View.GONE
                setTitleView(false)
            }
            2 -> {
                text3.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg3.visibility = View.VISIBLE
                headBaseView.visibility = View.GONE //基本资料
                headBaseBgView.visibility = View.GONE
                setTitleView(false)
            }
        }
    }

    /**
     * 获取医生信息
     */
    private fun getDoctorData(doctorId: String) {
        // The request carries only the doctor id. Its serialized bytes are sent as an
        // application/octet-stream body.
        val builder = Wiki.MedicalerHomepageRequest.newBuilder()
            .setMedicalerId(doctorId)
            .build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())
        val o =
            object : ResultCallbackListener<Wiki.MedicalerHomepageResponse>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept so onDestroy can cancel it.
                    doctorDisposable = d
                }

                override fun onError(e: Throwable) {
                    // Transport and network errors go to the shared HttpResultCallback handler.
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Wiki.MedicalerHomepageResponse) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    // HttpResultCallback.onNext decides from the response's error code and
                    // message. When it returns false, nothing on the page is filled.
                    if (!HttpResultCallback.onNext(errCode, errMag)) { //错误返回
                        return
                    }
                    // Any exception in this block, for example from parsing years or coordinates,
                    // is printed. It also skips the remaining steps, including the adapter and
                    // dialog updates.
                    try {
                        // Stored before anything else, so the consult button already has the
                        // profile even if a later step throws.
                        doctorModel = t.data
                        setDoctorMessage(t.data)
                        // The record page's content comes from the record field of this response.
                        doctorRecordFragment.setData(t.data.record)
                        val models = ArrayList<MyHospitalModel>()
                        for (info in t.data.hospitalsList) {
                            val model = MyHospitalModel()
                            // Coordinates are read as longitude then latitude, trimmed of spaces:
                            // for "120.15, 30.28", lo becomes 120.15 and la becomes 30.28. A
                            // string without a comma or with a non-number throws and ends the
                            // block.
                            if (!TextUtils.isEmpty(info.hospitalCoordinate)) {
                                val s = info.hospitalCoordinate
                                val split = s.split(",")
                                val lo = split[0].trim().toDouble()
                                val la = split[1].trim().toDouble()
                                model.lo = lo
                                model.la = la
                            }
                            // The distance text is computed for every hospital, including those
                            // with an empty coordinate string.
                            model.distanceStr = ConvertCoordTools.getDistance(info.hospitalCoordinate)
                            model.data = info
                            models.add(model)
                        }
                        // Sorts ascending by the difference of distance.toInt() values. Hospitals
                        // whose distances convert to the same Int keep the server order, because
                        // sortWith is stable.
                        models.sortWith(Comparator { o1, o2 -> o1.distance.toInt() - o2.distance.toInt() })
                        // The list is shown even when empty. The dialog only receives data when
                        // there is at least one hospital.
                        doctorOrganizationAdapter.setData(models)
                        if (models.size > 0) {
                            doctorSelectHospitalDialog?.setData(models)
                            if (openType) {
                                // performClick goes through the consult listener, so the one, zero
                                // or many hospital rule applies. doctorModel is already set at
                                // this point.
                                consultBt.performClick();
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {}
            }
        // The request runs on the IO scheduler and its results arrive on the main thread, which
        // the handler needs because it updates views.
        HttpMethodManger.instances.apiService.medicalerhomepage(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o)
    }

    companion object {
        fun Start(activity: Context?, doctorId: String) {
            // Opens the page without the automatic consult.
            Start(activity, doctorId, false)
        }

        fun Start(activity: Context?, doctorId: String, openType: Boolean) {
            // A null context does nothing.
            if (activity == null) return
            val intent = Intent(activity, DoctorMainActivity::class.java)
            intent.putExtra("doctorId", doctorId)
            intent.putExtra("openType", openType)
            activity.startActivity(intent)
        }
    }

    /**
     * 设置医生信息
     */
    private fun setDoctorMessage(model: Wiki.MedicalerHomepage) {
        // Logs a page-visit record whose text includes the doctor's name, keyed by this page name
        // and the doctor id.
        val name = "查看了" + model.medicalerName + "医生的个人主页"
        UsageRecordManager.pageClickRecord(name, "DoctorMainActivity", doctorId)
        // The photo URL is the file base URL, a slash, then the stored photo path.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() + "/" + model.medicalerPhoto, photoImg) //头像
        // Names longer than four characters are cut: a six-character name shows its first four
        // characters followed by "...".
        if (model.medicalerName.length > 4) { //姓名
            val substring = model.medicalerName.substring(0, 4)
            nameText.text = "$substring..."
        } else {
            nameText.text = model.medicalerName
        }
        // Years of practice show only when the value is non-empty and above zero. "12" fills the
        // text with 12, while "0" gives empty text. A non-numeric value throws into the caller's
        // catch.
        if (model.careeryear.isNotEmpty() && model.careeryear.toInt() > 0) { //从业时间
            workTimeText.text = "(从业${model.careeryear}年)"
        } else {
            workTimeText.text = ""
        }
        typeText.text = model.roleName.toString() //类型

        // The score is divided by 10 for display. A score of 87 shows 8.7 and falls in the 8.5 to
        // 9.0 band, so the fifth style set is used.
        gradeText.text = (model.score.toFloat() / 10f).toString() //分数
        val percentage = model.score.toFloat() / 10f
        // The bands are [0,5) for style 1, [5,7) for 2, [7,8) for 3, [8,8.5) for 4, [8.5,9) for 5,
        // and 9 or above for 6. They do not overlap, so at most one applies, and a negative value
        // changes none of the grade styling.
        if (0.0 <= percentage && percentage < 5.0f) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg1)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style1)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color1,
                ),
            )
        }
        if (percentage >= 5.0f && percentage < 7.0f) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg2)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style2)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color2,
                ),
            )
        }
        if (percentage >= 7.0f && percentage < 8.0f) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg3)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style3)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color3,
                ),
            )
        }
        if (percentage >= 8.0f && percentage < 8.5) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg4)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style4)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color4,
                ),
            )
        }
        if (percentage >= 8.5 && percentage < 9.0f) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg5)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style5)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color5,
                ),
            )
        }
        if (percentage >= 9.0f) {
            gradeBg.setBackgroundResource(R.drawable.four_doctor_icon_bg6)
            gradeIcon.setImageResource(R.mipmap.doctor_icon_style6)
            gradeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.doctor_grade_text_color6,
                ),
            )
        }
        // Type 2 shows a fixed group label. Otherwise the first hospital is shown in server order,
        // not distance order, because sorting happens later in getDoctorData.
        if (model.medicalerType == 2) { //所属医院或机构
            hospitalNameText.text = "示例集团"
        } else if (model.hospitalsList.size > 0) {
            hospitalNameText.text = model.hospitalsList[0].hospitalName
        } else {
            hospitalNameText.text = ""
        }

        val list = ArrayList<String>()
        // An empty expertise string shows a single "无" label. Otherwise each comma-separated part
        // becomes a label as is, without trimming, so "a, b" gives the labels "a" and " b".
        if (TextUtils.isEmpty(model.expertIn)) {
            list.add("无")
        } else {
            val split = model.expertIn.toString().split(",")
            for (s in split) {
                list.add(s)
            }
        }
        labels.setLabels(list)
        // The introduction always carries the "医生简介：" prefix, followed by the description or "暂无"
        // when it is empty.
        if (TextUtils.isEmpty(model.desc)) {
            doctorIntroductionText.text = "医生简介：暂无"
        } else {
            doctorIntroductionText.text = "医生简介：${model.desc}"
        }
        // Posted so it runs after layout, when lineCount is known. More than two lines collapses
        // the text to two with an ending ellipsis and shows the toggle, whose click handler relies
        // on maxLines being exactly 2.
        doctorIntroductionText.post {
            if (doctorIntroductionText.lineCount > 2) {
                doctorIntroductionText.maxLines = 2
                doctorIntroductionText.ellipsize = TextUtils.TruncateAt.END
                doctorIntroductionBt.visibility = View.VISIBLE
            } else {
                doctorIntroductionBt.visibility = View.GONE
            }
        }
    }


}
