/*
 * Runs the free-writing screen: the user types or picks an example prompt, chooses AI plates, and
 * starts a generation that opens the result screen. Every view click goes through handleClick,
 * which branches on the view id. Plates load asynchronously in loadPlates, whose callback fills
 * allPlates and, through updateSelectedPlates, sets chosenPlates, plateCodes and the shared
 * DocumentConfig.cachedAuthToken. Until that request succeeds, these fields hold their initial
 * values. A picked photo goes from onActivityResult to the crop screen, and text saved under
 * "crop_txt" is reloaded when an RxBus "refresh" event of type "camera_sysc" arrives.
 */
package com.ixleno.original.aiui.activity.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.adevent.ChatRequests;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import app.callback.RequestCallback;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.charge.ProtocolException;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.ui.adapter.AiPlatformAdapter;
import com.ixleno.original.ui.adapter.Channel;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.ui.dialog.PlatformSelectDialog;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.LogPrinter.LogUtil;

public class CreateActivity extends BaseAILoadActivity {


    private LinearLayout rootLayout;
    private TextView titleText, rightText, sizeText;
    private ChineseNumberEditText inputEdit;
    private RecyclerView exampleRv;
    private LinearLayout platLayout;
    private ImageView platIv;
    private RecyclerView platRv;
    private View backView, deleteView, photoFetchView, createView, rightView, platClickView;
    Channel exampleAdapter;
    AiPlatformAdapter platformAdapter;
    private boolean pendingFlag = false;
    /**
     * -1 means no example is chosen; otherwise it is the 1-based position of the tapped example.
     * It is set in the example click listener and reset to -1 when the text is cleared.
     */
    int selectedExampleIndex = -1;
    List<ExampleBean> exampleBeans = new ArrayList<>();
    /**
     * Codes of the currently chosen plates, handed to the platform dialog. The array is rebuilt on
     * every updateSelectedPlates call, and unused slots stay null.
     */
    String[] plateCodes = new String[2];
    ArrayList<Media> selectedMedia;
    /**
     * allPlates holds every plate from the last successful load and is offered in the dialog.
     * selectedPlates is the default pick built in loadPlates. chosenPlates is the list
     * updateSelectedPlates received last, and it is what startCreate sends.
     */
    List<AiPlatformBean> allPlates = new ArrayList<>();
    List<AiPlatformBean> selectedPlates = new ArrayList<>();
    List<AiPlatformBean> chosenPlates = new ArrayList<>();
    /**
     * content is read from the editor on the create click and used later by startCreate. imagePath
     * is the path of the first picked media item.
     */
    String pendingText, imagePath, content;


    /**
     * Posts the "modelPlate" request under command "1185" and returns the allPlates field at once.
     * That same list instance is filled later, when the callback runs.
     */
    private List<AiPlatformBean> loadPlates() {
        HashMap<Object, Object> maps = new HashMap<>();
        maps.put("content", "modelPlate");
        ChatRequests.send(this, "1185", GsonUtils.beanToJson(maps), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.log(result);
                if (!StringUtil.isEmpty(result)) {
                    AiPlatformBean beans = GsonUtils.jsonToBean(result, AiPlatformBean.class);
                    List<AiPlatformBean> data = beans.getData();
                    // The default selection depends on membership: a VIP gets one preselected
                    // plate and others get two, each matched by plate name and marked with
                    // setSelected(true).
                    boolean vip = ProtocolException.getInstance().isVip();
                    if (vip) {
                        selectedPlates.clear();
                        for (int i = 0; i < data.size(); i++) {
                            if ("文心".equals(data.get(i).getPlateName())) {
                                data.get(i).setSelected(true);
                                selectedPlates.add(data.get(i));
                            }
                        }
                    } else {
                        selectedPlates.clear();
                        for (int i = 0; i < data.size(); i++) {
                            if ("文心".equals(data.get(i).getPlateName()) || "云雀".equals(data.get(i).getPlateName())) {
                                data.get(i).setSelected(true);
                                selectedPlates.add(data.get(i));
                            }
                        }
                    }
                    // selectedPlates itself is handed over, so chosenPlates and selectedPlates are
                    // the same list object until the dialog supplies another one.
                    updateSelectedPlates(selectedPlates);
                    allPlates.clear();
                    allPlates.addAll(data);
                }
            }
        });
        return allPlates;
    }

    /**
     * Each onXClick method only forwards to handleClick, and bindViews wires these methods to
     * their views.
     */
    private void onBackClick22(View view) {
        CreateActivity.this.handleClick(view);
    }

    /**
     * Called only after writeRequestHelp reports success. The event label adds the example number
     * when one was picked: index 3 appends ",示例3", while index -1 appends nothing.
     */
    private void startCreate() {
        UmengUtil.useEvent("", "自由创作,创作" + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
        ParamsInfos params = new ParamsInfos();
        params.content = content;
        params.isUsePlate = "YES";
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", params);
        // chosenPlates is cast to Serializable for the extra. The content is sent both inside
        // params and as its own extra.
        intent.putExtra("PlateForm", (Serializable) chosenPlates);
        intent.putExtra("from", "自由创作");
        intent.putExtra("content", content);
        startActivity(intent);
    }


    private void onPhotoClick(View view) {
        CreateActivity.this.handleClick(view);
    }

    private void onPlatClick(View view) {
        CreateActivity.this.handleClick(view);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        rightText = findViewById(R.id.m_right_tv);
        sizeText = findViewById(R.id.m_size_tv);
        inputEdit = findViewById(R.id.m_input_et);
        exampleRv = findViewById(R.id.example_rv);
        platLayout = findViewById(R.id.m_plat_ll);
        platIv = findViewById(R.id.m_plat_iv);
        platRv = findViewById(R.id.m_plat_rv);
        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        createView = findViewById(R.id.m_create_tv);
        rightView = findViewById(R.id.m_right_tv);
        // m_plat_ll is looked up twice, so platLayout and platClickView are the same view.
        // Likewise, rightText and rightView both refer to m_right_tv.
        platClickView = findViewById(R.id.m_plat_ll);
        backView.setOnClickListener(v -> onBackClick22(v));
        deleteView.setOnClickListener(v -> onDeleteClick(v));
        photoFetchView.setOnClickListener(v -> onPhotoClick(v));
        createView.setOnClickListener(v -> onCreateClick(v));
        rightView.setOnClickListener(v -> onRightClick(v));
        platClickView.setOnClickListener(v -> onPlatClick(v));
    }

    private void onRightClick(View view) {
        CreateActivity.this.handleClick(view);
    }

    /**
     * Precondition: data holds at most two entries. plateCodes has two slots, so a third entry
     * would overflow it. An empty list is shown as an empty single-column grid.
     */
    private void updateSelectedPlates(List<AiPlatformBean> data) {
        int size = data.size();
        this.chosenPlates = data;
        // cachedAuthToken joins the codes with a comma, e.g. codes "a" and "b" give "a,b". Any
        // other size leaves the previous value in place.
        if (size == 1) {
            DocumentConfig.cachedAuthToken = data.get(0).getPlateCode();
        } else if (size == 2) {
            DocumentConfig.cachedAuthToken = data.get(0).getPlateCode() + "," + data.get(1).getPlateCode();
        }
        // A fresh array clears the old codes: going from two plates to one leaves slot 1 null
        // rather than keeping the previous second code.
        this.plateCodes = new String[plateCodes.length];
        for (int i = 0; i < size; i++) {
            plateCodes[i] = data.get(i).getPlateCode();
        }
        // A new adapter and layout manager are built on each call, so the grid is rebuilt from
        // scratch rather than updated in place.
        platformAdapter = new AiPlatformAdapter(this);
        platformAdapter.setData(data);
        // One column per plate, so two plates share a row. Math.max keeps the span at least 1,
        // which GridLayoutManager requires.
        GridLayoutManager manager = new GridLayoutManager(this, Math.max(1, size));
        platRv.setLayoutManager(manager);
        platRv.setAdapter(platformAdapter);
    }

    /**
     * Reloads text saved under "crop_txt" and puts the cursor at its end. An empty saved value
     * leaves the editor's current text as it is.
     */
    private void loadCachedText() {
        String cachedText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cachedText)) {
            this.inputEdit.setText(cachedText);
        }
        int length = inputEdit.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        inputEdit.setSelection(length);
    }

    private void onCreateClick(View view) {
        CreateActivity.this.handleClick(view);
    }

    /**
     * Builds the six fixed example prompts shown in the horizontal list. Their order matches the
     * positions passed to the example click listener.
     */
    private void initExamples() {
        ExampleBean bean = new ExampleBean();
        bean.title = "民间故事";
        bean.subtitle = "写一篇民间故事，话题是妖怪";
        ExampleBean bean1 = new ExampleBean();
        bean1.title = "带货文案";
        bean1.subtitle = "写一篇电动牙刷的短视频带货推广文案";
        ExampleBean bean2 = new ExampleBean();
        bean2.title = "小说创作";
        bean2.subtitle = "写一个短片武侠小说，主人公叫小帅";
        ExampleBean bean3 = new ExampleBean();
        bean3.title = "公文写作";
        bean3.subtitle = "写一篇防溺水安全教育报告";
        ExampleBean bean4 = new ExampleBean();
        bean4.title = "活动方案";
        bean4.subtitle = "写一个社区活动方案";
        ExampleBean bean5 = new ExampleBean();
        bean5.title = "营销方案";
        bean5.subtitle = "给我一份烤串店铺营销方案";
        exampleBeans.add(bean);
        exampleBeans.add(bean1);
        exampleBeans.add(bean2);
        exampleBeans.add(bean3);
        exampleBeans.add(bean4);
        exampleBeans.add(bean5);
    }

    /**
     * Single dispatcher for every click listener set in bindViews. Ids that match no branch do
     * nothing.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_right_tv) {
            Intent intent = new Intent(CreateActivity.this, HistoryRecordsActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.m_back_iv) {
            CreateActivity.this.finish();
        } else if (viewId == R.id.m_delete_ll) {
            Utils.showTip(CreateActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 clears the text. Clearing also forgets the picked example,
                    // so the analytics label no longer mentions it.
                    if (position == 1) {
                        selectedExampleIndex = -1;
                        inputEdit.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                        inputEdit.setText("");
                    }
                }
            });
        } else if (viewId == R.id.m_create_tv) {//创作
            // Checks run in order: empty text shows a toast, then a logged-out user is sent to
            // login. writeRequestHelp is reached only with non-empty text and a logged-in user.
            content = inputEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请输入您的文章需求!");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            Utils.writeRequestHelp(1, new WriteHelpCallback() {
                @Override
                public void onSuccess(int cmd) {
                    startCreate();
                }

                @Override
                public void onFailure(int errorCode) {
                    // Only failure codes 3 and 5 are handled. Code 5 also opens the VIP center
                    // after its toast, and any other code shows nothing.
                    if (errorCode == 3) {
                        CreateActivity.this.showToast(R.string.today_trial_procedure);
                    } else if (errorCode == 5) {
                        CreateActivity.this.showToast(R.string.trial_procedure);
                        CreateActivity.this.startActivity(new Intent(CreateActivity.this, VipCenterActivity.class));
                    }
                }
            });
        } else if (viewId == R.id.photo_fetch_ll) {//取照片
            DialogUtils.showSelectImageDialog(this);
        } else if (viewId == R.id.m_plat_ll) {//选平台
            // The dialog receives the full plate list and the current codes. A null result from it
            // leaves the selection unchanged.
            PlatformSelectDialog dialog = new PlatformSelectDialog(this);
            dialog.setPlatforms(allPlates);
            dialog.setPlateCodes(plateCodes);
            dialog.setListener(new PlatformSelectDialog.PagerHelper() {
                @Override
                public void onPlatformsSelected(List<AiPlatformBean> data) {
                    if (data != null) updateSelectedPlates(data);
                }
            });
            dialog.show();
        }
    }

    private void onDeleteClick(View view) {
        CreateActivity.this.handleClick(view);
    }

    @Override
    protected void initView() {
        bindViews();
        // Registration here is paired with unregister in onDestroy, so onRefresh stops receiving
        // events once the activity is destroyed.
        RxBus.get().register(this);
        Utils.setStatusBar(CreateActivity.this, rootLayout);
        titleText.setText("自由创作");
        rightText.setText("历史记录");
        loadPlates();
        inputEdit.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        // The counter shows the count reported by the editor against a 1000 limit; for example, 12
        // gives "12/1000".
        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int number) {
                sizeText.setText(number + "/1000");
            }
        });
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the editor can scroll, the parent is told not to intercept touches, so
                // drags scroll the text instead of the page. Lifting the finger hands control
                // back, and returning false lets the editor handle the event normally.
                if (view.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEdit)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        initExamples();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        exampleRv.setLayoutManager(manager);
        exampleAdapter = new Channel(this);
        exampleAdapter.setChannels(exampleBeans);
        exampleAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int args) {
                // Adapter positions are 0-based but stored 1-based, so the first example gives 1,
                // keeping -1 free to mean none.
                selectedExampleIndex = args + 1;
                inputEdit.setText(exampleBeans.get(args).subtitle);
            }
        });
        exampleRv.setAdapter(exampleAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 is handled. With data, the first picked item's path is sent to
        // CropActivity, and an empty selection does nothing.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    this.startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadCachedText can touch the editor directly. Only events
     * typed "camera_sysc" reload the text.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage eventMessage) {
        if (eventMessage.eventType.equals("camera_sysc")) {
            loadCachedText();
        }
    }
}
