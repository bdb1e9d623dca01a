/*
 * Shows a read-only list of personal-data collection entries for one of four categories, chosen by
 * the integer "type" intent extra. initView finds the views and then fills the titles array and
 * infoList through initDataByType. Only after that does it hand both to a PersonalInfoAdapter,
 * which renders them in the ListView. The recorded counts shown for each entry come from SPUtils
 * for category 0 and from PersonalInfoStore lists for categories 2 and 3. Category 1 shows a fixed
 * count of zero.
 */
package com.ixleno.original.aiui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.network.bean.PersonalInfo;
import com.ixleno.original.ui.adapter.PersonalInfoAdapter;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Personal2Activity extends BaseActivity  {

    private LinearLayout rootLayout;
    private TextView titleView;
    private View backView;
    private ListView listView;
    private TextView nameView;

    /**
     * Created in initView only after titles and infoList are filled, so it receives them already
     * populated.
     */
    PersonalInfoAdapter adapter;
    /**
     * Category index read from the intent; values 0 to 3 select a case in initDataByType.
     */
    int type;
    /**
     * Row titles; each case lists them in the same order as the entries it adds, so titles[i]
     * lines up with infoList.get(i).
     */
    String[] titles;
    /**
     * Filled only by appending in initDataByType; it starts empty and is not cleared before
     * filling.
     */
    List<PersonalInfo> infoList = new ArrayList<>();



    /**
     * Binds the views used by initView and initDataByType, so it must run before either touches
     * nameView, titleView or listView.
     */
    private void findViews(){
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        listView = findViewById(R.id.m_personal_lv);
        nameView = findViewById(R.id.m_name_tv);

        backView = findViewById(R.id.m_back_iv);
        // The listener is attached only to backView, so the id check always matches and any tap
        // finishes the activity.
        backView.setOnClickListener(v -> {
            int id = v.getId();
            if (id == R.id.m_back_iv) {
                finish();
            }
        });
    }

    /**
     * Supplies the layout resource whose ids findViews looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal2;
    }

    /**
     * Fixed order: bind views, style the status bar against rootLayout, set the title, read the
     * category, build the data, then attach the adapter.
     */
    @Override
    protected void initView() {
        findViews();
        Utils.setStatusBar(this,rootLayout);
        titleView.setText("个人信息收集清单");

        // A missing extra falls back to 0, which shows the basic user-info category.
        type = getIntent().getIntExtra("type",0);
        // Must precede the adapter calls below, because setTitles reads the titles field this call
        // assigns.
        initDataByType();

        adapter = new PersonalInfoAdapter(this);
        adapter.setTitles(titles);
        // The adapter is told to use its view type 2 for every row.
        adapter.setViewType(2);
        adapter.setData(infoList);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the category header text, titles and entries for the current type. For a type outside
     * 0 to 3 no case matches. nameView then keeps its layout text, titles stays null and infoList
     * stays empty.
     */
    private void initDataByType() {
        switch (type){
            case 0:
                nameView.setText("用户基本信息");
                titles = new String[]{"手机号","第三方登录账号"};
                // These two counts come from SPUtils under PersonalInfoStore keys, with 0 as the
                // default. The (int) cast needs the stored value to be an Integer.
                int phoneNum = (int) SPUtils.get(PersonalInfoStore.userInfoPhoneKey,0);
                PersonalInfo phoneInfo = new PersonalInfo();
                phoneInfo.objective = "使用目的：注册创建或绑定账号,完善网络身份标识";
                phoneInfo.scene = "使用场景：创建账号,客服服务";
                phoneInfo.collectNum = "收集情况："+phoneNum+"次";
                phoneInfo.look = "userinfo_phone";
                infoList.add(phoneInfo);

                // Same pattern as the phone count: with nothing stored, the entry reads a count of
                // 0.
                int thirdUserInfoNum = (int) SPUtils.get(PersonalInfoStore.thirdUserInfoKey,0);
                PersonalInfo thirdUserInfo = new PersonalInfo();
                thirdUserInfo.objective = "使用目的：利用第三方账号信息注册创建账号,完善网络身份标识";
                thirdUserInfo.scene = "使用场景：第三方账号注册/登录";
                thirdUserInfo.collectNum = "收集情况："+thirdUserInfoNum+"次";
                thirdUserInfo.look = "userinfo_third";
                infoList.add(thirdUserInfo);
                break;
            // Usage-record category: both counts are fixed strings rather than read from storage,
            // and neither entry sets key.
            case 1:
                nameView.setText("使用记录");
                titles = new String[]{"写作作品","订单信息"};
                PersonalInfo makeWorks = new PersonalInfo();
                makeWorks.objective = "使用目的：文字合成服务，售后服务";
                makeWorks.scene = "使用场景：制作作品时收集使用的参数信息、文本内容以进行准确的智能写作合成；若用户制作有问题，可根据制作信息联系客服对接优化。";
                // The count is written as the literal 0 instead of being looked up.
                makeWorks.collectNum = "收集情况：0次";
                makeWorks.look = "peiyin";
                infoList.add(makeWorks);

                PersonalInfo orderInfo = new PersonalInfo();
                orderInfo.objective = "使用目的：每次提交支付时生成订单供用户查看；若订单有疑问可根据订单信息联系客服咨询确认。";
                orderInfo.scene = "使用场景：历史订单保存和展示，售后服务";
                orderInfo.collectNum = "收集情况：0次";
                orderInfo.look = "consume";
                infoList.add(orderInfo);
                break;
            // Clipboard category: a single entry whose count is the number of records
            // PersonalInfoStore holds under clipboardKey.
            case 2:
                nameView.setText("设备内容读取");
                titles = new String[]{"设备剪切板内容读取"};
                PersonalInfo clipboardInfo = new PersonalInfo();
                clipboardInfo.objective = "使用目的：创作文案时对文案进行粘贴";
                clipboardInfo.scene = "使用场景：对创作文案进行复制";
                // The count is the current size of the stored list. For example, three records
                // under clipboardKey produce "收集情况：3次". The value is captured once here and is not
                // refreshed while the screen stays open.
                clipboardInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.clipboardKey).size()+"次";
                clipboardInfo.look = "history";
                // Only categories 2 and 3 set key; it carries the store key whose list produced
                // this entry's count.
                clipboardInfo.key = PersonalInfoStore.clipboardKey;
                infoList.add(clipboardInfo);
                break;
            // Device-attribute category: ten entries, each built the same way from its own
            // PersonalInfoStore key.
            case 3:
                nameView.setText("设备属性信息");
                // Ten titles, in the same order as the ten entries added below (model, OS version,
                // SN, OAID, AndroidID, app install info, resolution, login IP, carrier, system
                // log).
                titles = new String[]{"硬件型号(Model)", "操作系统版本", "SN", "OAID","AndroidID","App安装信息","分辨率","登录IP信息","运营商","系统日志"};

                PersonalInfo modelInfo = new PersonalInfo();
                modelInfo.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
                modelInfo.scene = "使用场景：APP稳定运行";
                // Each getPersonalInfoList call here fetches the store's singleton and sizes one
                // list. Adding an entry means adding a title at the matching position above.
                modelInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.modelKey).size()+"次";
                modelInfo.look = "history";
                modelInfo.key = PersonalInfoStore.modelKey;
                infoList.add(modelInfo);

                PersonalInfo systemVersionInfo = new PersonalInfo();
                systemVersionInfo.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
                systemVersionInfo.scene = "使用场景：APP稳定运行";
                systemVersionInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.systemVersionKey).size()+"次";
                systemVersionInfo.look = "history";
                systemVersionInfo.key = PersonalInfoStore.systemVersionKey;
                infoList.add(systemVersionInfo);

                PersonalInfo snInfo = new PersonalInfo();
                snInfo.objective = "使用目的：进行安全校验，保障服务安全稳定。";
                snInfo.scene = "使用场景：APP安全运行";
                snInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.snKey).size()+"次";
                snInfo.look = "history";
                snInfo.key = PersonalInfoStore.snKey;
                infoList.add(snInfo);

                // The title at this position is OAID, and the entry reads its count from
                // oaidAltKey.
                PersonalInfo oaidAltInfo = new PersonalInfo();
                oaidAltInfo.objective = "使用目的：进行安全校验，保障服务安全稳定。";
                oaidAltInfo.scene = "使用场景：APP安全运行";
                oaidAltInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.oaidAltKey).size()+"次";
                oaidAltInfo.look = "history";
                oaidAltInfo.key = PersonalInfoStore.oaidAltKey;
                infoList.add(oaidAltInfo);

                // The title at this position is AndroidID, and the entry reads its count from
                // androidIdAltKey.
                PersonalInfo androidIdAltInfo = new PersonalInfo();
                androidIdAltInfo.objective = "使用目的：进行安全校验，保障服务安全稳定。";
                androidIdAltInfo.scene = "使用场景：APP安全运行";
                androidIdAltInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.androidIdAltKey).size()+"次";
                androidIdAltInfo.look = "history";
                androidIdAltInfo.key = PersonalInfoStore.androidIdAltKey;
                infoList.add(androidIdAltInfo);

                PersonalInfo packageInfo = new PersonalInfo();
                packageInfo.objective = "使用目的：第三方应用安装信息判断。";
                packageInfo.scene = "使用场景：联系客服、导出作品时";
                packageInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.packageInfoKey).size()+"次";
                packageInfo.look = "history";
                packageInfo.key = PersonalInfoStore.packageInfoKey;
                infoList.add(packageInfo);

                PersonalInfo screenDisplayInfo = new PersonalInfo();
                screenDisplayInfo.objective = "使用目的：界面布局适配，提升视觉体验。";
                screenDisplayInfo.scene = "使用场景：APP稳定运行";
                screenDisplayInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.screenDisplayKey).size()+"次";
                screenDisplayInfo.look = "history";
                screenDisplayInfo.key = PersonalInfoStore.screenDisplayKey;
                infoList.add(screenDisplayInfo);

                PersonalInfo ipInfo = new PersonalInfo();
                ipInfo.objective = "使用目的：判断账号状态，进行安全校验，数据分析。";
                ipInfo.scene = "使用场景：APP安全运行";
                ipInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.ipInfoKey).size()+"次";
                ipInfo.look = "history";
                ipInfo.key = PersonalInfoStore.ipInfoKey;
                infoList.add(ipInfo);

                // The title at this position is the carrier, and the entry reads its count from
                // wifiStatusKey.
                PersonalInfo wifiStatusInfo = new PersonalInfo();
                wifiStatusInfo.objective = "使用目的：判断网络状态，统计运营商分布以做产品适配，提升用户体验。";
                wifiStatusInfo.scene = "使用场景：APP稳定运行";
                wifiStatusInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.wifiStatusKey).size()+"次";
                wifiStatusInfo.look = "history";
                wifiStatusInfo.key = PersonalInfoStore.wifiStatusKey;
                infoList.add(wifiStatusInfo);

                // Last entry of the category, matching the final title in the array; removing it
                // without the title would leave the two out of step.
                PersonalInfo systemLogInfo = new PersonalInfo();
                systemLogInfo.objective = "使用目的：分析应用运行情况，提升服务稳定性。";
                systemLogInfo.scene = "使用场景：应用崩溃时";
                systemLogInfo.collectNum = "收集情况："+ PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.systemLogKey).size()+"次";
                systemLogInfo.look = "history";
                systemLogInfo.key = PersonalInfoStore.systemLogKey;
                infoList.add(systemLogInfo);
                break;
        }
    }

}
