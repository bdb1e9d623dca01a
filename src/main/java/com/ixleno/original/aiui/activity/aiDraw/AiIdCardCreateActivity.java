/*
 * Shows the cover of a portrait template, asks the user to confirm they have consent to use the
 * photo, and then lets logged-in VIP users pick one image to send to AIDrawResultNewActivity.
 * initView reads the template from ObjectCache, loads its cover and stores its id, so a template
 * must be cached before this screen opens. The create button opens the consent dialog, and
 * agreeing opens the media picker with request 900. onActivityResult handles three request codes
 * (picker 900, image path 1000, camera 10001). Each one forwards a single image path together with
 * the title, type, template cover and id list.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.ObjectCache;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.PortraitAndIDCardsItem;
import com.ixleno.original.utils.PictureSelectorUtils;
import com.ixleno.original.utils.Utils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;

import app.callback.ItemClickListener;
import com.ixleno.original.LogPrinter.AppLog;

public class AiIdCardCreateActivity extends BaseActivity {

    private GradientView createButton;//开始创作按钮
    /**
     * Read from the "key2" extra and defaults to 0. It is compared only with TYPE_GENERATE to
     * choose the result title and type.
     */
    int sourceType;
    private TextView titleText10;
    private SwitchButton switchView;
    private PortraitAndIDCardsItem template;
    /**
     * Filled once by loadTemplateIds during initView, so it holds the current template's single id
     * when forwarded.
     */
    private ArrayList<String> templateIds = new ArrayList<>();//模板ID数组
    ArrayList<Media> selectedMedia;
    public static final String AI_LOGO_CHECKED = "ID_CARD_AI_LOGO_CHECKED";

    private RoundImageView portraitView;

    private View titleLayout;

    private void bindViews() {
        titleLayout = findViewById(R.id.flTitle);
        titleText10 = findViewById(R.id.m_title_tv);
        portraitView = findViewById( R.id.m_portrait_ri);
        switchView = findViewById(R.id.m_switch_iv);
        createButton = findViewById(R.id.m_create_tv);
    }

    /**
     * Shows the consent dialog first, then reports the click to the tracking helper.
     */
    private void onCreateClick(View v) {
        showPortraitTip();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPortraitTip() {
        Utils.showTip(this, "请上传脸部清晰照片，并确保照片已获得本人授权同意！",
                "拒绝", "同意", new ItemClickListener() {
            @Override
            public void onItemsClick(int which) {
                // Only which == 1 continues; any other value closes the dialog with nothing else
                // done.
                if(which == 1){
                    // Login is checked before VIP status. A user who is not logged in is sent to
                    // login, and a logged-in non-VIP user gets a toast and the VIP center.
                    if(LoginManager.getInstance().isLoggedIn()){
                        if(VipManager2.getInstance().isVip()){
                            Intent intent = new Intent();
                            intent.setClass(AiIdCardCreateActivity.this, PickerActivity.class);
                            intent.putExtra("select_mode", 100);
                            // One selection only, which matches onActivityResult reading just the
                            // first picked item.
                            intent.putExtra("max_select_count", 1);
                            // Request code 900 must match the picker branch in onActivityResult.
                            startActivityForResult(intent, 900);
                        }else {
                            showToast("该功能需先购买会员");
                            Utils.goVipCenter(AiIdCardCreateActivity.this, 0);
                        }
                    }else {
                        Utils.goLogin(AiIdCardCreateActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 初始化模板id数组
     */
    private void loadTemplateIds(){
        // Requires template to be set already, which is why initView calls this after reading the
        // cache.
        templateIds.add(template.getTemplate_id());
    }
    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(titleLayout);

        // Every later use of template dereferences it, so the cache must hold a portrait item
        // before this screen is created.
        template = ObjectCache.getPortraitItem();
        Intent intent = getIntent();
        sourceType = intent.getIntExtra("key2", 0);
        titleText10.setText("AI证件照");

        // The default portrait image shows until the cover URL finishes loading.
        Glide.with(this)
                .load(template.getCove_url())
                .placeholder(R.mipmap.default_portrait_image)
                .into(portraitView);
        loadTemplateIds();
        createButton.setOnClickListener(this::onCreateClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_id_card_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and the presence of data choose a branch; resultCode is never
        // read.
        if(null != data) {
            String drawTitle = "AI证件照";
            if (requestCode == 900) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item's path is forwarded.
                if(selectedMedia.size()>0) {
                    Intent intent1 = new Intent(this, AIDrawResultNewActivity.class);
                    // If sourceType equals TYPE_GENERATE, the result gets the template's name and
                    // type TYPE_GENERATE. Any other value, such as the default 0 when it differs,
                    // gives title "AI证件照" and type TYPE_SAVE.
                    intent1.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? template.getName() : drawTitle);
                    intent1.putExtra("type", sourceType != AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_SAVE : AIDrawResultNewActivity.TYPE_GENERATE);
                    intent1.putExtra("path", selectedMedia.get(0).path);
                    intent1.putExtra("templatePic", template.getCove_url());
                    intent1.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(intent1);
                }
            } else if (requestCode == 1000) {
                Intent intent1 = new Intent(this, AIDrawResultNewActivity.class);
                intent1.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? template.getName() : drawTitle);
                intent1.putExtra("type", sourceType != AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_SAVE : AIDrawResultNewActivity.TYPE_GENERATE);
                intent1.putExtra("path", data.getStringExtra("imagePath"));
                intent1.putExtra("templatePic", template.getCove_url());
                intent1.putStringArrayListExtra("templateIds", templateIds);
                startActivity(intent1);
            }else if(requestCode == 10001){
                // Turns the camera result into a File. Only a file that exists is forwarded;
                // otherwise the failure is logged and shown as a toast.
                File file = PictureSelectorUtils.INSTANCE.getCameraIntent(this,data);
                if(file != null && file.exists()){
                    Intent intent1 = new Intent(this, AIDrawResultNewActivity.class);
                    intent1.putExtra("title", sourceType == AIDrawResultNewActivity.TYPE_GENERATE ? template.getName() : drawTitle);
                    intent1.putExtra("type", sourceType != AIDrawResultNewActivity.TYPE_GENERATE ? AIDrawResultNewActivity.TYPE_SAVE : AIDrawResultNewActivity.TYPE_GENERATE);
                    intent1.putExtra("path", file.getAbsolutePath());
                    intent1.putExtra("templatePic", template.getCove_url());
                    intent1.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(intent1);
                } else {
                    AppLog.Logger2.error("获取拍照文件失败");
                    showToast("获取拍照文件失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared portrait item this screen read in initView once the screen is closed,
        // so whoever opens this screen again must set it first. A screen built again (rotation)
        // reads it once more in initView, so it stays then.
        if (isFinishing()) {
            ObjectCache.setPortraitItem(null);
        }
    }
}
