/*
 * Shows a two-column grid of image URLs taken from a pipe-separated "content" intent extra, lets
 * the user pick some or all of them, and batch-downloads the picks through ImageBatchDownloader.
 * The current selection is kept as a JSON string list in SPUtils under "EXTRACT_PIC_SELECT":
 * initView resets it to an empty array, the item click listener and the select-all toggle rewrite
 * it, and the save button reads it back. An optional description extra is shown in two lines with
 * a trailing icon that copies it to the clipboard. Clicks on the back, select-all and save views
 * all go through one onClick switch that initListener wires up.
 */
package com.ixleno.original.aiui.extract;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.ExtractCopyPicsAdapter;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.ImageBatchDownloader;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;


public class ExtractResultPicsActivity extends BaseActivity {

    /**
     * Intent extra key for the description text; when the extra is absent or empty, the text view
     * is left as the layout defines it.
     */
    public static final String DES_KEY = "DES";

    /**
     * Value of the "mFrom" extra that switches the title to the watermark-removal wording instead
     * of the extraction-result wording.
     */
    public static final String FROM_VALUE = "from2";
    LinearLayout selectLayout;
    /**
     * Tracks whether every URL is picked; the select-all toggle flips it, and each item click
     * recomputes it by comparing the stored selection size with picList's size.
     */
    boolean allSelected = false;
    int type;
    TextView titleTv;
    RecyclerView picRecyclerView;
    ExtractCopyPicsAdapter picAdapter;
    ImageView selectIv;
    GradientView extractButton;
    TextView contentText;
    String content;
    /**
     * Backed by Arrays.asList, so it has a fixed size; the shown code only reads it.
     */
    List<String> picList;
    String extraText;
    private String desText;
    ImageView backIv;
    private int pendingCount = 0;

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_select_ll:
                // Turning select-all on stores every URL as the selection and shows the count on
                // the button, so 3 URLs give the label ending in （3）. Turning it off stores an
                // empty JSON array and restores the plain label.
                if (!allSelected) {
                    allSelected = true;
                    if (!picList.isEmpty()) {
                        SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(picList));
                    }
                    selectIv.setImageResource(R.mipmap.icon_pics_selected);
                    String saveText = String.format("保存到相册（%d）", picList.size());
                    extractButton.setText(saveText);
                } else {
                    allSelected = false;
                    SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(new ArrayList<String>()));
                    selectIv.setImageResource(R.mipmap.icon_pics_unselect);
                    extractButton.setText("保存到相册");
                }
                // Redraws every cell so its checked state follows the new selection.
                picAdapter.notifyDataSetChanged();
                break;
            case R.id.m_extract_tv:

                // Without storage permission, the click ends after goPermission is called with an
                // explanation string. It is tracked here because the early return skips the
                // tracking call at the end.
                if (!PermissionUtils.checkPermission(ExtractResultPicsActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> permissionDec = new ArrayList<>();
                    permissionDec.add("存储权限用于保存无水印图片到本地sd卡");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(ExtractResultPicsActivity.this, permissionDec, permissions);
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The stored JSON is the only record of the selection, so the download uses
                // whatever item clicks or the select-all toggle last wrote. The "[]" default
                // covers an unset key.
                List<String> newUrlS = GsonUtils.jsonToList((String) SPUtils.get("EXTRACT_PIC_SELECT", "[]"), String.class);
                if (newUrlS.isEmpty()) {
                    showToast("请选择要保存的图片");
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // 开始批量下载
                ImageBatchDownloader.startDownload(this, newUrlS, new ImageBatchDownloader.Callback() {
                    @Override
                    public void onAllSuccess() {
                        // 全部下载完成
                        dismissLoading();
                        showToast("全部下载完成，已保存到相册！");

                    }

                    @Override
                    public void onFailed(String imageUrl, Exception e) {
                        // 单张下载失败
                        dismissLoading();
                        showToast("下载失败：" + imageUrl);
                    }
                });

                break;
        }
        // Every click path except the two early returns reaches this tracking call once.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initListener() {
        backIv.setOnClickListener(view -> onClick(view));
        selectLayout.setOnClickListener(view -> onClick(view));
        extractButton.setOnClickListener(view -> onClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_result_pics;
    }

    @Override
    protected void initView() {
        // Clears any selection left by an earlier screen before the adapter or the listeners can
        // read it, so each opening starts with nothing picked.
        SPUtils.put("EXTRACT_PIC_SELECT", "[]");
        View decorView = findViewById(R.id.titleBar);
        titleTv = findViewById(R.id.m_title_tv);
        picRecyclerView = findViewById(R.id.m_pic_rv);
        selectLayout = findViewById(R.id.m_select_ll);
        selectIv = findViewById(R.id.m_select_iv);
        extractButton = findViewById(R.id.m_extract_tv);
        contentText = findViewById(R.id.tvText);
        backIv = findViewById(R.id.m_back_iv);
        setTitleBarImmersion(decorView);
        type = getIntent().getIntExtra("type", 1);
        content = getIntent().getStringExtra("content");
        String from = getIntent().getStringExtra("mFrom");
        if (FROM_VALUE.equals(from)) {
            titleTv.setText("去水印");
        } else {
            titleTv.setText("提取结果");
        }
        desText = getIntent().getStringExtra(DES_KEY);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_copy_text);
        if (!TextUtils.isEmpty(desText)) {
            // Limits the description to two lines with the copy icon at the end. The click lambda
            // returns Unit.INSTANCE because the Kotlin helper takes a function that returns Unit.
            ExtractViewUtilsKt.setMaxLinesWithEndImageClickable(contentText, desText, 2, drawable, () -> {
                if (StringUtil.isEmpty(desText)) {
                    showToast("无效文案");
                } else {
                    ClipboardHelper.getInstance().copyWithPermission(ExtractResultPicsActivity.this, desText);
                }
                return Unit.INSTANCE;
            });
        }
        extractButton.setText("保存到相册");
        // Splits on a literal pipe, which the regex escapes, so "a.jpg|b.jpg|c.jpg" yields three
        // URLs. The content extra must be non-null or this split throws.
        picList = Arrays.asList(content.split("\\|"));
        LogUtils.saveLogFile2("图片提取  content==" + content);
        picAdapter = new ExtractCopyPicsAdapter(this);
        picAdapter.setData(picList);
        picAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Toggles one URL in a freshly parsed copy of the stored selection and writes it
                // back as JSON at the end. With three URLs and two already picked, picking the
                // third makes the sizes equal, so the select-all icon turns on and the label ends
                // in （3）.
                String url = picAdapter.getItem(position);
                List<String> selectList = GsonUtils.jsonToList((String) SPUtils.get("EXTRACT_PIC_SELECT", "[]"), String.class);
                if (selectList.contains(url)) {
                    selectList.remove(url);
                } else {
                    selectList.add(url);
                }
                if (selectList.size() == picList.size()) {
                    allSelected = true;
                    selectIv.setImageResource(R.mipmap.icon_pics_selected);
                } else {
                    allSelected = false;
                    selectIv.setImageResource(R.mipmap.icon_pics_unselect);
                }
                picAdapter.notifyDataSetChanged();
                if (selectList.isEmpty()) {
                    extractButton.setText("保存到相册");
                } else {
                    String saveText = String.format("保存到相册（%d）", selectList.size());
                    extractButton.setText(saveText);
                }

                String selectJson = GsonUtils.beanToJson(selectList);
                SPUtils.put("EXTRACT_PIC_SELECT", selectJson);
            }
        });
        // With no item animator, the full-list refreshes after each click redraw cells without
        // change animations.
        picRecyclerView.setItemAnimator(null);
        picRecyclerView.setAdapter(picAdapter);
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        initListener();
    }

}
