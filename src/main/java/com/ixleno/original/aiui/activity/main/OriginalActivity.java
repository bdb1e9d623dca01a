/*
 * Drives the copy-rewrite screen: the user enters or pastes text, picks a rewrite mode, an
 * intensity and one or two AI platforms, then starts either a plain or an advanced rewrite that
 * opens ResultShowActivity. initView binds views, starts the platform, article-type, reader and
 * style loads, and fills the mode and example lists. Every click passes through onViewClicked, and
 * both start buttons go through the login and quota gate in requestWrite. The mode indexes, the
 * condition list and the selected platforms are shared fields, read at the end by goToResult or
 * goToSecResult. RxBus events and activity results feed cropped text and advanced-setup conditions
 * back into the screen.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AdvancedSetupActivity;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.ExtraFunctionAdapter;
import com.ixleno.original.aiui.adapter.rv.TextAdapter;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ArticleTypeBean;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.OriginalExtraInfo;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ApiCallback;
import app.callback.RequestCallback;
import app.callback.TextCheckListener;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * 伪原创页面
 */
public class OriginalActivity extends BaseAILoadActivity {

    //高级设置->读者
    public static final String EXTRA_READER = "reader";

    //高级设置->风格
    public static final String EXTRA_STYLE = "styLe";

    //高级设置->更多文体
    public static final String EXTRA_ARTICLE_TYPE = "articleType";

    //文案限制最少字数
    private static final int MIN_TEXT_LENGTH = 50;

    /**
     * Request code for AdvancedSetupActivity; onActivityResult only reads the returned conditions
     * when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADVANCED_SETUP = 99;

    /**
     * Holds the codes of the selected platforms, filled from index 0 by updateSelectedPlatforms
     * and handed to the platform dialog. The length stays 2 because each refill allocates a new
     * array of the same length.
     */
    String[] platformCodes = new String[2];

    /**
     * Every platform from the last successful load. The same bean objects get their selected flags
     * set in loadPlatforms, so the dialog opens with the defaults already marked.
     */
    List<AiPlatformBean> allPlatforms = new ArrayList<>();

    /**
     * Default selection built in loadPlatforms, cleared and refilled on each successful load.
     */
    List<AiPlatformBean> selectedPlatforms = new ArrayList<>();

    /**
     * The list the result pages receive. updateSelectedPlatforms stores the reference it is given,
     * so after a load this is the same object as selectedPlatforms.
     */
    List<AiPlatformBean> platformList = new ArrayList<>();

    private LinearLayout rootLayout;

    private View backView;

    private TextView titleText;

    private View rightView;

    private TextView rightText;

    private View deleteView;

    //伪原创开始按钮
    private TextView aiOriginalText;

    private View aiOriginalView;

    //高级原创布局
    private FrameLayout highOriginalLayout;

    private View highOriginalView;

    //照片提取
    private View photoFetchView;

    //高级设置
    private View advancedSetupView;

    //文体功能列表
    private RecyclerView extraFunctionList;

    private RecyclerView extraResultList;

    private ImageView extraDeleteIcon;

    private AppCompatSeekBar intensitySeekBar;

    private TextView intensityText;

    private TextView sizeText;

    private ChineseNumberEditText inputEdit;

    private LinearLayout platLayout;

    private View platView;

    private ImageView platIcon;

    private RecyclerView platRecycler;

    private RecyclerView exampleRecycler;

    //复制提取
    private View copyView;

    //上一个话题下标
    private int lastSelectedIndex = DEFAULT_SELECTION;

    //当前话题下标 + 默认话题
    private int currentIndex = DEFAULT_SELECTION;
    /**
     * Index 1 is the second mode item, the only one built with the extra true argument in
     * initView, so the stored indexes start in step with that item.
     */
    private static final int DEFAULT_SELECTION = 1;


    AiPlatformAdapter2 platformAdapter;
    ExtraFunctionAdapter extraFunctionAdapter;
    TextAdapter textAdapter;
    //示例adapter
    CommonTemplateAdapter exampleAdapter;

    //提取复制内容
    String extractCopyText;

    //被点击的示例序号，默认为-1
    int cachedIndex = -1;

    //文件选择器
    String imagePath;
    /**
     * Raw result list from the media result; only the first entry's path is used.
     */
    ArrayList<com.dmcbig.mediapicker.entity.Media> selectedMedia;

    //输入内容
    String inputContent;

    //从更多文体 中选择的参数
    private ArrayList<String> readerList = new ArrayList<>();
    private ArrayList<String> styleList = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypeList = new ArrayList<>();

    String changeType;

    //多功能示例
    List<ExampleBean> exampleList = new ArrayList<>();

    //高级设置条件
    ArrayList<String> conditions = new ArrayList<>();

    //主要用于敏感词检测的回调使用
    Handler handler = new Handler(new Handler.Callback() {
        // Dispatches on msg.what: 2000 and 2500 hide the loading state and show a tip, 3000 shows
        // the offending text, 4000 starts a check, 5000 shows a failure toast. Other values fall
        // through without action.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages that arrive while the activity is finishing, so no dialog is shown
            // over a closing screen.
            if (isFinishing()) {
                return false;
            }
            int what = msg.what;
            if (what != 2000) {
                if (what != 2500) {
                    if (what != 3000) {
                        if (what != 4000) {
                            if (what == 5000) {
                                ToastUtils.showToast(OriginalActivity.this, "检测失败,请重试或者联系客服");
                            }
                        } else {
                            String checkText = (String) msg.obj;
                            int requestType = msg.arg1;
                            // The check runs asynchronously. Its callback posts back to this same
                            // handler instead of acting directly, carrying the original request
                            // type in arg1.
                            SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, checkText, new TextCheckListener() {
                                @Override
                                public void checkText(int code, List<String> keywords, String sensitivityContent) {
                                    // Codes 1 and 2 blank the text in the reply message; any other
                                    // code sends the checked text back unchanged.
                                    String result = code == 1 || code == 2 ? "" : checkText;
                                    Message message = new Message();
                                    message.what = 1000;
                                    message.obj = result;
                                    message.arg1 = requestType;
                                    OriginalActivity.this.handler.sendMessage(message);
                                }
                            });
                        }
                    } else {
                        //含有敏感词
                        String sensitiveText = (String) msg.obj;
                        // Long text is shortened to its first six and last six characters. A
                        // 20-character string shows characters 0 to 5, then "...", then characters
                        // 14 to 19. Text of 15 characters or fewer is shown whole.
                        if (sensitiveText.length() > 15) {
                            Utils.showTip(OriginalActivity.this, "'" + sensitiveText.substring(0, 6) + "..." + sensitiveText.substring(sensitiveText.length() - 6, sensitiveText.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                        } else {
                            Utils.showTip(OriginalActivity.this, "'" + sensitiveText + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                        }
                    }
                } else {
                    //检测失败，提示 参数msg.obj
                    String errorText = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, errorText, "取消", "知道了", null);
                    dismissLoading();
                }
            } else {
                dismissLoading();
                //检测到敏感词，请重新输入
                Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
            }
            return false;
        }
    });

    /**
     * The label text is the stored intensity: goToResult and goToSecResult parse intensityText
     * back to an int instead of reading the seek bar.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            intensityText.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Reports the released seek bar as a click to the tracking helper with an empty label.
            GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
        }
    };

    /**
     * Forwards a tap on a mode item to selectExtraItem, which moves the single selection mark.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectExtraItem(position);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Views must be bound first because every later step in this method reads the bound
        // fields.
        bindViews();
        setImmersionBar(rootLayout, true, true);
        // Starts the platform load before the rest of setup; its callback fills the platform list
        // whenever the data arrives.
        loadPlatforms();
        titleText.setText("文案AI改写");
        aiOriginalText.setText("AI伪原创");
        rightText.setText("历史记录");
        inputEdit.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        // Text handed over under "ExtractCopyText" prefills the input box when it is not empty.
        extractCopyText = getIntent().getStringExtra("ExtractCopyText");
        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // The counter shows the current length against a fixed 5000 label; this code does
                // not enforce that limit.
                sizeText.setText(length + "/5000");
            }
        });
        if (!StringUtil.isEmpty(extractCopyText)) {
            inputEdit.setText(extractCopyText);
        }
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only while the input can scroll does it keep the gesture from the parent, so
                // inner scrolling wins over the outer layout.
                if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(inputEdit)) {
                    // 输入框可滚动时，不让父布局拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // 抬起时恢复父布局的拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the touch to the edit text's own handling, so typing,
                // selection and scrolling still work.
                return false;
            }
        });

        // Registers the @Subscribe method onRefresh; onDestroy unregisters it.
        RxBus.get().register(this);

        //******************
        //功能切换
        //******************
        extraFunctionList.setLayoutManager(new LinearLayoutManager(OriginalActivity.this, RecyclerView.HORIZONTAL, false));
        extraFunctionList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 14dp gap to the right of every mode item and no other spacing.
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 14), 0);
            }
        });

        List<OriginalExtraInfo> oeInfoList = new ArrayList<>();
        oeInfoList.add(new OriginalExtraInfo("润色", R.mipmap.ic_original_extra_1, 1));
        oeInfoList.add(new OriginalExtraInfo("改写", R.mipmap.ic_original_extra_2, 2, true));
        oeInfoList.add(new OriginalExtraInfo("创意", R.mipmap.ic_original_extra_3, 3));

        extraFunctionAdapter = new ExtraFunctionAdapter();
        extraFunctionAdapter.setOnItemClickListener(itemClickListener);
        extraFunctionAdapter.setList(oeInfoList);
        extraFunctionList.setAdapter(extraFunctionAdapter);

        //******************
        //改写强度调节
        //******************
        intensitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        // The listener only fires on change, so the label is synced once here with the starting
        // progress.
        intensityText.setText(String.valueOf(intensitySeekBar.getProgress()));

        //******************
        //伪原创示例
        //******************
        initExamples();
        // Examples scroll horizontally. Their order in exampleList is the order the click handler
        // relies on.
        LinearLayoutManager manager = new LinearLayoutManager(OriginalActivity.this, RecyclerView.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(manager);
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(exampleList);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Picking an example fills the input, sets intensity 2 and selects the mode item
                // at the same index. Tapping the second example (position 1) sets cachedIndex to 2
                // and selects mode index 1.
                inputEdit.setText(exampleList.get(position).content);
                currentIndex = 0;
                extraFunctionAdapter.notifyItemChanged(position);
                // cachedIndex is one-based so it can go straight into the analytics label as
                // "示例N", while -1 means no example is in use.
                cachedIndex = position + 1;
                intensitySeekBar.setProgress(2);

                currentIndex = position;

                OriginalExtraInfo oei = extraFunctionAdapter.getItem(currentIndex);
                OriginalExtraInfo oeiLast = extraFunctionAdapter.getItem(lastSelectedIndex);
                oei.setSelect(true);
                // If the tapped example maps to the mode already selected, both lookups return the
                // same item; skipping the reset keeps it marked.
                if (oeiLast != oei) {
                    oeiLast.setSelect(false);
                }
                extraFunctionAdapter.notifyItemChanged(currentIndex);
                extraFunctionAdapter.notifyItemChanged(lastSelectedIndex);

                // Remembers the new index so the next change knows which item to unmark.
                lastSelectedIndex = currentIndex;
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);

        //请求接口数据
        loadArticleTypes();
        // Reader and style lists load in the background. They stay empty until their responses
        // arrive, and that is what advanced setup receives if opened earlier.
        loadReaders();
        loadStyles();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of an image selection: the first selected Media's path goes to CropActivity. The
        // cropped text comes back later through onRefresh and restoreCropText.
        if (requestCode == 0x42) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    //数据不为空，跳转到cropActivity 裁剪页面
                    Intent in = new Intent();
                    in.setClass(this, CropActivity.class);
                    in.putExtra("imagePath", imagePath);
                    startActivity(in);
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        } else if (requestCode == REQUEST_CODE_ADVANCED_SETUP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //********************
                //接收高级设置返回数据
                //********************
                conditions.clear();
                // The returned list replaces the old conditions in place. textAdapter and the
                // ParamsInfos built later hold this same list object.
                conditions.addAll(data.getStringArrayListExtra("key"));

                // Falls back to the current index when "key_index" is missing; selectExtraItem
                // then returns early because the index is unchanged.
                selectExtraItem(data.getIntExtra("key_index", currentIndex));
                if (conditions != null && !conditions.isEmpty()) {
                    //显示高级设置条件
                    extraResultList.setVisibility(View.VISIBLE);
                    extraDeleteIcon.setVisibility(View.VISIBLE);

                    // The adapter is created once and bound to the shared conditions list. Later
                    // results only need notifyDataSetChanged to show the refilled contents.
                    if (textAdapter == null) {
                        textAdapter = new TextAdapter(this, R.layout.item_text2);
                        textAdapter.setData(conditions);
                        extraResultList.setAdapter(textAdapter);
                        extraResultList.setLayoutManager(new LinearLayoutManager(OriginalActivity.this, RecyclerView.HORIZONTAL, false));
                    } else {
                        textAdapter.notifyDataSetChanged();
                    }
                } else {
                    extraResultList.setVisibility(View.GONE);
                    extraDeleteIcon.setVisibility(View.GONE);
                    if (textAdapter != null) {
                        textAdapter.notifyDataSetChanged();
                    }
                }

                // Logs the returned conditions as JSON.
                AppLog.Logger2.logInfo(GsonUtils.beanToJson(conditions));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending handler message so no check callback reaches this activity after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Central click dispatcher reached through the per-view wrappers at the end of the class. It
     * branches on the view id, so two fields bound to the same view id reach the same branch.
     */
    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.copy_extraction_ll) {
            //复制提取
            startActivity(new Intent(OriginalActivity.this, ExtractCopyActivity.class));
        } else if (viewId == R.id.m_back_iv) {
            //返回
            finish();
        } else if (viewId == R.id.m_right_tv) {
            //历史记录
            startActivity(new Intent(OriginalActivity.this, HistoryRecordsActivity.class));
        } else if (viewId == R.id.m_delete_ll) {
            // The tip dialog reports button position 1 for the clear action. Clearing also resets
            // cachedIndex so later analytics no longer name an example.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        inputEdit.setText("");
                        inputEdit.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                        //清空后重置示例序号
                        cachedIndex = -1;
                    }
                }
            });
        } else if (viewId == R.id.m_ai_original_tv) {
            //伪原创开始按钮
            inputContent = inputEdit.getText().toString();
            if (StringUtil.isEmptyTrim(inputContent)) {
                ToastUtils.showToast(OriginalActivity.this, "请输入文案!");
            } else {
                // Text under 50 characters asks the user to choose. Position 1 switches to
                // CreateActivity and closes this screen; any other position continues with the
                // plain rewrite. A 30-character text therefore needs a confirm, while 60
                // characters go straight to requestWrite(2).
                if (inputContent.length() < MIN_TEXT_LENGTH) {
                    Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                                finish();
                            } else {
                                requestWrite(2);
                            }
                        }
                    });
                } else {
                    requestWrite(2);
                }
            }
        } else if (viewId == R.id.m_hign_original_ll) {
            //高级改写开始按钮
            checkAndRewrite(false);
        } else if (viewId == R.id.photo_fetch_ll) {
            //照片提取
            DialogUtils.showSelectImageDialog(OriginalActivity.this);
        } else if (viewId == R.id.advanced_setup_tv) {
            //高级设置
            Intent in = new Intent(OriginalActivity.this, AdvancedSetupActivity.class);
            // Passes the three loaded option lists and the current mode index. The reply arrives
            // in onActivityResult under REQUEST_CODE_ADVANCED_SETUP.
            in.putParcelableArrayListExtra(EXTRA_ARTICLE_TYPE, articleTypeList);
            in.putStringArrayListExtra(EXTRA_READER, readerList);
            in.putStringArrayListExtra(EXTRA_STYLE, styleList);
            in.putExtra("key_index", currentIndex);
            startActivityForResult(in, REQUEST_CODE_ADVANCED_SETUP);
        } else if (viewId == R.id.original_extra_del) {
            // Hides the condition row and empties the shared list, so the next goToResult builds
            // its label without the advanced-setup part.
            extraResultList.setVisibility(View.GONE);
            extraDeleteIcon.setVisibility(View.GONE);
            conditions.clear();
        } else if (viewId == R.id.m_plat_ll) {
            //选择平台
            PlatformSelectDialog dialog = new PlatformSelectDialog(this);
            // The dialog gets every platform plus the current code array. A non-null choice
            // replaces the selection through updateSelectedPlatforms.
            dialog.setPlatforms(allPlatforms);
            dialog.setPlateCodes(platformCodes);
            dialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(List<AiPlatformBean> data) {
                    if (data != null) {
                        updateSelectedPlatforms(data);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 选中对应的文体
     *
     * @param index 文体下标
     */
    private void selectExtraItem(int index) {
        // Choosing the already selected index does nothing. Without this check the next two lines
        // would mark and then unmark the same item, leaving none selected.
        if (index == lastSelectedIndex) {
            return;
        }

        currentIndex = index;

        // Moves the single selection: with last index 1 and new index 2, item 2 is marked, item 1
        // unmarked and both are redrawn, then 2 becomes the last index.
        OriginalExtraInfo oei = extraFunctionAdapter.getItem(currentIndex);
        OriginalExtraInfo oeiLast = extraFunctionAdapter.getItem(lastSelectedIndex);
        oei.setSelect(true);
        oeiLast.setSelect(false);

        extraFunctionAdapter.notifyItemChanged(currentIndex);
        extraFunctionAdapter.notifyItemChanged(lastSelectedIndex);

        lastSelectedIndex = currentIndex;
    }

    /**
     * 检查输入后发起高级改写
     */
    private void checkAndRewrite(boolean allowReuse) {
        // Same checks as the plain button, including the 50-character confirm, but the request
        // uses type 3, which requestWrite routes to goToSecResult.
        inputContent = inputEdit.getText().toString();
        if (StringUtil.isEmptyTrim(inputContent)) {
            ToastUtils.showToast(OriginalActivity.this, "请输入文案!");
        } else {
            if (inputContent.length() < MIN_TEXT_LENGTH) {
                Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                            finish();
                        } else {
                            requestWrite(3);
                        }
                    }
                });
            } else {
                requestWrite(3);
            }
        }
    }

    /**
     * 平台加载
     */
    private void loadPlatforms() {
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {
            @Override
            public void onSuccess(List<AiPlatformBean> data) {
                // VIP users get one default platform and others get two, matched by fixed platform
                // names. Matching beans are flagged selected and collected.
                if (VipManager2.getInstance().isVip()) {
                    //vip默认选择文心
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())) {
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                } else {
                    //非vip默认选择文心和云雀
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())
                                || "云雀".equals(data.get(i).getPlateName())) {
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                }
                // Shows the defaults before allPlatforms is refilled. Both lists refer to the same
                // bean objects, so the flags set here are visible in the dialog.
                updateSelectedPlatforms(selectedPlatforms);
                allPlatforms.clear();
                allPlatforms.addAll(data);
            }

            // On failure both lists keep their contents, which are empty on first load, and the
            // platform dialog opens with nothing to choose; the message is shown.
            @Override
            public void onFailed(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 更新选择的平台
     *
     * @param list 数据
     */
    private void updateSelectedPlatforms(List<AiPlatformBean> list) {
        // The count decides the shared DocumentConfig value. One platform stores its code; two
        // store them comma-joined, so codes "a" and "b" give "a,b". Any other count leaves the
        // previous value in place.
        int count = list.size();
        platformList = list;
        if (count == 1) {
            DocumentConfig.cachedAuthToken = list.get(0).getPlateCode();
        } else if (count == 2) {
            DocumentConfig.cachedAuthToken = list.get(0).getPlateCode() + "," + list.get(1).getPlateCode();
        }
        // Reallocating at the same length clears codes left from an earlier, larger selection
        // before the loop writes the first count slots.
        platformCodes = new String[platformCodes.length];
        for (int i = 0; i < count; i++) {
            platformCodes[i] = list.get(i).getPlateCode();
        }
        // A fresh adapter and layout manager are built on every call, so the list always shows
        // exactly the given platforms.
        platformAdapter = new AiPlatformAdapter2(this);
        platformAdapter.setType(1);
        platformAdapter.setData(list);
        platRecycler.setLayoutManager(new LinearLayoutManager(this));
        platRecycler.setAdapter(platformAdapter);
    }

    /**
     * 初始化示例
     */
    private void initExamples() {
        // Three fixed examples, each with degree "2". Their positions double as mode indexes in
        // the example click handler, so adding or reordering examples changes which mode gets
        // selected.
        ExampleBean exampleBean1 = new ExampleBean();
        exampleBean1.title = "种草文案";
        exampleBean1.subtitle = "春日樱花季，甜美穿搭指南来啦";
        exampleBean1.content = "春天，是樱花盛开的季节，也是展现甜美风格的绝佳时机。今天，就来给大家分享一下春日樱花季的甜美穿搭指南，让你轻松成为春日里的甜美小公主！\n";
        exampleBean1.content += "        首先，要选择一款轻盈飘逸的长裙。粉色、白色或浅紫色的长裙都是不错的选择，它们与樱花的颜色相得益彰，让你仿佛置身于花海之中。\n" +
                "        鞋子方面，推荐选择一双粉色或白色的平底鞋或小皮鞋，既舒适又百搭。如果想要增加一些时尚感，也可以选择一双带有樱花元素的鞋子，让你的穿搭更加出彩。\n" +
                "        配饰也是不能忽视的一环。可以选择一款可爱的樱花发饰，或者搭配一条精致的项链和手链，让你的甜美气质更加凸显。\n" +
                "        最后，别忘了画一个甜美的妆容。淡粉色的腮红和唇彩是春日樱花季的最佳选择，它们能让你的肌肤看起来更加粉嫩可人。\n" +
                "        姐妹们，快来试试这些甜美穿搭吧！在春日樱花季里，展现你最甜美的一面，成为那个最耀眼的公主！。";
        exampleBean1.degree = "2";

        ExampleBean exampleBean2 = new ExampleBean();
        exampleBean2.title = "新闻摘要";
        exampleBean2.subtitle = "经济与社会指标积极，体育设施增长显著";
        exampleBean2.content = "我国经济与社会发展取得积极进展。央行推动首套房贷利率下降，每年可为购房者节省利息1700亿。贷款利率降至历史低位，银行净息差也创20年新低。\n" +
                "        体育场地设施增长迅速，人均体育场地面积达2.89平方米，健身步道增长107%。\n" +
                "        新能源领域，中国汽车动力电池产业表现积极，尽管2月产量有所下降，但整体前景依然乐观。\n" +
                "        春耕季节化肥市场活跃，销量逐步上升，支持农业生产。\n" +
                "        综上，我国在金融、体育、新能源和农业等领域取得积极进展，为未来发展奠定坚实基础。\n" +
                "        发布时间：XXXX年XX月XX日";
        exampleBean2.degree = "2";

        ExampleBean exampleBean3 = new ExampleBean();
        exampleBean3.title = "小说故事";
        exampleBean3.subtitle = "月光";
        exampleBean3.content = "一个温暖的夜晚，月光照耀下，风平浪静。整个海滨只有一个人坐在一块岩石上。他是一个渔夫，正眺望着海。\n" +
                "        这个渔夫是米歇尔，一个刚劲有力的人，他的身体似乎和岩石一样固定在那儿。他的眼睛里反映出月亮的光辉，他那深深的眼睛仿佛在幻想中探索着什么。\n" +
                "        他身后，离他不远的地方，有一所小房子，是他的家。他的妻子和孩子正在那里。他很爱他们，但他此刻并不想他们，他被吸引到这儿来了。\n" +
                "        这地方是他常来的，每次他都要停下来，坐下来凝视着海。有时他的心绪很难平静下来，他需要到这里来听海的呼吸声。\n" +
                "        此时此刻，海面上万道月光闪动，天空中无边无际的星辰熠熠发光。面对这样的景色，米歇尔仿佛感到一种不可言喻的恐惧。\n" +
                "        这是他的夜晚，这是他的月光。他从未想过要和别人分享这种景致，甚至包括他深爱的妻子。他继续坐在那里，一动不动，仿佛他自己也变成了一尊雕像。\n" +
                "        这就是米歇尔的月光时刻，这就是他的沉思，他的梦幻，他的陶醉。";
        exampleBean3.degree = "2";

        // Insertion order defines the example positions and the one-based numbers that appear in
        // analytics.
        exampleList.add(exampleBean1);
        exampleList.add(exampleBean2);
        exampleList.add(exampleBean3);
    }

    /**
     * 加载文体
     */
    private void loadArticleTypes() {
        // Sends {"content": key} as JSON. Article types, readers and styles use the same request
        // code and differ only in this key, which is the matching EXTRA_ constant.
        HashMap<String, String> param = new HashMap<>();
        param.put("content", EXTRA_ARTICLE_TYPE);
        String mapJson = GsonUtils.beanToJson(param);
        NetRequestHelper.requestTranslate(this, "1185", mapJson, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // Clears before filling so a repeated response does not duplicate entries. The
                // list object itself is kept because the advanced-setup intent reads this field.
                articleTypeList.clear();
                Gson gson = GsonUtils.buildGson();
                BaseNetListBean2<ArticleTypeBean> response = gson.fromJson(data, new TypeToken<BaseNetListBean2<ArticleTypeBean>>() {
                }.getType());
                articleTypeList.addAll(response.getData());
            }
        });
    }

    //加载读者
    private void loadReaders() {
        // Same request shape as loadArticleTypes, keyed with EXTRA_READER and parsed as a list of
        // plain strings.
        HashMap<String, String> param = new HashMap<>();
        param.put("content", EXTRA_READER);
        String mapJson = GsonUtils.beanToJson(param);
        NetRequestHelper.requestTranslate(this, "1185", mapJson, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                readerList.clear();
                Gson gson = GsonUtils.buildGson();
                BaseNetListBean2<String> response = gson.fromJson(data, new TypeToken<BaseNetListBean2<String>>() {
                }.getType());
                readerList.addAll(response.getData());
            }
        });
    }

    //加载风格
    private void loadStyles() {
        // Same request shape, keyed with EXTRA_STYLE and parsed as a list of plain strings.
        HashMap<String, String> param = new HashMap<>();
        param.put("content", EXTRA_STYLE);
        String mapJson = GsonUtils.beanToJson(param);
        NetRequestHelper.requestTranslate(this, "1185", mapJson, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                styleList.clear();
                Gson gson = GsonUtils.buildGson();
                BaseNetListBean2<String> response = gson.fromJson(data, new TypeToken<BaseNetListBean2<String>>() {
                }.getType());
                styleList.addAll(response.getData());
            }
        });
    }

    /**
     * 伪原创结果页面
     */
    private void goToResult() {
        // Plain rewrite: reads the mode at currentIndex and builds the request with isSecProduce
        // false and platforms enabled.
        OriginalExtraInfo oeInfo = extraFunctionAdapter.getItem(currentIndex);
        //普通伪原创
        ParamsInfos infos = new ParamsInfos();
        infos.content = inputContent;
        infos.conditions = conditions;
        infos.changeType = String.valueOf(oeInfo.getChangeType());
        infos.isSecProduce = false;
        // Intensity comes from the label text, which the seek-bar listener keeps equal to the
        // progress.
        infos.intensity = Integer.parseInt(intensityText.getText().toString());
        infos.isUsePlate = "YES";

        String gravityEngineData;
        if (conditions.isEmpty()) {
            // Analytics label: base text, the mode item's extra text, then ",高级设置" with the list's
            // toString when conditions exist, then ",示例N" when an example was used. Conditions [a,
            // b] with example 2 add ",高级设置[a, b],示例2".
            gravityEngineData = "伪原创,AI伪原创," + oeInfo.getExtraText() + (cachedIndex == -1 ? "" : ",示例" + cachedIndex);
        } else {
            gravityEngineData = "伪原创,AI伪原创," + oeInfo.getExtraText() + ",高级设置" + conditions.toString() + (cachedIndex == -1 ? "" : ",示例" + cachedIndex);
        }
        UmengUtil.useEvent("", gravityEngineData);

        Intent intent = new Intent(this, ResultShowActivity.class);
        // The request code goes under "key", the parameter object under "key_index", and the
        // chosen platform list under "PlateForm".
        intent.putExtra("key", "14020");
        intent.putExtra("key_index", infos);
        intent.putExtra("PlateForm", (Serializable) platformList);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        // Clears any loading state once the result page has been started.
        dismissLoading();
    }

    /**
     * 高级伪原创结果页面
     */
    private void goToSecResult(boolean allowReuse) {
        // Advanced rewrite: the same base fields as goToResult, plus isNewFormat and per-platform
        // mode flags.
        OriginalExtraInfo oeInfo = extraFunctionAdapter.getItem(currentIndex);
        ParamsInfos infos = new ParamsInfos();
        infos.content = inputContent;
        infos.conditions = conditions;
        infos.changeType = String.valueOf(oeInfo.getChangeType());
        // Takes the caller's flag as is; requestWrite always passes false here.
        infos.isSecProduce = allowReuse;
        infos.intensity = Integer.parseInt(intensityText.getText().toString());
        infos.isUsePlate = "YES";

        String gravityEngineData;
        if (conditions.isEmpty()) {
            gravityEngineData = "伪原创,高级伪原创," + oeInfo.getExtraText() + (cachedIndex == -1 ? "" : ",示例" + cachedIndex);
        } else {
            gravityEngineData = "伪原创,高级伪原创," + oeInfo.getExtraText() + ",高级设置" + conditions.toString() + (cachedIndex == -1 ? "" : ",示例" + cachedIndex);
        }
        UmengUtil.useEvent("", gravityEngineData);

        infos.isNewFormat = true;

        // Builds platform-code to selected maps for each mode of type "deepThinking" or
        // "onlineSearch". For platform P with deepThinking selected and onlineSearch not, the maps
        // become {P: true} and {P: false}. Platforms without modes are left out, and a repeated
        // mode type keeps the last value.
        if (platformList != null) {
            HashMap<String, Boolean> deepThinkingMap = new HashMap<>();
            HashMap<String, Boolean> onlineSearchMap = new HashMap<>();
            for (AiPlatformBean platform : platformList) {
                ArrayList<AiPlatformBean> children = platform.getMode();
                if (children != null) {
                    for (AiPlatformBean mode : children) {
                        if ("deepThinking".equals(mode.getType())) {
                            deepThinkingMap.put(platform.getPlateCode(), mode.isSelected());
                        } else if ("onlineSearch".equals(mode.getType())) {
                            onlineSearchMap.put(platform.getPlateCode(), mode.isSelected());
                        }
                    }
                }
            }
            infos.deepThinkingMap = deepThinkingMap;
            infos.onlineSearchMap = onlineSearchMap;
        }

        Intent intent = new Intent(this, ResultShowActivity.class);
        // Differs from goToResult only in the request code under "key"; the extras layout is the
        // same.
        intent.putExtra("key", "14019");
        intent.putExtra("key_index", infos);
        intent.putExtra("PlateForm", (Serializable) platformList);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        dismissLoading();
    }

    /**
     * Shared gate for both start buttons. A user who is not logged in is sent to login and nothing
     * else happens. Otherwise the helper decides, and type 2 leads to goToResult while any other
     * type leads to goToSecResult.
     */
    private void requestWrite(final int requestType) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(OriginalActivity.this);
            return;
        }
        Utils.writeRequestHelp(requestType, new WriteHelpCallback() {
            @Override
            public void onSuccess(int what) {
                if (requestType == 2) {
                    goToResult();
                } else {
                    goToSecResult(false);
                }
            }

            @Override
            public void onFailure(int type) {
                // Failure type 3 shows the daily-trial message and type 5 also opens the VIP page.
                // Other failure types do nothing visible.
                if (type == 3) {
                    showToast(R.string.today_trial_procedure);
                } else if (type == 5) {
                    showToast(R.string.trial_procedure);
                    //跳转到vip购买页面
                    startActivity(new Intent(OriginalActivity.this, VipCenterActivity.class));
                }
            }
        });
    }

    /**
     * 恢复裁剪提取的文案
     */
    private void restoreCropText(){
        // Returns early when the views are not bound yet, since the text can only be restored into
        // the bound input box.
        if(null == inputEdit){
            return;
        }
        // Reads the cropped text saved under "crop_txt", defaulting to empty. Only non-empty text
        // replaces the input.
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            // 文案框赋值给原创文案
            inputEdit.setText(cropText);

        }
        int length = inputEdit.getText().toString().length();
        if(length < 0){
            length = 0;
        }
        // 设置光标
        inputEdit.setSelection(length);
    }

    /**
     * RxBus subscriber for the "refresh" tag, delivered on the main thread. Only the "camera_sysc"
     * state restores the cropped text; other types are ignored.
     */
    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState stateMessage) {
        if (stateMessage.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * Looks up every view from the layout. Some ids are bound to two fields, such as
     * m_ai_original_tv, m_hign_original_ll, m_plat_ll and m_right_tv, so both fields refer to the
     * same view.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);

        titleText = findViewById(R.id.m_title_tv);

        rightText = findViewById(R.id.m_right_tv);

        extraFunctionList = findViewById(R.id.original_extra_function);
        extraResultList = findViewById(R.id.original_extra_function2);
        extraDeleteIcon = findViewById(R.id.original_extra_del);
        intensitySeekBar = findViewById(R.id.rewrite_intensity_seek_bar);
        intensityText = findViewById(R.id.show_rewrite_intensity);
        sizeText = findViewById(R.id.m_size_tv);
        inputEdit = findViewById(R.id.m_input_et);
        aiOriginalText = findViewById(R.id.m_ai_original_tv);
        highOriginalLayout = findViewById(R.id.m_hign_original_ll);
        exampleRecycler = findViewById(R.id.m_example_rv);
        platLayout = findViewById(R.id.m_plat_ll);
        platIcon = findViewById(R.id.m_plat_iv);
        platRecycler = findViewById(R.id.m_plat_rv);

        backView = findViewById(R.id.m_back_iv);
        rightView = findViewById(R.id.m_right_tv);
        deleteView = findViewById(R.id.m_delete_ll);
        aiOriginalView = findViewById(R.id.m_ai_original_tv);
        highOriginalView = findViewById(R.id.m_hign_original_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        advancedSetupView = findViewById(R.id.advanced_setup_tv);
        copyView = findViewById(R.id.copy_extraction_ll);
        platView = findViewById(R.id.m_plat_ll);

        // Each listener goes through a small wrapper that runs the shared dispatcher first and
        // then records the click for tracking.
        backView.setOnClickListener(view -> onBackClick(view));

        rightView.setOnClickListener(view -> onRightClick(view));

        deleteView.setOnClickListener(view -> onDeleteClick(view));

        aiOriginalView.setOnClickListener(view -> onAiOriginalClick(view));

        highOriginalView.setOnClickListener(view -> onHighOriginalClick(view));

        photoFetchView.setOnClickListener(view -> onPhotoFetchClick(view));

        advancedSetupView.setOnClickListener(view -> onAdvancedSetupClick(view));

        extraDeleteIcon.setOnClickListener(view -> onExtraDeleteClick(view));

        copyView.setOnClickListener(view -> onCopyClick(view));

        platView.setOnClickListener(view -> onPlatClick(view));

    }

    /**
     * Each wrapper runs onViewClicked and then reports the view to the tracking helper, so a click
     * is tracked after its action has run.
     */
    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRightClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAiOriginalClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHighOriginalClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPhotoFetchClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAdvancedSetupClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExtraDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Last wrapper, for the platform row. The dispatcher opens the platform dialog for it, and the
     * click is tracked after that.
     */
    private void onPlatClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

}
