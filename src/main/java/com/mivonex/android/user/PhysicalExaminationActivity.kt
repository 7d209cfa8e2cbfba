/*
 * Shows a screen with a list adapter and a one-column option picker of project classification
 * models, launched through the companion's Start. After the layout is set, initData gives the
 * adapter nine entries and fills listData1, which showSelectDialog later hands to the picker. The
 * picker's content therefore depends on initData having run first. The refresh, view and click
 * hooks have empty bodies.
 */
package com.mivonex.android.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.hospital.model.ProjectClassifyModel
import com.mivonex.android.user.adpater.PhysicalExaminationAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 体检
 */
class PhysicalExaminationActivity : BaseActivity() ,OnRefreshListener{

   /**
    * The adapter is nullable, so the safe call in initData gives it data only when an instance has
    * been assigned.
    */
   var adapter: PhysicalExaminationAdapter? = null
   var pageIndex: Int = 0
   /**
    * Picker source for showSelectDialog, filled by initData; before that it is empty and the
    * picker has no rows.
    */
   var listData1 = ArrayList<ProjectClassifyModel>()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      QMUIStatusBarHelper.translucent(this)
      QMUIStatusBarHelper.setStatusBarLightMode(this)
      init(this, R.layout.activity_physical_examination)
   }

   companion object {
      /**
       * Context is nullable; with null nothing opens.
       */
      fun Start(activity: Context?) {
         if (activity == null) return
         val intent = Intent(activity, PhysicalExaminationActivity::class.java)
         activity.startActivity(intent)

      }
   }

   override fun initView() {

   }

   override fun initData() {
      // Nine plain Any objects go to the adapter as its rows; the list carries no typed content.
      val listData=ArrayList<Any>()
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      listData.add(Any())
      adapter?.setData(listData)

      // The same model instance is added five times, so all five picker rows share one object and
      // the name "heihei"; changing its name changes every row.
      var prjModel=ProjectClassifyModel()
      prjModel.name="heihei"
      listData1.add(prjModel)
      listData1.add(prjModel)
      listData1.add(prjModel)
      listData1.add(prjModel)
      listData1.add(prjModel)

   }

   /**
    * Builds a picker from listData1 with cyclic scrolling off on all three columns; the selection
    * listener body is empty, so a confirmed choice is not stored anywhere.
    */
   private fun showSelectDialog() {
      val pvOptions = OptionsPickerBuilder(this,
         OnOptionsSelectListener { options1, options2, options3, v -> })
         .setTitleText("")
         .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor1))
         .setCancelColor(ContextCompat.getColor(context, R.color.black3)).setContentTextSize(18)
         .setCancelText("取消").setSubmitText("确认")
         .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
         .setTitleColor(Color.BLACK).setCyclic(false, false, false).build<ProjectClassifyModel>()
      // A single list passed to setPicker gives one column, built from whatever listData1 holds at
      // the moment the dialog opens.
      pvOptions.setPicker(listData1)
      pvOptions.show()
   }



   override fun initClick() {

   }

   override fun onRefresh(refreshLayout: RefreshLayout) {

   }
}
