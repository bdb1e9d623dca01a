/*
 * A text-to-image writing screen. The user types text, fills it from one of three built-in
 * examples, or picks a picture that goes on to cropping, then submits the text to a result screen.
 * Each clickable view runs a small wrapper that sends its id to onViewClicked and then records a
 * click-tracking event. Keyboard visibility sets pendingScroll, which decides whether focus gains
 * and length changes keep the cursor line visible inside the NestedScrollView. Registering with
 * RxBus in initView is paired with unregistering in onDestroy, and the "camera_sysc" refresh event
 * reloads text cached under "crop_txt".
 */
package com.ixleno.original.aiui.activity.main;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

public class ImageTextActivity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleText14;
    private TextView rightTextView;
    private TextView sizeText;
    private ChineseNumberEditText inputEdit;
    private RecyclerView exampleList;
    private NestedScrollView scrollView;
    private View backView;
    private View rightClickView;
    private View deleteView;
    private View photoFetchView;
    private View createView;
    /**
     * Set only by keyboard visibility: true while the keyboard is reported open. Focus gains and
     * length changes scroll to the cursor only while this is true.
     */
    private boolean pendingScroll = false;


    //选择的图片
    ArrayList<Media> selectedMedia;
    /**
     * Path of the first picked media item, passed to CropActivity.
     */
    String imagePath;
    /**
     * Snapshot of the edit text taken when create is clicked; goToResult sends this value, not the
     * live field.
     */
    String inputText;
    private boolean isShowingTip = false;
    //示例下标
    int exampleIndex = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_text;
    }

    @Override
    protected void initView() {
        // Views must be bound before any listener below uses them and before RxBus can deliver a
        // refresh that touches inputEdit.
        bindViews();
        RxBus.get().register(this);
        setImmersionBar(rootLayout, true, true);
        titleText14.setText("图文创作");
        rightTextView.setText("历史记录");
        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int currentNumber) {
                // Counter shows the current length against 1000, e.g. 12 characters gives
                // "12/1000".
                sizeText.setText(currentNumber + "/1000");
                if (pendingScroll && inputEdit.hasFocus()) {
                    scrollToCursor(false);
                }
            }
        });

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.m_input_et) {
                    //允许EditText滚动时候，禁止ScrollerView滑动事件
                    if (Utils.canVerticalScroll(inputEdit)) {
                        // While the text itself can scroll vertically, the parent is asked not to
                        // steal the drag, so the text scrolls instead of the page. The request is
                        // lifted again on ACTION_UP.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch, for cursor placement
                // and selection.
                return false;
            }
        });

        inputEdit.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(v, hasFocus));
        //键盘监听
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> onKeyboardVisibilityChanged(isOpen));
        //创建示例内容
        initExamples();
        //创建RecyclerView的布局管理器，设置布局方向为水平
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleList.setLayoutManager(layoutManager);
        // The adapter takes the list initExamples has just filled, so adapter positions match
        // indexes into examples.
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int index) {
                // Stored one-based for the analytics label: tapping position 0 gives exampleIndex
                // 1 and ",示例1". The value -1 means no example is in use.
                exampleIndex = index + 1;
                inputEdit.setText(examples.get(index).content);
            }
        });
        exampleList.setAdapter(exampleAdapter);
    }

    List<ExampleBean> examples = new ArrayList<>();

    private void initExamples() {
        ExampleBean bean = new ExampleBean();
        bean.title = "文化艺术";
        bean.subtitle = "中外艺术比较";
        bean.content = "古希腊对门窗的作用，一般重其通风、采光或围闭效果，而中国古代建筑还重视屋内屋外空间的交流和景物的借换，往往是实用与审美兼而有之，比如园林建筑中的漏花窗，便是为了充分显示环境之美而设计的。中国饮食烹饪也讲究滋味之外的艺术，注重食名优美、食器精美、环境雅致，将物质享用与精神追求统一起来。";


        ExampleBean bean1 = new ExampleBean();
        bean1.title = "儿童故事";
        bean1.subtitle = "小猫钓鱼";
        bean1.content = "小猫因钓鱼时不专心而落得两手空空，后来改正了错误。有一天它又在河边钓鱼，每当钓到一条大鱼时，它就把鱼扔回河里，钓到小鱼时就留下来。一位过路人看到这个情况很奇怪，就问它：“为什么不要大鱼，只要小鱼呢？”不料小猫回答说：“因为我家只有一口小锅，没有大锅呀！”";


        ExampleBean bean2 = new ExampleBean();
        bean2.title = "散文创作";
        bean2.subtitle = "寄情山水";
        bean2.content = "山水于我们每个人而言，大抵会有不一样的感觉。有得利于山水的，也会有困于山水的；有寄情山水的，也会有逃离山水的……我们对山水的态度，何尝不是对自己的态度。";


        // Insertion order fixes positions 0, 1 and 2 as seen by the adapter and its click index.
        examples.add(bean);
        examples.add(bean1);
        examples.add(bean2);
    }

    CommonTemplateAdapter exampleAdapter;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText14 = findViewById(R.id.m_title_tv);
        rightTextView = findViewById(R.id.m_right_tv);
        sizeText = findViewById(R.id.m_size_tv);
        inputEdit = findViewById(R.id.m_input_et);
        exampleList = findViewById(R.id.example_rv);
        scrollView = findViewById(R.id.nested_scrollview);
        backView = findViewById(R.id.m_back_iv);
        // Uses the same id as rightTextView, so both fields refer to the same view.
        rightClickView = findViewById(R.id.m_right_tv);
        deleteView = findViewById(R.id.m_delete_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        createView = findViewById(R.id.m_create_tv);
        backView.setOnClickListener(this::onBackClick15);
        rightClickView.setOnClickListener(this::onRightClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        photoFetchView.setOnClickListener(this::onPhotoFetchClick);
        createView.setOnClickListener(this::onCreateClick);
    }


    //图文创作
    private void onCreateClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void restoreCachedText() {
        // The default "" keeps the cast to String valid. An empty cache leaves the current text as
        // it is, but the cursor is still moved.
        String s = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(s)) {
            inputEdit.setText(s);
        }
        // Places the cursor at the end of whatever text is now shown.
        int pos = inputEdit.getText().toString().length();
        if (pos < 0) pos = 0;
        inputEdit.setSelection(pos);
    }

    /**
     * 确保光标可见。
     *
     * @param smoothScroll true=平滑滚到光标; false=无动画
     */
    private void ensureCursorVisible(boolean smoothScroll) {
        try {
            Layout layout = inputEdit.getLayout();
            // Before the first layout pass there is no Layout, so the call does nothing.
            if (layout == null) return;
            // getSelectionStart is -1 when there is no selection, so it is clamped to 0.
            int selectionEnd = Math.max(inputEdit.getSelectionStart(), 0);
            // Scrolls inside the EditText first, so getScrollY below already reflects the cursor
            // position.
            inputEdit.bringPointIntoView(selectionEnd);
            int line = layout.getLineForOffset(selectionEnd);
            int dy = Utils.dip2px(this, 24);
            Rect rc = new Rect();
            rc.left = 0;
            rc.right = Math.max(inputEdit.getWidth(), 0);
            // The cursor line is mapped into the EditText's visible coordinates and padded by 24dp
            // on each side. For example, with line top 100, padding top 20, scrollY 0 and dy 72,
            // top is 48 and bottom is lineBottom+92.
            rc.top = layout.getLineTop(line) + inputEdit.getTotalPaddingTop() - inputEdit.getScrollY() - dy;
            rc.bottom = layout.getLineBottom(line) + inputEdit.getTotalPaddingTop() - inputEdit.getScrollY() + dy;
            scrollView.requestChildRectangleOnScreen(inputEdit, rc, smoothScroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToCursor(boolean smoothScroll) {
        if (inputEdit == null || scrollView == null) return;
        if (!inputEdit.hasFocus()) return; // 只有输入框聚焦时才操作
        // Posted so it runs after pending layout, such as new text or a keyboard resize, has been
        // applied.
        inputEdit.post(() -> ensureCursorVisible(smoothScroll));
    }

    private void goToResult() {
        // The label adds the example number only when one was chosen, e.g. "图文创作,创作,示例2";
        // otherwise it is "图文创作,创作".
        UmengUtil.useEvent("", "图文创作,创作" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.conditions = new ArrayList<>();
        paramsInfos.content = inputText;
        UmengUtil.useEvent("", "写作配图");
        Intent intent = new Intent(ImageTextActivity.this, ResultShowActivity.class);
        // The result screen receives the fixed key "14079" and the params under "key_index".
        // conditions is an empty list and content is the snapshot taken at click time.
        intent.putExtra("key", "14079");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
    }


    /**
     * 选择成功后的处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 66 is handled. The picker returns its list under "select_result", and only
        // the first item is cropped.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(ImageTextActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        // Only "camera_sysc" refresh events reload the cached text; other types are ignored.
        if (event.type.equals("camera_sysc")) {
            restoreCachedText();
        }
    }


    /**
     * Dispatches by view id. Each branch returns, so one click runs at most one action.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
            return;
        }
        if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
            return;
        }
        if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, "清空". It clears the text and resets the
                    // example marker to -1.
                    if (position == 1) {
                        exampleIndex = -1;
                        inputEdit.setText("");
                    }
                }
            });
            return;
        }
        if (id == R.id.m_create_tv) {
            // Checks run in order: empty text gives a toast, logged out opens login, and otherwise
            // the usage check runs. goToResult is reached only on its success.
            inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入您的文章需求!");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            Utils.writeRequestHelp(1, new WriteHelpCallback() {
                @Override
                public void onSuccess(int type) {
                    goToResult();
                }

                @Override
                public void onFailure(int type) {
                    // Only failure types 3 and 5 show feedback, and type 5 also opens the VIP
                    // center. Other types do nothing visible.
                    if (type == 3) {
                        showToast(R.string.today_trial_procedure);
                    } else if (type == 5) {
                        showToast(R.string.trial_procedure);
                        startActivity(new Intent(ImageTextActivity.this, VipCenterActivity.class));
                    }
                }
            });
            return;
        }
        if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);

        }
    }


    private void onKeyboardVisibilityChanged(boolean isShow) {
        // Closing the keyboard clears pendingScroll, so typing afterwards no longer drives page
        // scrolling.
        pendingScroll = isShow;
        if (isShow) scrollToCursor(true);
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        // Regaining focus while the keyboard is open brings the cursor line into view.
        if (hasFocus && pendingScroll) scrollToCursor(true);
    }

    private void onRightClick(View v) {
        // The action runs first and tracking second, the same order as the other click wrappers.
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDeleteClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick15(View v) {
        // For back, tracking runs after finish() has been called; the activity is not destroyed
        // until later, so the view is still available.
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPhotoFetchClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
}
