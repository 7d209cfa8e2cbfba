/*
 * Keeps a most-recent-first list of page names, using activity simple names or, for tabbed
 * activities, the name of the open tab's fragment. It reports each page view to UsageRecordManager
 * as "浏览了" plus the page name. addPage moves or adds a name at the head, and finish removes names
 * and then calls backTop. openNew and backTop set currentActivityName to the list head, and report
 * sends it unless it is in the filtered set. All state is static and shared by every caller.
 */
package com.mivonex.android.base;

import com.mivonex.android.MainActivity3;
import com.mivonex.android.order.EvaluateCenterActivity;
import com.mivonex.android.order.MyOrderMainActivity;
import com.mivonex.android.project.MyProjectMainActivity;
import com.mivonex.android.user.UsageRecordManager;

import java.util.ArrayList;

public class ActivityPageManager {
    /**
     * Index 0 is the most recent page. ArrayList.remove(Object) deletes only the first match, so a
     * name added twice needs two removals.
     */
    protected static ArrayList<String> activityClassName = new ArrayList<>();
    public static String currentActivityName = "";
    public static String topActivityName = "";

    /**
     * Tabbed activities remove the names of all their tabs, then pass the tab being closed, chosen
     * by getIndex() where 0 means the first tab, to backTop. Other activities remove one entry
     * matching their simple name.
     */
    public static void finish(BaseActivity context) {
        try {
            if(context instanceof MyProjectMainActivity){
                activityClassName.remove("MyWaitProjectFragment");
                activityClassName.remove("MyAlreadyProjectFragment");
                String currentActivityName = "MyAlreadyProjectFragment";
                if(((MyProjectMainActivity) context).getIndex()==0){
                    currentActivityName = "MyWaitProjectFragment";
                }
                // For example, [MyWaitProjectFragment, HomeFragment2] with index 0 becomes
                // [HomeFragment2]. Current becomes HomeFragment2 and top becomes
                // MyWaitProjectFragment.
                backTop(currentActivityName);
            }else if(context instanceof MyOrderMainActivity){
                activityClassName.remove("MyOrderFragment");
                String currentActivityName = "MyOrderFragment";
                backTop(currentActivityName);
            }else if(context instanceof EvaluateCenterActivity){
                activityClassName.remove("WaitEvaluateListFragment");
                activityClassName.remove("AlreadyEvaluateListFragment");
                String currentActivityName = "AlreadyEvaluateListFragment";
                if(((EvaluateCenterActivity) context).getIndex()==0){
                    currentActivityName = "WaitEvaluateListFragment";
                }
                backTop(currentActivityName);
            } else{
                activityClassName.remove(context.getClass().getSimpleName());
                String currentActivityName = context.getClass().getSimpleName();
                backTop(currentActivityName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 记录新打开的页面，多页签的页面按当前页签记录
     * **/
    public static void addPage(BaseActivity context) {
        try {
            // Each tab index from 0 to 3 maps to one fragment name; any other index records
            // nothing. This branch never calls openNew, so nothing is reported from here.
            if(context instanceof MainActivity3){
                int index = ((MainActivity3) context).getIndex();
                switch (index){
                    case 0:
                        // Removing before adding at 0 moves an existing entry to the head instead
                        // of duplicating it.
                        activityClassName.remove("HomeFragment2");
                        activityClassName.add(0, "HomeFragment2");
                        break;
                    case 1:
                        activityClassName.remove("ProjectFragment");
                        activityClassName.add(0, "ProjectFragment");
                        break;
                    case 2:
                        activityClassName.remove("MessageFragment2");
                        activityClassName.add(0, "MessageFragment2");
                        break;
                    case 3:
                        activityClassName.remove("MemberFragment");
                        activityClassName.add(0, "MemberFragment");
                        break;
                }
            }else if(context instanceof MyOrderMainActivity){
                //订单列表
                activityClassName.remove("MyOrderFragment");
                activityClassName.add(0, "MyOrderFragment");
            }else if(context instanceof MyProjectMainActivity){
                //项目列表
                int index = ((MyProjectMainActivity) context).getIndex();
                switch (index){
                    case 0:
                        activityClassName.remove("MyWaitProjectFragment");
                        activityClassName.add(0, "MyWaitProjectFragment");
                        break;
                    case 1:
                        activityClassName.remove("MyAlreadyProjectFragment");
                        activityClassName.add(0, "MyAlreadyProjectFragment");
                        break;
                }
                // Only the project and evaluate branches report from addPage; order lists, main
                // tabs and plain activities are recorded without a report.
                openNew();
            }else if(context instanceof EvaluateCenterActivity){
                //评价列表
                int index = ((EvaluateCenterActivity) context).getIndex();
                switch (index){
                    case 0:
                        activityClassName.remove("WaitEvaluateListFragment");
                        activityClassName.add(0, "WaitEvaluateListFragment");
                        break;
                    case 1:
                        activityClassName.remove("AlreadyEvaluateListFragment");
                        activityClassName.add(0, "AlreadyEvaluateListFragment");
                        break;
                }
                openNew();
            } else{
                // There is no removal first, so reopening the same activity type leaves duplicate
                // entries, which finish then removes one at a time.
                activityClassName.add(0, context.getClass().getSimpleName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * With an empty list, both names keep their previous values; with one entry, topActivityName
     * keeps its old value. A report is always attempted.
     */
    public static void openNew(){
        if(activityClassName.size()>0){
            currentActivityName = activityClassName.get(0);
            String currentActivityName = activityClassName.get(0);
            if(activityClassName.size()>1){
                topActivityName = activityClassName.get(1);
                String topActivityName = activityClassName.get(1);
            }
        }
        report(true);

    }

    /**
     * currentActivityName becomes the new head only when the list is non-empty, and the argument
     * is stored as topActivityName in the same case.
     */
    public static void backTop(String topActivityName){
        if(activityClassName.size()>0){
            currentActivityName = activityClassName.get(0);
            String currentActivityName = activityClassName.get(0);
            ActivityPageManager.topActivityName = topActivityName;
        }
        report(true);
    }

    /**
     * The message text is built before filtering. With filter set to true, the listed detail, chat
     * and tab pages are skipped; false reports every name.
     */
    public static void report(boolean filter){
        String te = "浏览了"+currentActivityName;
        if(filter){
            if (currentActivityName.equals("OrganizationCaseDetailActivity")) return;
            if (currentActivityName.equals("CyclopediaDetailActivity")) return;
            if (currentActivityName.equals("DoctorMainActivity")) return;
            if (currentActivityName.equals("HospitalDetailsActivity")) return;
            if (currentActivityName.equals("ProjectDetailActivity")) return;
            if (currentActivityName.equals("ThreeDimensionalModelSeeActivity")) return;
            if (currentActivityName.equals("ChatMainActivity")) return;
            if (currentActivityName.equals("MyOrderFragment")) return;
            if (currentActivityName.equals("MyWaitProjectFragment")) return;
            if (currentActivityName.equals("MyAlreadyProjectFragment")) return;
            if (currentActivityName.equals("WaitEvaluateListFragment")) return;
            if (currentActivityName.equals("AlreadyEvaluateListFragment")) return;
        }
        UsageRecordManager.Companion.userclickrecord(te);
    }
}
