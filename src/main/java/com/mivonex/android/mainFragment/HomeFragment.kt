/*
 * Drives the home screen: a city-based banner carousel with dot indicators, a news block, a
 * two-page shortcut menu, and three tabbed list pages whose filter buttons open dialogs.
 * onCreateView inflates the layout and calls init() from BaseFragment. The overrides initView,
 * initData and initClick bind views, build pagers, dialogs and child fragments, fire the filter
 * requests, and wire buttons and pull-to-refresh. Each request serializes a protobuf message into
 * an octet-stream body, runs on the IO scheduler and is handled on the main thread. There the
 * listN/filtrateModelN pairs are filled and the chosen codes are pushed into the child list
 * fragments. Dialog picks come back through callbacks keyed by the companion tags, and selectIndex
 * records which filter button is open.
 */
package com.mivonex.android.mainFragment

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.mivonex.android.MainActivity2
import com.mivonex.android.R
import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.cyclopedia.CyclopediaMainActivity
import com.mivonex.android.hospital.HospitalAccountMainActivity
import com.mivonex.android.hospital.MyReservationActivity
import com.mivonex.android.hospital.VideoConsultationListActivity
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.journalism.JournalismListActivity
import com.mivonex.android.journalism.model.JournalismModel
import com.mivonex.android.mainFragment.dialog.AllProjectDialog
import com.mivonex.android.mainFragment.dialog.FiltrateDialog
import com.mivonex.android.mainFragment.fragment.DoctorListFragment
import com.mivonex.android.mainFragment.fragment.HomeCaseFragment
import com.mivonex.android.mainFragment.fragment.HomeProjectListFragment
import com.mivonex.android.mainFragment.fragment.HospitalListFragment
import com.mivonex.android.mainFragment.model.SelectProjectModel
import com.mivonex.android.mainFragment.view.MenuItemFragment
import com.mivonex.android.mainFragment.view.WrapContentHeightViewPager
import com.mivonex.android.order.MyOrderMainActivity
import com.mivonex.android.organizationCase.OrganizationCaseMainActivity
import com.mivonex.android.project.ProjectSearchActivity
import com.mivonex.android.threeDimensional.ThreeDimensionalMainActivity
import com.mivonex.android.threeDimensionalModel.ThreeDimensionalModelSeeActivity
import com.mivonex.android.user.MyIntegralActivity
import com.mivonex.android.user.MyRedPacketMainActivity
import com.mivonex.android.utils.BannerImageLoader
import com.mivonex.android.utils.ColorInfo
import com.mivonex.android.utils.FixAppBarLayoutBehavior
import com.mivonex.android.utils.UriSchemeManager
import com.mivonex.android.view.MyAdvNews
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Article
import wellalia.Common
import wellalia.HomeBanneritems
import wellalia.HomeHandpick
import wellalia.HomeHospital
import wellalia.HomeVideoappoint

class HomeFragment : BaseFragment() {

    /**
     * Tags 1 to 7 go out with FiltrateDialog.show and come back in onClickCallback, so each value
     * must stay distinct; tag N pairs with selectBtN, listN and filtrateModelN. HomeTypeItemHeight
     * is the height in dp of one row of the shortcut menu pager, as setHeight converts its
     * argument from dp.
     */
    companion object {
        val HomeTypeItemHeight = 80
        val SelectProjectCityTag = 1
        val SelectProjectAITag = 2
        val SelectDoctorCitiyTag = 3
        val SelectDoctorAptitudeTag = 4
        val SelectDoctorAllProjectTag = 5
        val SelectDoctorAITag = 6

        val SelectHospitalCityTag = 7
    }
    /**
     * Root layout; its background is what setStatusBarColor paints.
     */
    private var rootViews: CoordinatorLayout? = null
    /**
     * Height of view1 plus 34 dp, measured after layout in initView and passed to both filter
     * dialogs each time one is shown; it stays 0 until that posted measurement runs.
     */
    private var linearLayoutHeight = 0

    private var titleView: LinearLayout? = null

    private var smartRefreshLayout: SmartRefreshLayout? = null

    private var banner: Banner? = null
    private var ivBannerHeadBg: ImageView? = null
    /**
     * Holds the banner dot views built by setMyIndicator; initView makes its background
     * semi-transparent.
     */
    private var indicator: LinearLayout? = null

    private var appBarLayout: AppBarLayout? = null
    private var nestedScrollView: NestedScrollView? = null
    private var fragmentViewPager: WrapContentHeightViewPager? = null
    private var menuViewPager: WrapContentHeightViewPager? = null

    /**
     * Full image URLs of the current banners, rebuilt by initBanner on every banner response.
     */
    private val bannerList = ArrayList<String>()

    private var imageLoader: BannerImageLoader? = null

    /**
     * Height of the list pager, captured once after its first layout pass.
     */
    private var fragmentViewPagerHeight = 0

    /**
     * Created eagerly, unlike the doctor and hospital fragments, so initData and the refresh
     * listener call onRefresh on it without a null check; it is page 0 of the list pager.
     */
    private var caseListFragment: HomeCaseFragment = HomeCaseFragment()

    private val bannerHeight = QMUIDisplayHelper.dpToPx(200)


    private var fragmentBt1: LinearLayout? = null
    private var fragmentBt2: LinearLayout? = null
    private var fragmentBt3: LinearLayout? = null
    private var switchText1: TextView? = null
    private var switchText2: TextView? = null
    private var switchText3: TextView? = null
    private var switchTips1: TextView? = null
    private var switchTips2: TextView? = null
    private var switchTips3: TextView? = null
    private var selectView1: LinearLayout? = null
    private var selectView2: LinearLayout? = null
    private var selectView3: LinearLayout? = null

    private var selectBt1: TextView? = null
    private var selectBt2: TextView? = null
    private var selectBt3: TextView? = null
    private var selectBt4: TextView? = null
    private var selectBt5: TextView? = null
    private var selectBt6: TextView? = null
    private var selectBt7: TextView? = null
    private var selectBt8: TextView? = null

    var homeBt1: TextView? = null
    var homeBt2: TextView? = null
    var homeBt3: TextView? = null
    var homeBt4: TextView? = null
    var homeBt5: TextView? = null
    var homeBt6: TextView? = null
    var homeBt7: TextView? = null
    var homeBt8: TextView? = null
    var homeBt9: TextView? = null
    var homeBt10: TextView? = null

    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null

    /**
     * Number of the filter button whose dialog is open, 1 to 8, or 0 when none is;
     * setSwitchSelectStyle compares against it to decide between opening and closing.
     */
    private var selectIndex: Int = 0

    private var isInit: Boolean = true
    /**
     * Entries for BannerImageLoader, built by initBanner with one extra entry at each end.
     */
    private val colorList: ArrayList<ColorInfo> = ArrayList()

    private var titleCurrentState = 1

    private var filtrateDialog: FiltrateDialog? = null
    private var allProjectDialog: AllProjectDialog? = null

    /**
     * Pages 0 and 1 of the shortcut menu pager, created in initMenuViewPager.
     */
    private var menuItemFragment1: MenuItemFragment? = null
    private var menuItemFragment2: MenuItemFragment? = null
    /**
     * doctorFragment2 and hospitalListFragment are created in initFragment; all three are only
     * reached through safe calls.
     */
    private var projectListFragment: HomeProjectListFragment? = null
    private var doctorFragment2: DoctorListFragment? = null
    private var hospitalListFragment: HospitalListFragment? = null


    /**
     * Color applied by the no-argument setStatusBarColor.
     */
    private var vibrantColor: Int = 0
    private val indicatorImages = ArrayList<ImageView>()
    private var addressBt: TextView? = null //地址
    private var linearLayout: LinearLayout? = null
    private var searchProjectBt: RelativeLayout? = null   //项目搜索
    /**
     * Index of the dot currently drawn as selected, or -1 before any selection; getBannerData
     * resets it because a reload rebuilds the dots.
     */
    private var lastPosition = -1
    /**
     * Number of banners last loaded; setMyIndicator draws that many dots and initBanner sizes
     * colorList from it.
     */
    private var count = 0
    /**
     * When false, setStatusBarColor leaves the root background untouched.
     */
    var isShowHome: Boolean = true
    /**
     * An empty arguments Bundle is attached up front so setLocationText can store the address at
     * any time and initView can read it back when the view is rebuilt.
     */
    init {
        arguments = Bundle()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated tree is kept in view, which every findViewById in initView reads, so this
        // assignment has to come before init().
        view = layoutInflater.inflate(R.layout.fragment_home, null)
        init()

        return view
    }

    override fun initView() {
        journalismView = view?.findViewById(R.id.journalismView)
        myAdvNews = view?.findViewById(R.id.myAdvNews)
        rootViews = view?.findViewById(R.id.rootViews)
        smartRefreshLayout = view?.findViewById(R.id.smartRefreshLayout)
        menuViewPager = view?.findViewById(R.id.menuViewPager)

        // These two use a hard cast, so the layout must contain both ids; every other view here is
        // looked up with safe calls and may be absent.
        ivBannerHeadBg = view?.findViewById<ImageView>(R.id.iv_banner_head_bg) as ImageView
        banner = view?.findViewById<Banner>(R.id.banner) as Banner

        fragmentViewPager = view?.findViewById(R.id.fragmentViewPager)
        // A view has no height until it is laid out, so the height is read in a runnable posted to
        // run after the first layout pass; until then the field stays 0.
        fragmentViewPager?.post {
            fragmentViewPagerHeight = fragmentViewPager?.height ?: 0
        }

        appBarLayout = view?.findViewById(R.id.appBarLayout)
        // The app bar's CoordinatorLayout behavior is replaced with FixAppBarLayoutBehavior; the
        // cast requires the app bar to be a direct child of a CoordinatorLayout.
        val layoutParams = appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = FixAppBarLayoutBehavior(context, null)
        appBarLayout?.layoutParams = layoutParams

        titleView = view?.findViewById(R.id.titleViews)
        nestedScrollView = view?.findViewById(R.id.nestedScrollView)

        linearLayout = view?.findViewById(R.id.view1)
        // Same post-layout measurement as above; the 34 dp added here becomes part of the offset
        // the filter dialogs receive.
        linearLayout?.post {
            linearLayoutHeight = (linearLayout?.height ?: 0) + QMUIDisplayHelper.dpToPx(34)
        }

        fragmentBt1 = view?.findViewById(R.id.fragmentBt1)
        fragmentBt2 = view?.findViewById(R.id.fragmentBt2)
        fragmentBt3 = view?.findViewById(R.id.fragmentBt3)
        switchText1 = view?.findViewById(R.id.switchText1)
        switchText2 = view?.findViewById(R.id.switchText2)
        switchText3 = view?.findViewById(R.id.switchText3)
        switchTips1 = view?.findViewById(R.id.switchTips1)
        switchTips2 = view?.findViewById(R.id.switchTips2)
        switchTips3 = view?.findViewById(R.id.switchTips3)
        selectView1 = view?.findViewById(R.id.selectView1)
        selectView2 = view?.findViewById(R.id.selectView2)
        selectView3 = view?.findViewById(R.id.selectView3)

        selectBt1 = view?.findViewById(R.id.selectBt1)
        selectBt2 = view?.findViewById(R.id.selectBt2)
        selectBt3 = view?.findViewById(R.id.selectBt3)
        selectBt4 = view?.findViewById(R.id.selectBt4)
        selectBt5 = view?.findViewById(R.id.selectBt5)
        selectBt6 = view?.findViewById(R.id.selectBt6)
        selectBt7 = view?.findViewById(R.id.selectBt7)
        selectBt8 = view?.findViewById(R.id.selectBt8)

        homeBt1 = view?.findViewById(R.id.homeBt1)
        homeBt2 = view?.findViewById(R.id.homeBt2)
        homeBt3 = view?.findViewById(R.id.homeBt3)
        homeBt4 = view?.findViewById(R.id.homeBt4)
        homeBt5 = view?.findViewById(R.id.homeBt5)
        homeBt6 = view?.findViewById(R.id.homeBt6)
        homeBt7 = view?.findViewById(R.id.homeBt7)
        homeBt8 = view?.findViewById(R.id.homeBt8)
        homeBt9 = view?.findViewById(R.id.homeBt9)
        homeBt10 = view?.findViewById(R.id.homeBt10)

        indicator = view?.findViewById(R.id.indicator)
        // mutate() gives this view its own drawable state, so setting alpha to 125 out of 255 does
        // not change other views drawn from the same background resource.
        indicator?.background?.mutate()?.alpha = 125

        menu_b = view?.findViewById(R.id.menu_b)
        menu_b_1 = view?.findViewById(R.id.menu_b_1)
        menu_b_2 = view?.findViewById(R.id.menu_b_2)

        btViews = view?.findViewById(R.id.btViews)
        bt1 = view?.findViewById(R.id.bt1)
        bt2 = view?.findViewById(R.id.bt2)
        bt3 = view?.findViewById(R.id.bt3)
        bt4 = view?.findViewById(R.id.bt4)

        searchProjectBt = view?.findViewById(R.id.searchProjectBt)

        addressBt = view?.findViewById(R.id.addressBt)
        // Restores an address stored by setLocationText, so a recreated view shows the last chosen
        // address rather than the layout's default text.
        if (arguments?.getString("addressName") != null) {
            addressBt?.text = arguments?.getString("addressName").toString()
        }
    }

    /**
     * Posted so it measures after layout. It stores the window y of btViews minus 8 dp in the
     * shared view1Height and reports that value plus the view's height. Example: top at 400 px, 8
     * dp = 24 px on a 3x screen, height 200 px gives view1Height 376 and a reported 576.
     */
    fun getGuidanceView1Location(getViewHeight: MainActivity2.GetViewHeight?) {
        btViews?.post {

            val location = IntArray(2)
            btViews?.getLocationInWindow(location)
            view1Height = location[1] - QMUIDisplayHelper.dpToPx(8) //得到相应控件的坐标
            getViewHeight?.onGetViewHeight(view1Height + btViews!!.height)
        }

    }
    /**
     * Same as above for view1 but without the 8 dp offset: view1Height gets its window y, and the
     * callback receives y plus its height.
     */
    fun getGuidanceView2Location(getViewHeight: MainActivity2.GetViewHeight?) {
        linearLayout?.post {

            val location = IntArray(2)
            linearLayout?.getLocationInWindow(location)
            view1Height = location[1] //得到相应控件的坐标
            getViewHeight?.onGetViewHeight(view1Height + linearLayout!!.height)
        }

    }

    /**
     * The dialogs and child fragments are built before the filter requests go out, because the
     * responses push data into allProjectDialog and the list fragments through safe calls that
     * would do nothing if those objects did not exist yet. doctorFragment2 and
     * hospitalListFragment only exist after initFragment, so their onRefresh calls must stay after
     * it.
     */
    override fun initData() {
        initBannerView()
        initMenuViewPager()
        initFragment()

        initAllProjectDialog()
        initFiltrateDialog()
        getFiltrate1()
        getFiltrate2()
        getFiltrate3()

        caseListFragment.onRefresh()
        doctorFragment2?.onRefresh()
        hospitalListFragment?.onRefresh()
    }

    override fun initClick() {
        // Opens address selection with the label's current text, which is either the stored
        // address or the layout default.
        addressBt?.setOnClickListener {
            SelectAddressActivity.Start(
                activity,
                addressBt?.text.toString()
            )
        }

        searchProjectBt?.setOnClickListener {
            ProjectSearchActivity.Start(activity)
        }

        bt1?.setOnClickListener {//直播义诊
            VideoConsultationListActivity.Start(activity)
        }
        bt2?.setOnClickListener {//查看病例
            ThreeDimensionalMainActivity.Start(activity, MainActivity2.currentCityCode)
        }
        bt3?.setOnClickListener {//病例科普
            CyclopediaMainActivity.Start(activity)
        }
        bt4?.setOnClickListener {//机构病例
            OrganizationCaseMainActivity.Start(activity)
        }
        // The three tab buttons select list pages 0 to 2 through setSwitchButtonStyle, which
        // subtracts one from the number passed.
        fragmentBt1?.setOnClickListener { setSwitchButtonStyle(1) }
        fragmentBt2?.setOnClickListener { setSwitchButtonStyle(2) }
        fragmentBt3?.setOnClickListener { setSwitchButtonStyle(3) }
        // Each filter button passes its own number; tapping the button that is already open closes
        // its dialog instead of reopening it.
        selectBt1?.setOnClickListener { setSwitchSelectStyle(1) }
        selectBt2?.setOnClickListener { setSwitchSelectStyle(2) }
        selectBt3?.setOnClickListener { setSwitchSelectStyle(3) }
        selectBt4?.setOnClickListener { setSwitchSelectStyle(4) }
        selectBt5?.setOnClickListener { setSwitchSelectStyle(5) }
        selectBt6?.setOnClickListener { setSwitchSelectStyle(6) }
        selectBt7?.setOnClickListener { setSwitchSelectStyle(7) }
        selectBt8?.setOnClickListener { setSwitchSelectStyle(8) }

        homeBt1?.setOnClickListener {//直播义诊
            VideoConsultationListActivity.Start(activity)
        }
        homeBt2?.setOnClickListener {//查看病例
            ThreeDimensionalMainActivity.Start(activity, MainActivity2.currentCityCode)
        }
        homeBt3?.setOnClickListener {//视频预约
            MyReservationActivity.Start(activity)
        }
        homeBt4?.setOnClickListener {//产品订单
            MyOrderMainActivity.Start(activity, 0)
        }
        homeBt5?.setOnClickListener {//签约医院
            HospitalAccountMainActivity.Start(activity)
        }
        homeBt6?.setOnClickListener {//我的红包
            MyRedPacketMainActivity.Start(context)
        }
        homeBt7?.setOnClickListener {//我的积分
            MyIntegralActivity.Start(activity)
        }
        homeBt8?.setOnClickListener {//3D模型
            ThreeDimensionalModelSeeActivity.Start(activity)
        }

        homeBt9?.setOnClickListener {//病例科普
            CyclopediaMainActivity.Start(activity)
        }
        homeBt10?.setOnClickListener {//机构病例
            OrganizationCaseMainActivity.Start(activity)
        }

        // The spinner is closed at once rather than when data arrives. Banner and news need a
        // city, so they are skipped while currentCityCode is 0. The three filter requests end by
        // calling onClearRefresh on the list fragments, which is how the doctor and hospital pages
        // reload here.
        smartRefreshLayout?.setOnRefreshListener {
            Log.e("refreshLayout", "refreshLayout")
            it.finishRefresh()

            if (MainActivity2.currentCityCode != 0) {
                getBannerData(MainActivity2.currentCityCode)
                getNewsData(MainActivity2.currentCityCode.toString())
            }
            caseListFragment.onRefresh()
            getFiltrate1()
            getFiltrate2()
            getFiltrate3()

        }

    }


    /**
     * Container and scrolling view for the news block; showJournalism hides the container when
     * there is nothing to show.
     */
    var journalismView: LinearLayout? = null
    var myAdvNews: MyAdvNews? = null

    /**
     * Shows the news block with the given rows and makes the whole block open the news list; an
     * empty list hides it instead. Each non-empty call sets the click listener again, replacing
     * the previous one.
     */
    private fun showJournalism(list: ArrayList<JournalismModel>) {
        if (list.size > 0) {
            journalismView?.visibility = View.VISIBLE
            myAdvNews?.setData(list)

            journalismView?.setOnClickListener {
                JournalismListActivity.Start(activity)
            }
        } else {
            journalismView?.visibility = View.GONE
        }
    }


    /**
     * 获取新闻资讯列表
     */
    private fun getNewsData(value: String) {

        // The city code travels as a string in this request, whereas getBannerData sends it as an
        // int.
        val build: Article.GetArticleListRequest = Article.GetArticleListRequest.newBuilder()
            .setCityCode(value)
            .build()
        // The protobuf message is sent as raw bytes in an octet-stream body; every request in this
        // class is built the same way.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), build.toByteArray())

        val observer: Observer<Article.GetArticleListResponse> =
            object : ResultCallbackListener<Article.GetArticleListResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Article.GetArticleListResponse) {
                    val errCode: Int = t.getBase().getErrCode()
                    val errMag: String = t.getBase().getErrMag()
                    // The list is rebuilt only when HttpResultCallback.onNext accepts the error
                    // code and message from the response's base block.
                    if (HttpResultCallback.onNext(errCode, errMag)) {
                        val list = ArrayList<JournalismModel>()
                        if (t.dataList.size > 0) {
                            // Titles are packed two per JournalismModel, each prefixed with a
                            // bullet: the first fills text1, and the loop leaves before text2 when
                            // titles run out. Five titles give three models holding (1, 2), (3, 4)
                            // and (5) with text2 unset.
                            var i = 0
                            while (i < t.dataList.size) {
                                val addressModel = JournalismModel()
                                list.add(addressModel)
                                addressModel.text1 =
                                    "\u2022 " + t.dataList[i].title
                                if (++i >= t.dataList.size) break
                                addressModel.text2 =
                                    "\u2022 " + t.dataList[i].title
                                ++i
                            }
                        }

                        // Also reached with an empty list when the server sends no titles, which
                        // hides the news block.
                        showJournalism(list)
                    }
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}
            }

        // The call runs on the IO scheduler and the observer on the main thread, so the callbacks
        // above can touch views directly.
        HttpMethodManger
            .getInstances()
            .apiService
            .articlelist(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }



    /**
     * Stores the address in arguments so initView can restore it after the view is recreated, and
     * updates the label now if it exists.
     */
    fun setLocationText(addressStr: String) {
        arguments?.putString("addressName", addressStr)
        addressBt?.text = addressStr
    }

    /**
     * Reloads banner and news for the new city and points the case list at it. It then moves the
     * project and doctor city filters to the entry with that code in list1 and list3. With no
     * matching entry those picks stay as they were. If several entries match, each is applied in
     * turn and the last one wins.
     */
    fun refreshData(currentCityCode: Int) {
        Log.e("currentCityCode", currentCityCode.toString())

        getBannerData(currentCityCode)
        getNewsData(currentCityCode.toString())
        caseListFragment.setCityIdData(currentCityCode)
        for (addressModel in list1) {
            if (addressModel.code == currentCityCode) {
                filtrateModel1 = addressModel
                selectBt1?.text = addressModel.name
                projectListFragment?.setCityIdData(filtrateModel1?.code ?: 0)
            }
        }
        for (addressModel in list3) {
            if (addressModel.code == currentCityCode) {
                filtrateModel3 = addressModel
                selectBt3?.text = addressModel.name
                doctorFragment2?.setCityIdData(filtrateModel3?.code ?: 0)
            }
        }
    }

    /**
     * Starts pull-to-refresh from code, which runs the listener set in initClick.
     */
    fun refreshData() {
        smartRefreshLayout?.autoRefresh()
    }



    /**
     * A pick labels selectBt8 and passes the project id and its second level to the project list.
     * A dismissal calls setSwitchSelectStyle with the current selectIndex, which takes its closing
     * branch.
     */
    private fun initAllProjectDialog() {
        allProjectDialog = AllProjectDialog(activity!!)
        allProjectDialog?.setAllProjectDialogCallback(object :AllProjectDialog.AllProjectDialogCallback{
            override fun onClickCallback(model: SelectProjectModel) {
                selectBt8?.text = model.name
                projectListFragment?.setKindIdData(model.id, model.secondLevel)
            }

            // Because the index equals selectIndex, setSwitchSelectStyle resets it to 0 and
            // dismisses both dialogs, after first repainting every filter button as unselected.
            override fun onDismissCallback() {
                setSwitchSelectStyle(selectIndex)
            }

        })
        allProjectDialog?.init()
    }
    /**
     * The tag identifies the list the pick came from; each branch stores the model, labels the
     * matching button and passes the code to the fragment that this filter controls. A tag outside
     * 1 to 7 matches no branch and is ignored.
     */
    private fun initFiltrateDialog() {
        filtrateDialog = FiltrateDialog(activity!!)
        filtrateDialog?.setFiltrateDialogCallback(object : FiltrateDialog.FiltrateDialogCallback {
            override fun onClickCallback(tag: Int, model: FiltrateModel) {
                if (tag == SelectProjectCityTag) {
                    filtrateModel1 = model
                    selectBt1?.text = model.name
                    projectListFragment?.setCityIdData(filtrateModel1?.code ?: 0)
                } else if (tag == SelectProjectAITag) {
                    filtrateModel2 = model
                    selectBt2?.text = model.name
                    projectListFragment?.setSmartScreeningIdData(filtrateModel2?.code ?: 0)
                } else if (tag == SelectDoctorCitiyTag) {
                    filtrateModel3 = model
                    selectBt3?.text = model.name
                    doctorFragment2?.setCityIdData(filtrateModel3?.code ?: 0)
                } else if (tag == SelectDoctorAptitudeTag) {
                    filtrateModel4 = model
                    selectBt4?.text = model.name
                    doctorFragment2?.setSysroleIdData(filtrateModel4?.code ?: 0)
                } else if (tag == SelectDoctorAllProjectTag) {
                    filtrateModel5 = model
                    selectBt5?.text = model.name
                    doctorFragment2?.setItemIdData(filtrateModel5?.code ?: 0)
                } else if (tag == SelectDoctorAITag) {
                    filtrateModel6 = model
                    selectBt6?.text = model.name
                    doctorFragment2?.setSmartScreeningIdData(filtrateModel6?.code ?: 0)
                }  else if (tag == SelectHospitalCityTag) {
                    filtrateModel7 = model
                    selectBt7?.text = model.name
                    hospitalListFragment?.setCityIdData(filtrateModel7?.code ?: 0)
                }
            }

            // Same closing path as the project dialog's dismissal.
            override fun onDismissCallback() {
                setSwitchSelectStyle(selectIndex)
            }

        })
        filtrateDialog?.init()
    }
    /**
     * Every call collapses the app bar and repaints all eight filter buttons as unselected (black2
     * text, down arrow) before deciding what to do. If index differs from selectIndex, that button
     * becomes the open one, gets the highlight colour and up arrow, and its dialog is shown with
     * its list and current pick. If index matches, selectIndex returns to 0 and both dialogs are
     * dismissed. Example: tap 2 opens tag 2, tap 2 again closes it, tap 5 while 2 is open makes 5
     * the open button.
     */
    private fun setSwitchSelectStyle(index: Int) {
        appBarLayout?.setExpanded(false, true)

        // The arrows are loaded once and reused. Their bounds are set because setCompoundDrawables
        // draws a drawable using the bounds it already has. onDestroy clears both, so they are
        // loaded again here if needed.
        if (drawable1 == null) {
            drawable1 =
                ContextCompat.getDrawable(context, R.mipmap.arrow_bottom1)
            drawable1?.setBounds(0, 0, drawable1?.minimumWidth ?: 0, drawable1?.minimumHeight ?: 0)
        }

        if (drawable2 == null) {
            drawable2 =
                ContextCompat.getDrawable(context, R.mipmap.arrow_top1)
            drawable2?.setBounds(0, 0, drawable2?.minimumWidth ?: 0, drawable2?.minimumHeight ?: 0)
        }


        selectBt1?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt2?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt3?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt4?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt5?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt6?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt7?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt8?.setTextColor(ContextCompat.getColor(context, R.color.black2))
        selectBt1?.setCompoundDrawables(null, null, drawable1, null)
        selectBt2?.setCompoundDrawables(null, null, drawable1, null)
        selectBt3?.setCompoundDrawables(null, null, drawable1, null)
        selectBt4?.setCompoundDrawables(null, null, drawable1, null)
        selectBt5?.setCompoundDrawables(null, null, drawable1, null)
        selectBt6?.setCompoundDrawables(null, null, drawable1, null)
        selectBt7?.setCompoundDrawables(null, null, drawable1, null)
        selectBt8?.setCompoundDrawables(null, null, drawable1, null)
        if (selectIndex != index) {
            selectIndex = index
            when (index) {
                1 -> {
                    selectBt1?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt1?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectProjectCityTag, linearLayoutHeight, list1, filtrateModel1)
                }
                2 -> {
                    selectBt2?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt2?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectProjectAITag, linearLayoutHeight, list2, filtrateModel2)
                }
                3 -> {
                    selectBt3?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt3?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectDoctorCitiyTag, linearLayoutHeight, list3, filtrateModel3)

                }
                4 -> {
                    selectBt4?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt4?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectDoctorAptitudeTag, linearLayoutHeight, list4, filtrateModel4)
                }
                5 -> {
                    selectBt5?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt5?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectDoctorAllProjectTag, linearLayoutHeight, list5, filtrateModel5)
                }
                6 -> {
                    selectBt6?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt6?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectDoctorAITag, linearLayoutHeight, list6, filtrateModel6)
                }
                7 -> {
                    selectBt7?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt7?.setCompoundDrawables(null, null, drawable2, null)
                    filtrateDialog?.show(SelectHospitalCityTag, linearLayoutHeight, list7, filtrateModel7)
                }
                // Button 8 opens the project dialog rather than the filter dialog, and passes no
                // list because allProjectDialog already received its data in getFiltrate1.
                8 -> {
                    selectBt8?.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                    selectBt8?.setCompoundDrawables(null, null, drawable2, null)
                    allProjectDialog?.show(linearLayoutHeight)
                }
            }
        } else {
            selectIndex = 0
            allProjectDialog?.dismiss()
            filtrateDialog?.dismiss()
        }
    }

    /**
     * Current pick for each filter, paired by number with listN, selectBtN and tag N; null until
     * the matching filter response or a dialog pick sets it, and an empty later response leaves it
     * unchanged.
     */
    var filtrateModel1: FiltrateModel? = null
    var filtrateModel2: FiltrateModel? = null
    var filtrateModel3: FiltrateModel? = null
    var filtrateModel4: FiltrateModel? = null
    var filtrateModel5: FiltrateModel? = null
    var filtrateModel6: FiltrateModel? = null
    var filtrateModel7: FiltrateModel? = null
    /**
     * Options for each filter, refilled from server responses: lists 1 and 2 in getFiltrate1, 3 to
     * 6 in getFiltrate2, 7 in getFiltrate3.
     */
    val list1 = ArrayList<FiltrateModel>()
    val list2 = ArrayList<FiltrateModel>()
    val list3 = ArrayList<FiltrateModel>()
    val list4 = ArrayList<FiltrateModel>()
    val list5 = ArrayList<FiltrateModel>()
    val list6 = ArrayList<FiltrateModel>()
    val list7 = ArrayList<FiltrateModel>()


    /**
     * Takes a tab number from 1 to 3. It resets all three labels and badges, then bolds and
     * highlights the chosen tab. Tab 1 hides all three filter rows, while tabs 2 and 3 show
     * selectView2 or selectView3. Finally it collapses the app bar and selects pager page index -
     * 1. The pager's onPageSelected calls back here with position + 1, so a tap and a swipe end in
     * the same style.
     */
    private fun setSwitchButtonStyle(index: Int) {
        switchText1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        switchText2?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        switchText3?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        switchTips1?.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
        switchTips2?.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
        switchTips3?.setBackgroundColor(ContextCompat.getColor(context, R.color.nulls))
        switchTips1?.setTextColor(ContextCompat.getColor(context, R.color.gray2))
        switchTips2?.setTextColor(ContextCompat.getColor(context, R.color.gray2))
        switchTips3?.setTextColor(ContextCompat.getColor(context, R.color.gray2))

        if (index == 1) {
            switchText1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            switchTips1?.setBackgroundResource(R.drawable.login_bt_style1)
            switchTips1?.setTextColor(ContextCompat.getColor(context, R.color.white))

            selectView1?.visibility = View.GONE
            selectView2?.visibility = View.GONE
            selectView3?.visibility = View.GONE
        } else if (index == 2) {
            switchText2?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            switchTips2?.setBackgroundResource(R.drawable.login_bt_style1)
            switchTips2?.setTextColor(ContextCompat.getColor(context, R.color.white))

            selectView1?.visibility = View.GONE
            selectView2?.visibility = View.VISIBLE
            selectView3?.visibility = View.GONE
        } else if (index == 3) {
            switchText3?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            switchTips3?.setBackgroundResource(R.drawable.login_bt_style1)
            switchTips3?.setTextColor(ContextCompat.getColor(context, R.color.white))

            selectView1?.visibility = View.GONE
            selectView2?.visibility = View.GONE
            selectView3?.visibility = View.VISIBLE
        }
        appBarLayout?.setExpanded(false, true)
        fragmentViewPager?.currentItem = index - 1
    }


    /**
     * Three list pages keyed by position: 0 HomeCaseFragment, 1 DoctorListFragment, 2
     * HospitalListFragment, matching tab buttons 1 to 3. An offscreen limit of 3 keeps all three
     * pages retained, so filter changes can reach pages that are not on screen.
     */
    private fun initFragment() {
        doctorFragment2= DoctorListFragment()
        hospitalListFragment= HospitalListFragment()
        val listFragment2: MutableMap<Int?, Fragment?> = HashMap()
        listFragment2[0] = caseListFragment
        listFragment2[1] = doctorFragment2!!
        listFragment2[2] = hospitalListFragment!!
        fragmentViewPager?.setOffscreenPageLimit(3)
        fragmentViewPager?.adapter =
            PageAdapter(childFragmentManager, listFragment2.size, listFragment2)
        fragmentViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setSwitchButtonStyle(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

    }

    /**
     * menu_b is shown and hidden together with the menu pager; menu_b_1 and menu_b_2 are swapped
     * as the menu page changes.
     */
    private var menu_b: RelativeLayout? = null
    private var menu_b_1: View? = null
    private var menu_b_2: View? = null

    private var btViews: LinearLayout? = null
    private var bt1: LinearLayout? = null
    private var bt2: LinearLayout? = null
    private var bt3: LinearLayout? = null
    private var bt4: LinearLayout? = null

    /**
     * Window y of the last guidance target, written by both getGuidanceView*Location methods.
     */
    var view1Height=0


    /**
     * Two MenuItemFragment pages whose lists are filled by the overload below, with page 0 holding
     * at most five items and page 1 all of them. The pager's height follows the swipe between the
     * two pages.
     */
    private fun initMenuViewPager() {

        val listFragment: MutableMap<Int?, Fragment?> = HashMap()

        menuItemFragment1 = MenuItemFragment()
        menuItemFragment2 = MenuItemFragment()

        listFragment[0] = menuItemFragment1!!
        listFragment[1] = menuItemFragment2!!
        // A limit of 2 keeps both menu pages retained.
        menuViewPager?.setOffscreenPageLimit(2)
        menuViewPager?.adapter =
            PageAdapter(childFragmentManager, listFragment.size, listFragment)
        menuViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    menu_b_1?.visibility = View.VISIBLE
                    menu_b_2?.visibility = View.GONE
                } else {
                    menu_b_1?.visibility = View.GONE
                    menu_b_2?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // Height grows in step with the swipe, from one row to all rows. With rows = 3 and
                // positionOffset 0.5 on page 0, i = 80 + (2 * 80 * 0.5) = 160 dp. The floor of one
                // row covers rows = 0, where the formula would go below 80. On page 1 the height
                // is fixed at rows * 80.
                var i = HomeTypeItemHeight + ((rows-1) *HomeTypeItemHeight * (positionOffset)).toInt()
                if (i<HomeTypeItemHeight)
                    i = HomeTypeItemHeight
                if (position == 1)
                    setHeight(rows*HomeTypeItemHeight)
                if (position == 0)
                    setHeight(i)

            }
        })

    }
    /**
     * Number of five-item rows in the full menu list, set by initMenuViewPager(lists); 0 until
     * then.
     */
    var rows = 0

    /**
     * An empty list hides the menu pager and menu_b. With more than five items, page 0 gets the
     * first five and swiping is enabled. With five or fewer, page 0 gets them all, swiping is
     * disabled and menu_b is hidden. Page 1 receives the whole list in both cases.
     */
    private fun initMenuViewPager(lists: MutableList<HomeBanneritems.ItemKind>) {
        if (lists.isEmpty()) {
            menuViewPager?.visibility = View.GONE
            menu_b?.visibility = View.GONE
            return
        }
        menuViewPager?.visibility = View.VISIBLE
        menu_b?.visibility = View.VISIBLE

        val listFragment: MutableList<HomeBanneritems.ItemKind> = mutableListOf()
        val listFragment2: MutableList<HomeBanneritems.ItemKind> = mutableListOf()
        if (lists.size > 5) {
            for (i in 0..4) {
                listFragment.add(lists[i])
            }
            menuViewPager?.setNoScroll(false)
            menu_b?.visibility = View.VISIBLE
        } else {
            menuViewPager?.setNoScroll(true)
            menu_b?.visibility = View.GONE
            listFragment.addAll(lists)
        }
        listFragment2.addAll(lists)


        // Ceiling division by five: 12 items give 12 / 5 = 2 with remainder 2, so rows = 3, while
        // 10 items give exactly 2.
        rows = if (listFragment2.size % 5 == 0) {
            (listFragment2.size / 5)
        } else {
            (listFragment2.size / 5) + 1
        }

        menuItemFragment1?.setList(listFragment)
        menuItemFragment2?.setList(listFragment2)

        // Each new item list returns the pager to page 0 and shows that page's marker.
        menuViewPager?.setCurrentItem(0)
        menu_b_1?.visibility = View.VISIBLE
        menu_b_2?.visibility = View.GONE
    }

    /**
     * Takes dp and converts to pixels; assigning layoutParams back makes the pager lay itself out
     * again at the new height.
     */
    private fun setHeight(value: Int) {
        val layoutParams = menuViewPager?.layoutParams
        layoutParams?.height = QMUIDisplayHelper.dpToPx(value)
        menuViewPager?.layoutParams = layoutParams
    }

    private fun initBannerView() {
        banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 切换圆点指示器的选中状态
                if (indicatorImages.isEmpty()) return
                // lastPosition is -1 before the first selection and may lie beyond the dots after
                // a reload with fewer banners, so both indices are range-checked before the dots
                // are swapped.
                if (lastPosition in indicatorImages.indices) {
                    indicatorImages[lastPosition].setImageResource(R.drawable.dot_shape_unselected)
                }
                if (position in indicatorImages.indices) {
                    indicatorImages[position].setImageResource(R.drawable.dot_shape_selected)
                }
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    private fun initBanner(list: MutableList<HomeBanneritems.Banner>) {
        bannerList.clear()
        list.forEach { addressModel ->
            bannerList.add(HttpMethodManger.getFileUrl()+"/"+addressModel.iconPath)
        }
        // With no banners the method returns after clearing bannerList, before touching the dots
        // or the banner widget.
        if (bannerList.size < 1) return
        count = bannerList.size

        //2、设置圆点指示器颜色
        setMyIndicator()
        colorList.clear()
        // colorList gets count + 2 entries: the last banner, then every banner in order, then the
        // first banner again. With three banners A, B, C it holds C, A, B, C, A.
        for (i in 0..count + 1) {
            val color = ColorInfo()
            if (i == 0) {
                color.imgUrl = bannerList[count - 1]
            } else if (i == count + 1) {
                color.imgUrl = bannerList[0]
            } else {
                color.imgUrl = bannerList[i - 1]
            }
            colorList.add(color)
        }
        imageLoader = BannerImageLoader(colorList)
        banner!!.setImageLoader(imageLoader)
        banner!!.setImages(bannerList)
        banner!!.setBannerStyle(0)
        banner!!.setDelayTime(3000)
        // The click position indexes the list passed in, which is in the same order as bannerList,
        // and that banner's link is handed to UriSchemeManager.
        banner!!.setOnBannerListener { position ->
            val url = list[position].link

            UriSchemeManager.checkUrl(context, url)
        }
        banner!!.stopAutoPlay()
        banner!!.start()


    }

    /**
     * No dots are drawn for fewer than two banners. Each dot is a 4 dp square with 3 dp margins on
     * both sides and starts unselected; the banner's onPageSelected marks the current one.
     */
    private fun setMyIndicator() {
        indicator?.removeAllViews()
        indicatorImages.clear()
        if (count < 2) return
        val width: Int = QMUIDisplayHelper.dpToPx(4)
        val width2: Int = QMUIDisplayHelper.dpToPx(3)

        indicator?.removeAllViews()
        indicatorImages.clear()
        for (i in 0 until count) {
            val imageView = ImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams(width, width)
            params.leftMargin=width2
            params.rightMargin=width2
            imageView.setImageResource(R.drawable.dot_shape_unselected)
            indicatorImages.add(imageView)
            indicator?.addView(imageView, params)
        }
    }


    /**
     * 设置状态栏背景色
     *
     */
    fun setStatusBarColor() {
        // Uses the stored vibrantColor.
        setStatusBarColor(vibrantColor)
    }

    /**
     * 设置状态栏背景色
     *
     * @param color
     */
    fun setStatusBarColor(color: Int) {
        // Only paints the root background while isShowHome is true.
        if (isShowHome) {
            rootViews?.setBackgroundColor(color)
        }
    }


    override fun onResume() {
        super.onResume()
    }



    /**
     * Drops the cached arrow drawables and the dot views; setSwitchSelectStyle loads the arrows
     * again if it runs later.
     */
    override fun onDestroy() {
        super.onDestroy()
        drawable1 = null
        drawable2 = null
        indicatorImages.clear()
        indicator?.removeAllViews()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }



    /**
     * 获取筛选条件
     */
    private fun getFiltrate1() {
        // The request is empty; the response carries the city list, the handpicks list and the
        // item kinds that feed the project filters.
        val build: HomeHandpick.HandPickCondRequest =
            HomeHandpick.HandPickCondRequest.newBuilder().build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), build.toByteArray())
        val observer =
            object :
                ResultCallbackListener<HomeHandpick.HandPickCondResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: HomeHandpick.HandPickCondResponse) {
                    val errCode: Int = t.getBase().getErrCode()
                    val errMag: String = t.getBase().getErrMag()
                    if (HttpResultCallback.onNext(errCode, errMag)) {

                        list1.clear()
                        t.data.citysList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.cityName
                            filtrateModel.code = addressModel.cityCode
                            list1.add(filtrateModel)
                        }
                        // The default city is the entry whose code equals
                        // MainActivity2.currentCityCode. If several match, the last one wins; with
                        // no match, the first entry is used. Example: currentCityCode 0 with no
                        // entry coded 0 selects list1[0].
                        if (list1.size > 0) {
                            var isOne=false
                            list1.forEach { addressModel ->
                                if (addressModel.code==MainActivity2.currentCityCode){
                                    filtrateModel1 = addressModel
                                    isOne=true
                                }

                            }
                            if (!isOne)
                                filtrateModel1 = list1[0]
                            selectBt1?.text = filtrateModel1?.name
                        }


                        list2.clear()
                        t.data.handpicksList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.name
                            filtrateModel.code = addressModel.id
                            list2.add(filtrateModel)
                        }
                        if (list2.size > 0) {
                            filtrateModel2 = list2[0]
                            selectBt2?.text = filtrateModel2?.name
                        }
                        // Both stay 0 unless the first item kind has at least one second-level
                        // entry; then the first of those labels selectBt8 and supplies its id and
                        // level.
                        var secondKindId=0
                        var allProjectId=0
                        if (t.data.itemkindsList.size>0){
                            t.data.itemkindsList[0].let { itemKind ->
                                if (itemKind.secondsList.size>0){
                                    itemKind.secondsList[0].let { secondKind ->
                                        selectBt8?.text = secondKind.secondName
                                        secondKindId= secondKind.secondId
                                        allProjectId=secondKind.secondLevel
                                    }
                                }
                            }

                        }
                        // Read after the defaults above are set, so the first load uses them. The
                        // project list is reloaded with city, second kind id, its level and the
                        // list2 code, in that order.
                        val cityCode = filtrateModel1?.code ?: 0
                        val smartScreeningId = filtrateModel2?.code ?: 0

                        // The project dialog gets the raw item kinds, which is why button 8 passes
                        // no list when it opens that dialog.
                        allProjectDialog?.setData(t.data.itemkindsList)

                        projectListFragment?.onClearRefresh(
                            cityCode, secondKindId, allProjectId, smartScreeningId
                        )

                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            }
        HttpMethodManger.getInstances().apiService.handpickcond(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取筛选条件
     */
    private fun getFiltrate2() {
        // Same flow as getFiltrate1 for the doctor filters: the cities, sysroles, items and
        // doctors lists fill list3 to list6.
        val build: HomeVideoappoint.VideoAppointCondRequest =
            HomeVideoappoint.VideoAppointCondRequest.newBuilder().build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), build.toByteArray())
        val observer =
            object :
                ResultCallbackListener<HomeVideoappoint.VideoAppointCondResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: HomeVideoappoint.VideoAppointCondResponse) {
                    val errCode: Int = t.getBase().getErrCode()
                    val errMag: String = t.getBase().getErrMag()
                    if (HttpResultCallback.onNext(errCode, errMag)) {

                        list3.clear()
                        t.data.citysList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.cityName
                            filtrateModel.code = addressModel.cityCode
                            list3.add(filtrateModel)
                        }
                        // Same default rule as in getFiltrate1: the current city if present,
                        // otherwise the first entry.
                        if (list3.size > 0) {
                            var isOne=false
                            list3.forEach { addressModel ->
                                if (addressModel.code==MainActivity2.currentCityCode){
                                    filtrateModel3 = addressModel
                                    isOne=true
                                }

                            }
                            if (!isOne)
                                filtrateModel3 = list3[0]
                            selectBt3?.text = filtrateModel3?.name
                        }


                        // Lists 4 to 6 default to their first entry when non-empty.
                        list4.clear()
                        t.data.sysrolesList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.sysroleName
                            filtrateModel.code = addressModel.sysroleId
                            list4.add(filtrateModel)
                        }
                        if (list4.size > 0) {
                            filtrateModel4 = list4[0]
                            selectBt4?.text = filtrateModel4?.name
                        }


                        list5.clear()
                        t.data.itemsList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.itemName
                            filtrateModel.code = addressModel.itemId
                            list5.add(filtrateModel)
                        }
                        if (list5.size > 0) {
                            filtrateModel5 = list5[0]
                            selectBt5?.text = filtrateModel5?.name
                        }


                        list6.clear()
                        t.data.doctorsList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.name
                            filtrateModel.code = addressModel.id
                            list6.add(filtrateModel)
                        }
                        if (list6.size > 0) {
                            filtrateModel6 = list6[0]
                            selectBt6?.text = filtrateModel6?.name
                        }
                        // Reloads the doctor list with the city, sysrole, item and list6 codes in
                        // that order; a pick that was never set contributes 0.
                        doctorFragment2?.onClearRefresh((filtrateModel3?.code?:0), (filtrateModel4?.code?:0), (filtrateModel5?.code?:0), (filtrateModel6?.code?:0))

                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            }
        HttpMethodManger.getInstances().apiService.videoappointcond2(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * 获取地区列表
     */
    private fun getFiltrate3() {
        // Hospital filter: the response's city list fills list7.
        val build: HomeHospital.QueryHospitalCondRequest =
            HomeHospital.QueryHospitalCondRequest.newBuilder().build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), build.toByteArray())
        val observer =
            object :
                ResultCallbackListener<HomeHospital.QueryHospitalCondResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: HomeHospital.QueryHospitalCondResponse) {
                    val errCode: Int = t.getBase().getErrCode()
                    val errMag: String = t.getBase().getErrMag()
                    if (HttpResultCallback.onNext(errCode, errMag)) {

                        list7.clear()
                        t.data.citysList.forEach { addressModel ->
                            val filtrateModel = FiltrateModel()
                            filtrateModel.name = addressModel.cityName
                            filtrateModel.code = addressModel.cityCode
                            list7.add(filtrateModel)
                        }
                        // Unlike lists 1 and 3, list7 defaults to its first entry without looking
                        // at the current city.
                        if (list7.size > 0) {
                            filtrateModel7 = list7[0]
                            selectBt7?.text = filtrateModel7?.name
                        }
                        // Reloads the hospital list with the chosen city code, or 0 if none has
                        // been picked.
                        hospitalListFragment?.onClearRefresh((filtrateModel7?.code?:0))

                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            }
        HttpMethodManger.getInstances().apiService.queryhospilistcond(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取首页列表数据
     */
    private fun getBannerData(cityCode: Int) {
        // The city code is sent as an int here.
        val build: HomeBanneritems.BannerItemsRequest = HomeBanneritems.BannerItemsRequest.newBuilder()
            .setCityCode(cityCode)
            .build()
        val requestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"), build.toByteArray())
        val observer =
            object :
                ResultCallbackListener<HomeBanneritems.BannerItemsResponse>() {
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: HomeBanneritems.BannerItemsResponse) {
                    val errCode: Int = t.getBase().getErrCode()
                    val errMag: String = t.getBase().getErrMag()
                    if (HttpResultCallback.onNext(errCode, errMag)) {

                        // Any exception while building the carousel is printed and swallowed
                        // rather than propagated.
                        try {
                            // Common banners come before the city's own banners, so they take the
                            // first positions in the carousel and its dots.
                            val listFragment: MutableList<HomeBanneritems.Banner> = mutableListOf()
                            listFragment.addAll(t.data.commonBannersList)
                            listFragment.addAll(t.data.bannersList)
                            isInit = true
                            // Reset because initBanner rebuilds the dots, so an index from the
                            // previous set must not be cleared by the next selection.
                            lastPosition=-1
                            initBanner(listFragment)//首页轮播滚动图

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
            }
        HttpMethodManger.getInstances().apiService.querybanneritems(requestBody)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }



}
