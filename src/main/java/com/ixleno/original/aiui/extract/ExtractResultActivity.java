package com.ixleno.original.aiui.extract;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.ExtractCopyPicsAdapter;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.ImageBatchDownloader;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExtractResultActivity extends BaseActivity {

    /**
     * View fields are bound in initView, and click handlers are attached only after that.
     */
    LinearLayout rootLayout;
    TextView titleView;
    ImageView backView;
    EditText contentEdit;
    GradientView copyView;
    GradientView extractView;

    LinearLayout picLayout;
    RecyclerView picRecyclerView;
    ExtractCopyPicsAdapter picAdapter;

    LinearLayout selectLayout;
    ImageView selectIcon;

    /** 类型：1=文案，其他=图片 */
    int type;
    /**
     * Holds the text read from the edit box at click time, so edits the user made are included.
     */
    String content;
    /**
     * The intent's "content" extra as received: plain text in mode 1, or "|"-joined image URLs
     * otherwise.
     */
    String rawContent;
    /**
     * Mirrors the select-all icon: true shows icon_choose and false shows icon_unchoose.
     */
    boolean allSelected=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_result;
    }

    private void onCloseClick(View v) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Empty text only shows a toast; otherwise the current text goes to the clipboard.
     */
    private void onCopyClick(View v) {
        content = contentEdit.getText().toString();
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showToast(this, "无效文案");
        } else {
            UmengUtil.useEvent("", "文案提取,本地音视频-复制文案");
            ClipboardHelper.getInstance().copyWithPermission(this, content);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExtractClick(View v) {
        // In text mode the button copies the text and also posts it on the "refresh" channel, with
        // the text carried in the state's tradeNo, before closing.
        if (type == 1) {
            content = contentEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showToast(this, "无效文案");
            } else {
                UmengUtil.useEvent("", "文案提取,本地音视频-复制文案");
                ClipboardHelper.getInstance().copyWithPermission(this, content);
                CreativeWorkState state = new CreativeWorkState("textChange");
                state.setTradeNo(content);
                RxBus.get().post("refresh", state);
                finish();
            }
        }else {
            // Without storage permission the user is sent to the permission flow with a reason,
            // and the method returns, so the save needs another tap once permission is granted.
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> string = new ArrayList<>();
                string.add("存储权限用于保存无水印图片到本地sd卡");
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, string, stringList);
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The stored selection is read back; "[]" is the default, so a missing key gives an
            // empty list.
            List<String> stringList = GsonUtils.jsonToList((String)SPUtils.get("EXTRACT_PIC_SELECT","[]"),String.class);

            if (stringList.isEmpty()){
                showToast("请选择要保存的图片");
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both callbacks close the loading indicator; a failure reports the URL that failed.
            ImageBatchDownloader.startDownload(ExtractResultActivity.this, stringList, new ImageBatchDownloader.Callback() {

                @Override
                public void onAllSuccess() {
                    dismissLoading();
                    showToast("全部下载完成，已保存到相册！");
                }

                @Override
                public void onFailed(String url, Exception e) {
                    dismissLoading();
                    showToast("下载失败：" + url);
                }
            });
            UmengUtil.useEvent("", "文案提取,短视频链接-保存图片");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * While the box can scroll vertically, the parent is asked not to intercept touches so the
     * text scrolls, and the parent is released on ACTION_UP. Returning false lets the EditText
     * still handle the touch itself.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(contentEdit)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //放开编辑框禁止关闭父级
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            //放开编辑框禁止关闭父级
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Toggles between selecting every URL and clearing the stored selection, then redraws the
     * grid.
     */
    private void onSelectAllClick(View v) {
        if (!allSelected){
            allSelected=true;
            // With an empty URL list the stored selection is left as it is, but the icon still
            // switches to chosen.
            if (!picUrls.isEmpty()){
                SPUtils.put("EXTRACT_PIC_SELECT",GsonUtils.beanToJson(picUrls));
            }
            selectIcon.setImageResource(R.mipmap.icon_choose);
        }else {
            allSelected=false;
            SPUtils.put("EXTRACT_PIC_SELECT",GsonUtils.beanToJson(new ArrayList<String>()));
            selectIcon.setImageResource(R.mipmap.icon_unchoose);
        }
        picAdapter.notifyDataSetChanged();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void initViews() {
        // All click handlers go through the private on*Click methods, so initViews must run after
        // the fields are bound.
        backView.setOnClickListener(v -> {
            onCloseClick(v);
        });

        copyView.setOnClickListener(v -> {
            onCopyClick(v);
        });

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectAllClick(v);
            }
        });

        extractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExtractClick(v);
            }
        });
    }

    List<String> picUrls;
    @Override
    protected void initView() {
        // Clears any selection left under this key from an earlier visit, so the grid opens with
        // nothing chosen.
        SPUtils.put("EXTRACT_PIC_SELECT","[]");
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        contentEdit = findViewById(R.id.m_result_et);
        picLayout = findViewById(R.id.m_pic_ll);
         picRecyclerView = findViewById(R.id.m_pic_rv);
         selectLayout  = findViewById(R.id.m_select_ll);
        selectIcon = findViewById(R.id.m_select_iv);
        copyView = findViewById(R.id.m_copy_tv);
        extractView = findViewById(R.id.m_extract_tv);
        backView = findViewById(R.id.m_back_iv);

        setTitleBarImmersion(rootLayout);
        titleView.setText("提取结果");
        // A missing extra defaults to 1, the text mode.
        type = getIntent().getIntExtra("type",1);
        rawContent = getIntent().getStringExtra("content");

        if (type == 1){//文案
            contentEdit.setText(rawContent);
            contentEdit.setOnTouchListener((v, event) -> {
                return onEditTouch(v, event);
            });
        }else {
            contentEdit.setVisibility(View.GONE);
            picLayout.setVisibility(View.VISIBLE);
            copyView.setVisibility(View.GONE);
            extractView.setText("保存到相册");

            // "|" is escaped because split takes a regex. "a|b|c" gives three URLs, "a||b" keeps
            // an empty middle entry, and trailing empty entries are dropped.
            picUrls = Arrays.asList(rawContent.split("\\|"));

            LogUtils.saveLogFile2("图片提取  content==" + rawContent);
            picAdapter = new ExtractCopyPicsAdapter(this);
            picAdapter.setData(picUrls);
            picAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView rv, View v, int t) {
                    // A tap toggles the URL in the stored list. Select-all turns on only when the
                    // counts match: with 3 images and 2 chosen, tapping the third gives 3 == 3.
                    String s = picAdapter.getItem(t);
                    List<String> stringList = GsonUtils.jsonToList((String)SPUtils.get("EXTRACT_PIC_SELECT","[]"),String.class);
                    if (stringList.contains(s)){
                        stringList.remove(s);
                    }else {
                        stringList.add(s);
                    }
                    if (stringList.size()==picUrls.size()){
                        allSelected = true;
                        selectIcon.setImageResource(R.mipmap.icon_choose);
                    }else {
                        allSelected =false;
                        selectIcon.setImageResource(R.mipmap.icon_unchoose);
                    }
                    picAdapter.notifyDataSetChanged();
                    SPUtils.put("EXTRACT_PIC_SELECT",GsonUtils.beanToJson(stringList));
                }
            });

            picRecyclerView.setAdapter(picAdapter);
            // Lays the images out in two columns.
            picRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        // Attaches the handlers after every view is found, since the handlers read those fields.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
