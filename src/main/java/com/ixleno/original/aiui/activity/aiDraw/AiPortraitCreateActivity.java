/*
 * Shows a portrait template and lets a logged-in VIP user pick one photo, then opens
 * AIDrawResultNewActivity with that photo, the template cover and the collected template ids. The
 * template comes from ObjectCache and is cleared there when the activity finishes. The intent
 * extra "key2" picks between generate mode, with a style list and a horizontal row of child
 * covers, and save mode, with a fixed title and a single template id. Create opens a consent tip
 * that checks login and then VIP before launching the picker, and onActivityResult turns the
 * returned picture into the result-screen intent.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.ModelAdapter;
import com.ixleno.original.aiui.adapter.rv.VfxManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.ObjectCache;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.PortraitAndIDCardsItem;
import com.ixleno.original.network.bean.PortraitAndIDCardsItemChild;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.PictureSelectorUtils;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.callback.ItemClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixleno.original.LogPrinter.AppLog;

public class AiPortraitCreateActivity extends BaseActivity {
    private RecyclerView portraitRv;

    private RecyclerView modelTypeRv;

    private Group modelGroup;

    private GradientView createButton;
    private View titleLayout;
    private RoundImageView portraitImage;

    private TextView titleTextView;

    /**
     * Children of templateItem, set only in generate mode; in save mode it stays null and no cover
     * list is built.
     */
    List<PortraitAndIDCardsItemChild> childItems;
    VfxManager coverAdapter;
    ModelAdapter modelTypeAdapter;
    private PortraitAndIDCardsItem templateItem;

    ArrayList<Media> selectedMedia;
    /**
     * Ids sent to the result screen: every child's template id in generate mode, or the template's
     * own id in save mode. Entries are only ever appended.
     */
    private ArrayList<String> templateIds = new ArrayList<>();
    /**
     * Read from extra "key2" with default 0. A value matching neither type constant sets no title,
     * image or ids, and the result intents then send TYPE_SAVE, since every non-generate value
     * maps to it.
     */
    int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_portrait_create;
    }

    @Override
    protected void initView() {
        findViews();
        setTitleBarImmersion(titleLayout);

        // Must be set in ObjectCache before launch, because both mode branches and every result
        // branch dereference it.
        templateItem = ObjectCache.getPortraitItem();

        sourceType = getIntent().getIntExtra("key2", 0);
        if (sourceType == AIDrawResultNewActivity.TYPE_GENERATE) {
            modelGroup.setVisibility(View.VISIBLE);
            titleTextView.setText(templateItem.getName());
            childItems = templateItem.getList();
            // Only the first child's cover is previewed at start; with no children nothing is
            // loaded here.
            if (childItems != null && childItems.size() > 0) {
                Glide.with(this)
                        .load(childItems.get(0).getCove_url())
                        .placeholder(R.mipmap.default_portrait_image)
                        .into(portraitImage);
            }
            initPortraitList();
        } else if (sourceType == AIDrawResultNewActivity.TYPE_SAVE) {
            modelGroup.setVisibility(View.GONE);
            titleTextView.setText("AI证件照");
            Glide.with(this)
                    .load(templateItem.getCove_url())
                    .placeholder(R.mipmap.default_portrait_image)
                    .into(portraitImage);
            addTemplateId();
        }
        createButton.setOnClickListener(this::onCreateClick);
    }

    private void initPortraitList() {
        modelTypeAdapter = new ModelAdapter();

        List<TextBean> modelTypes = DataManager.getInstance().getModelStyles();
        // The style adapter is attached only when styles exist, so with none the group is visible
        // but modelTypeRv has no adapter.
        if (modelTypes != null && modelTypes.size() > 0) {
            modelTypeRv.setAdapter(modelTypeAdapter);
            modelTypeAdapter.setList(modelTypes);
            modelTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    modelTypeAdapter.setSelectedPosition(position);
                    // A full refresh redraws both the previously selected and the newly selected
                    // item.
                    modelTypeAdapter.notifyDataSetChanged();
                }
            });
        }

        coverAdapter = new VfxManager();
        // May receive null when the template has no child list.
        coverAdapter.setNewData(childItems);
        coverAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCoverItemClick(adapter, view, position);
        });
        portraitRv.setAdapter(coverAdapter);
        portraitRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (childItems != null) {
            // Ids are collected in the same order as the covers shown.
            for (int i = 0; i < childItems.size(); i++) {
                templateIds.add(childItems.get(i).getTemplate_id());
            }
        }
    }

    private void onCoverItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes childItems, the same list given to coverAdapter, so the preview follows
        // the tapped cover.
        coverAdapter.setSelectedPosition(position);
        Glide.with(this)
                .load(childItems.get(position).getCove_url())
                .placeholder(R.mipmap.default_portrait_image)
                .into(portraitImage);
    }

    private void onCreateClick(View view) {
        showUploadTipDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void findViews() {
        titleLayout = findViewById(R.id.flTitle);
        titleTextView = findViewById(R.id.m_title_tv);
        portraitImage = findViewById(R.id.m_portrait_ri);
        portraitRv = findViewById(R.id.m_portrait_rv);
        modelTypeRv = findViewById(R.id.rvSwapModelType);

        createButton = findViewById(R.id.m_create_tv);
        modelGroup = findViewById(R.id.groupModel);
    }


    /**
     * 显示上传提示
     * ShowUploadTipDialog
     */
    private void showUploadTipDialog() {
        Utils.showTip(this, "请上传脸部清晰照片，并确保照片已获得本人授权同意！", "拒绝", "同意", new ItemClickListener() {
            @Override
            public void onItemsClick(int which) {
                // Only which == 1 leads anywhere; any other button just closes the tip.
                if (which == 1) {
                    // Login is checked before VIP, so a logged-out user goes to login and a
                    // logged-in non-VIP gets a toast and the VIP center.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        if (VipManager2.getInstance().isVip()) {
                            Intent intent = new Intent();
                            intent.setClass(AiPortraitCreateActivity.this, PickerActivity.class);
                            intent.putExtra("select_mode", 100);
                            // At most one item can be picked; its result returns under request
                            // code 900.
                            intent.putExtra("max_select_count", 1);
                            startActivityForResult(intent, 900);
                        } else {
                            showToast("该功能需先购买会员");
                            Utils.goVipCenter(AiPortraitCreateActivity.this, 0);
                        }
                    } else {
                        Utils.goLogin(AiPortraitCreateActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, such as a cancelled pick, is ignored before any request code is
        // examined.
        if (data == null) {
            return;
        }
        // 从相册选择返回
        if (requestCode == 900) {
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            // Only the first selected item's path is sent, which matches the picker's limit of
            // one.
            if (selectedMedia.size() > 0) {
                Intent intent = new Intent(AiPortraitCreateActivity.this, AIDrawResultNewActivity.class);
                // Title and type follow sourceType: generate mode sends the template name and
                // TYPE_GENERATE, and every other value sends "AI证件照" and TYPE_SAVE.
                intent.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? templateItem.getName() : "AI证件照");
                intent.putExtra("type", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_GENERATE : AIDrawResultNewActivity.TYPE_SAVE);
                intent.putExtra("path", selectedMedia.get(0).path);
                intent.putExtra("templatePic", templateItem.getCove_url());
                intent.putStringArrayListExtra("templateIds", templateIds);
                startActivity(intent);
            }
        } else if (requestCode == 1000) {
            Intent intent = new Intent(AiPortraitCreateActivity.this, AIDrawResultNewActivity.class);
            intent.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? templateItem.getName() : "AI证件照");
            intent.putExtra("type", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_GENERATE : AIDrawResultNewActivity.TYPE_SAVE);
            intent.putExtra("path", data.getStringExtra("imagePath"));
            intent.putExtra("templatePic", templateItem.getCove_url());
            intent.putStringArrayListExtra("templateIds", templateIds);
            startActivity(intent);
        } else if (requestCode == 10001) {
            // A null or missing camera file logs an error and shows a toast instead of opening the
            // result screen.
            File file = PictureSelectorUtils.INSTANCE.getCameraIntent(this, data);
            if (file != null && file.exists()) {
                Intent intent = new Intent(AiPortraitCreateActivity.this, AIDrawResultNewActivity.class);
                intent.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? templateItem.getName() : "AI证件照");
                intent.putExtra("type", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_GENERATE : AIDrawResultNewActivity.TYPE_SAVE);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("templatePic", templateItem.getCove_url());
                intent.putStringArrayListExtra("templateIds", templateIds);
                startActivity(intent);
            } else {
                AppLog.Logger2.error("获取拍照文件失败");
                showToast("获取拍照文件失败");
            }
        }
    }

    private void addTemplateId() {
        // Save mode sends exactly one id, the template's own.
        templateIds.add(templateItem.getTemplate_id());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared only when the activity is really finishing, so a recreated instance
        // can still read the template.
        if (isFinishing()) {
            ObjectCache.setPortraitItem(null);
        }
    }
}
