/*
 * Walks the runtime permissions passed in the launching intent one at a time, listing each one's
 * name and explanation while it asks. For the permission at currentIndex, requestCurrentPermission
 * does one of three things: it shows a go-to-settings dialog if an earlier denial was stored under
 * that permission's refuse key, it shows a confirmation tip for MANAGE_EXTERNAL_STORAGE, or it
 * requests the permission directly. Each result callback ends in nextPermission, which advances
 * the index and repeats until the last entry, then finishes. When the user is sent to system
 * settings, waitingForSettings lets onResume continue the walk on return.
 */
package com.ixleno.original.aiui.activity.permission;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ItemClickListener;

public class PermissionActivity extends BaseActivity {

    /**
     * Explanation text per row, read from the intent's "tips" extra; the adapter sizes its list by
     * this.
     */
    List<String> tips = new ArrayList<>();
    List<String> permissions = new ArrayList<>();
    /**
     * Kept index-aligned with permissions, so permissionNames.get(currentIndex) names the
     * permission being asked for.
     */
    List<String> permissionNames;
    HashMap<String, String> permissionNameMap = new HashMap<>();
    /**
     * Both storage permissions share "refuse_sdcard", so a stored denial of either one sends the
     * other to the settings dialog as well.
     */
    HashMap<String, String> refuseKeyMap = new HashMap<>();
    PermissionAdapter adapter;
    int currentIndex;
    /**
     * True while the user is away in system settings, so that onResume can move on once they come
     * back.
     */
    boolean waitingForSettings;

    private LinearLayout rootLayout;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    // 请求当前权限
    private void requestCurrentPermission()
    {
        // Captured by the confirmation listener and by requestPermission's callbacks, so the
        // denial flag is written under the key of the permission actually asked, whatever
        // currentIndex holds when the result arrives.
        String refuseKey;
// 重设当前权限等待回调
        waitingForSettings = false;
// 获取当前权限请求拒绝的键值
        refuseKey = refuseKeyMap.get(permissions.get(currentIndex));
// SPUtils读取对应权限请求拒绝的值, 再判断请求拒绝是否为True
        if ((boolean) SPUtils.get(refuseKey, false))
        {
// SPUtils读取到上面的请求拒绝的值为真
// 弹出设置权限的对话框
            showSettingDialog();
        }
        else
        {
// SPUtils没有读取到上面的请求拒绝的值为真
// 若当前权限为管理外部存储权限
            if (permissions.get(currentIndex).equals("android.permission.MANAGE_EXTERNAL_STORAGE"))
            {
// 显示询问是否授予读写权限
                Utils.showTip(this, "确定授予读写权限吗", "取消", "确定", new ItemClickListener()
                {
                    // Position 1 is the "确定" button. On "取消" nothing is requested and the walk
                    // moves on to the next permission.
                    @Override
                    public void onItemsClick(int position)
                    {
// 若点击了确认按钮
                        if (position == 1)
// 请求当前权限
                            requestPermission(refuseKey);
                        else
// 继续处理下一个权限
                            nextPermission();
                    }
                });
            }
            else
// 请求当前权限
                requestPermission(refuseKey);
        }

    }

    // 请求当前权限
    private void requestPermission(String refuseKey)
    {
// 申请当前权限的监听
        PermissionUtils.requestPermission(PermissionActivity.this, permissions.get(currentIndex), new PermissionUtils.OnPermissionListener()
        {
            // Storing true here means the next run of this activity skips the request for this
            // permission and goes straight to the settings dialog.
            @Override
            public void onDenied(List<String> permissions, boolean neverAsk)
            {
// 权限拒绝
// SPUtils写入对应权限请求拒绝
                SPUtils.put(refuseKey, true);
// 继续处理下一个权限
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted)
            {
// 权限授予
// SPUtils写入对应权限请求不拒绝
                SPUtils.put(refuseKey, false);
// 若为SD卡权限的键值
                if (refuseKey.equals("refuse_sdcard"))
// 初始化SD卡
                    Utils.initSDCard();
// 继续处理下一个权限
                nextPermission();
            }
        });
    }

    // 显示去应用设置对话框
    private void showSettingDialog()
    {
// 显示APP设置
        PermissionUtils.showToAppSettingDialog(PermissionActivity.this, permissionNames.get(currentIndex), new PermissionUtils.OnPermissionListener()
        {
            @Override
            public void onDenied(List<String> permissions, boolean neverAsk)
            {
// 权限拒绝
// 继续处理下一个权限
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted)
            {
// 权限授予
// 继续处理下一个权限
                nextPermission();
            }

            // For what == 1 the walk does not advance now; the flag defers that to onResume, once
            // the activity is back in the foreground.
            @Override
            public void toAppSetting(int what)
            {
// 去应用设置
// 若type为1, 等待从设置页面返回
                if (what == 1)
// 当前权限等待回调赋值为True
                    waitingForSettings = true;
                else
// 继续处理下一个权限
                    nextPermission();
            }
        });
    }

    // 继续处理下一个权限
    private void nextPermission()
    {
// 当当前权限索引值加1等于权限长度时
        if (currentIndex + 1 == permissions.size())
        {
// 当前权限等待回调赋值为假
            waitingForSettings = false;
// 结束当前活动
            finish();
            // Example with two permissions: at index 0 the test 0 + 1 == 2 fails, so the index
            // moves to 1 and the next request starts; at index 1 it holds and the activity
            // finishes here.
            return;
        }
// 当前权限等待回调赋值为真
        waitingForSettings = true;
// 当前权限索引值加1
        currentIndex++;
// 请求当前权限
        requestCurrentPermission();
    }

    // 查找布局中的控件
    private void bindViews()
    {
        rootLayout = findViewById(R.id.layout);
        listView = findViewById(R.id.m_permission_lv);
    }

    @Override
    protected void initView()
    {
        // Views must be bound before setStatusBar uses rootLayout and before the adapter is
        // attached to listView.
        bindViews();
// 设置状态栏高度与显示
        Utils.setStatusBar(this, rootLayout);
// 获取手机运行此APP需要显示的提示文字
        tips = getIntent().getStringArrayListExtra("tips");
// 获取手机运行此APP需要的权限
        permissions = getIntent().getStringArrayListExtra("permissions");
// 权限映射名称
        permissionNameMap = new HashMap<>();
// 读取手机外部存储权限
        permissionNameMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "读取手机存储权限");
// 读取手机外部存储权限
        permissionNameMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "读取手机存储权限");
// 摄像头权限
        permissionNameMap.put("android.permission.CAMERA", "相机权限");
// 录音权限
        permissionNameMap.put("android.permission.RECORD_AUDIO", "录音权限");
// 权限拒绝键值映射
        refuseKeyMap = new HashMap<>();
// 读写SD卡权限
        refuseKeyMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "refuse_sdcard");
// 读写SD卡权限
        refuseKeyMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "refuse_sdcard");
// 摄像头权限
        refuseKeyMap.put("android.permission.CAMERA", "refuse_camera");
// 录音权限
        refuseKeyMap.put("android.permission.RECORD_AUDIO", "refuse_record");
// 手机运行此APP需要权限名称
        permissionNames = new ArrayList<>();
// 遍历permissions数组内容
        for (String permission : permissions)
// 将HashMap的映射表的内容添加该数组
            permissionNames.add(permissionNameMap.get(permission));
// 创建手机权限适配器
        adapter = new PermissionAdapter(this);
// 设置手机运行此APP需要显示的提示文字
        adapter.setTips(tips);
// 设置手机运行此APP需要权限名称
        adapter.setNames(permissionNames);
// 适配器分配listView
        listView.setAdapter(adapter);
// 当前权限索引值
        currentIndex = 0;
// 当前权限等待回调赋值为假
        waitingForSettings = false;
// 请求当前权限
        requestCurrentPermission();
    }

    /**
     * The flag limits advancing to returns from settings, and requestCurrentPermission clears it
     * again for the next permission.
     */
    @Override
    protected void onResume()
    {
// 调用父类
        super.onResume();
// 如果正在等待从设置页面返回
        if (waitingForSettings)
// 继续处理下一个权限
            nextPermission();
    }
}
