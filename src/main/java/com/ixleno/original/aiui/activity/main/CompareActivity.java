/*
 * Lets a user type two texts, or pick one of three preset pairs from a horizontal list, and
 * compare them. Every click is routed through onViewClicked by view id and then reported to an
 * analytics tracker. A compare click snapshots both fields into originalText and compareText, then
 * checks that both are non-empty, that the user is logged in and that they are VIP or hold a
 * positive coin count. It then posts message 1000 to the handler. Handling that message shows the
 * result panel with a similarity percentage and recolors characters of the second text that found
 * a match in the first. The delete and retry actions clear the fields and, when both are empty,
 * hide the results.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.utils.SimilarityUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

import app.callback.ItemClickListener;
import com.ixleno.original.LogPrinter.AppLog;

public class CompareActivity extends BaseAILoadActivity {
    private View backIv;
    private LinearLayout compareLl;
    private View compareTv;
    private View delete1Ll;
    private View delete2Ll;
    private View rightTv;
    private View retryTv;
    private RecyclerView exampleRv;
    private ChineseNumberEditText input1Et;
    private ChineseNumberEditText input2Et;
    private TextView titleTv;
    private TextView txtTv;
    private LinearLayout rootLl;
    private TextView similarityTv;
    private TextView size1Tv;
    private TextView size2Tv;

    int compareState = 1;
    CommonTemplateAdapter exampleAdapter;
    List<ExampleBean> examples = new ArrayList<>();

    /**
     * 1-based number of the preset pair last picked, or -1 after a reset; it is added to the
     * analytics label sent on compare.
     */
    int selectedExample = -1;

    /**
     * Snapshots of both inputs taken on a compare click; the handler and highlightDiff read them
     * later, so they must be assigned before the message is posted.
     */
    String originalText, compareText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLl);
        titleTv.setText("文本比较");
        // Each counter is updated from the field's own length callback and shown against a fixed
        // cap of 1000.
        input1Et.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                size1Tv.setText(length + "/1000");
            }
        });
        input2Et.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                size2Tv.setText(length + "/1000");
            }
        });
        // While the field can still scroll vertically, the parent is told not to intercept
        // touches, so a drag scrolls the text instead of the surrounding layout; the block is
        // released on ACTION_UP. Returning false lets the EditText still handle the event for
        // cursor and selection.
        input1Et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ifCanScrollVertically = Utils.canVerticalScroll(input1Et);
                AppLog.Logger2.logScrollState(ifCanScrollVertically);
                if (ifCanScrollVertically) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK removes the pointer-index bits, so ACTION_UP is
                    // recognised even when several pointers are involved.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Same scroll handoff as for the first field, checked against the second field.
        input2Et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ifCanScrollVertically = Utils.canVerticalScroll(input2Et);
                AppLog.Logger2.logScrollState(ifCanScrollVertically);
                if (ifCanScrollVertically) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // The examples list must be filled before setItems so the adapter starts with all three
        // presets.
        loadSampleExamples();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRv.setLayoutManager(linearLayoutManager);
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Hiding the panel drops any result left over from the previous pair.
                compareLl.setVisibility(View.GONE);
                // The adapter position is 0-based but the stored number is 1-based, e.g. tapping
                // the second card stores 2.
                selectedExample = position + 1;
                input1Et.setText(examples.get(position).subtitle);
                input2Et.setText(examples.get(position).content);
            }
        });
        exampleRv.setAdapter(exampleAdapter);
    }

    /**
     * 预设示例
     */
    private void loadSampleExamples() {
        ExampleBean example = new ExampleBean();
        example.title = "文本1";
        example.subtitle = "今天的天气格外晴朗，阳光明媚，微风拂面，让人倍感舒适。公园里，孩子们在欢快地奔跑嬉戏，老人们则在树荫下悠闲地聊天。远处传来阵阵鸟鸣，仿佛在为这美好的一天歌唱。这样的天气，真是适合外出散步，感受大自然的美好。";
        example.content = "今日晴空万里，阳光普照大地，微风习习，令人心旷神怡。在公园的绿地上，孩子们奔跑嬉戏，充满欢声笑语；而长者们则在树荫下悠然自得，享受宁静的午后时光。远处，鸟儿们欢快地鸣叫着，仿佛在为这美好的一天奏响乐章。这样的天气，正适合走出户外，漫步在自然的怀抱中，感受大自然的无尽魅力。";
        ExampleBean example2 = new ExampleBean();
        example2.title = "文本2";
        example2.subtitle = "今日天空湛蓝，阳光洒满大地，清风轻拂，给人带来宜人的感觉。在公园里，孩子们尽情地奔跑玩耍，而老人们在树荫下享受悠闲的时光。远处鸟儿欢快的叫声此起彼伏，似乎在为这愉快的一天献唱。这样的气候，非常适合出门漫步，领略大自然的魅力。";
        example2.content = "今天的天气格外晴朗，阳光明媚，微风拂面，让人倍感舒适。公园里，孩子们在欢快地奔跑嬉戏，老人们则在树荫下悠闲地聊天。远处传来阵阵鸟鸣，仿佛在为这美好的一天歌唱。这样的天气，真是适合外出散步，感受大自然的美好。";
        ExampleBean example3 = new ExampleBean();
        example3.title = "文本3";
        example3.subtitle = "今日晴空万里，阳光普照大地，微风习习，令人心旷神怡。在公园的绿地上，孩子们奔跑嬉戏，充满欢声笑语；而长者们则在树荫下悠然自得，享受宁静的午后时光。远处，鸟儿们欢快地鸣叫着，仿佛在为这美好的一天奏响乐章。这样的天气，正适合走出户外，漫步在自然的怀抱中，感受大自然的无尽魅力。";
        example3.content = "今日天空湛蓝，阳光洒满大地，清风轻拂，给人带来宜人的感觉。在公园里，孩子们尽情地奔跑玩耍，而老人们在树荫下享受悠闲的时光。远处鸟儿欢快的叫声此起彼伏，似乎在为这愉快的一天献唱。这样的气候，非常适合出门漫步，领略大自然的魅力。";
        examples.add(example);
        examples.add(example2);
        examples.add(example3);
    }

    /**
     * Levenshtein distance by dynamic programming: dp[i][j] is the fewest single-character edits
     * that turn the first i chars of str1 into the first j chars of str2. Row and column zero hold
     * the cost of pure deletion or insertion. Example "ab" to "b": dp[1][1] is 1 because 'a'
     * differs from 'b', and dp[2][1] copies dp[1][0] = 1 because 'b' matches, so the result is 1.
     * Time and memory are both length1 times length2.
     */
    private static int editDistance(String str1, String str2) {
        char[] ch1 = str1.toCharArray();
        char[] ch2 = str2.toCharArray();
        int dp[][] = new int[str1.length() + 1][str2.length() + 1];
        for (int i = 0; i <= str1.length(); i++) {
            dp[i][0] = i;
        }
        for (int i = 0; i <= str2.length(); i++) {
            dp[0][i] = i;
        }
        for (int i = 1; i <= str1.length(); i++) {
            for (int j = 1; j <= str2.length(); j++) {
                if (ch1[i - 1] == ch2[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1];
                } else {
                    // A mismatch takes the cheapest of insertion (left cell), deletion (upper
                    // cell) or substitution (diagonal cell), each costing one.
                    dp[i][j] = (Math.min(Math.min(dp[i][j - 1] + 1, dp[i - 1][j] + 1), Math.min(dp[i - 1][j - 1] + 1, dp[i - 1][j - 1] + 1)));
                }
            }
        }
        return dp[str1.length()][str2.length()];
    }

    /**
     * Computes the same distance recursively by trying delete, insert and replace on the first
     * characters. Nothing is memoised, and every call builds new substrings, so the number of
     * calls grows exponentially when the strings differ. Example "a" to "b": delete gives 2,
     * insert gives 2, replace gives 1, so the result is 1.
     */
    private static int editDistanceRecursive(String word1, String word2) {
        if (word2.length() != 0 && word1.length() == 0) {
            return editDistanceRecursive(word1, word2.substring(1)) + 1;
        } else if (word2.length() == 0 && word1.length() != 0) {
            return editDistanceRecursive(word1.substring(1), word2) + 1;
        } else if (word2.length() == 0 && word1.length() == 0) {
            return 0;
        } else {
            if (word1.charAt(0) == word2.charAt(0)) {
                return editDistanceRecursive(word1.substring(1), word2.substring(1));
            } else {
                //delete from word1
                int n1 = editDistanceRecursive(word1.substring(1), word2) + 1;
                //insert into word1
                int n2 = editDistanceRecursive(word1, word2.substring(1)) + 1;
                //replace in word1
                int n3 = editDistanceRecursive(word1.substring(1), word2.substring(1)) + 1;
                // Picks the smallest of the three: if min(n1,n2) is larger than min(n2,n3), the
                // minimum is among n2 and n3; otherwise it is among n1 and n2.
                return (Math.min(n1, n2) > Math.min(n2, n3)) ? Math.min(n2, n3) : Math.min(n1, n2);
            }
        }
    }

    //按匹配先后顺序计算
    private void computeMatchOrder() {
        // Repeats the greedy character matching of highlightDiff, then reduces the matched
        // positions into locals only; no field or view is written.
        HashMap<String, Integer> match = new HashMap<String, Integer>();
        HashMap<Integer, Integer> output = new HashMap<Integer, Integer>();
        int z;
        List<String> txt0 = new ArrayList<String>();
        List<String> txt1 = new ArrayList<String>();
        for (z = 0; z < originalText.length(); z++) {
            txt0.add("" + originalText.charAt(z));
        }
        for (z = 0; z < compareText.length(); z++) {
            txt1.add("" + compareText.charAt(z));
            output.put(z, -1);
        }
        // Greedy matching: each character of compareText scans originalText from the start. The
        // first time a character is seen it takes its first occurrence. Later repeats only accept
        // an index past the one last recorded for that character, and positions with no match keep
        // -1. Example original "aba", compare "aa": the first 'a' maps to 0; for the second, index
        // 0 is not past 0, so it maps to 2.
        for (z = 0; z < txt1.size(); z++) {
            for (int zz = 0; zz < txt0.size(); zz++) {
                if (txt1.get(z).equals(txt0.get(zz))) {
                    if (match.get(txt1.get(z)) == null) {
                        match.put(txt1.get(z), zz);
                        output.put(z, zz);
                        break;
                    } else {
                        if (match.get(txt1.get(z)) < zz) {
                            match.put(txt1.get(z), zz);
                            output.put(z, zz);
                            break;
                        }
                    }
                }
            }
        }

        List<Integer> data = new ArrayList<Integer>();
        Set<Map.Entry<Integer, Integer>> outputSet;
        outputSet = output.entrySet();
        // The collected values follow the entry-set iteration order of the map.
        for (Map.Entry<Integer, Integer> param : outputSet) {
            data.add(param.getValue());
        }
        //升序排列整数data
        int temp2;
        // Bubble sort, ascending; comparing the values as Double gives the same order as comparing
        // them as ints.
        for (z = 0; z < data.size(); z++) {
            for (int zz = 1; zz < data.size() - z; zz++) {
                Double aDouble = Double.valueOf(data.get(zz - 1));
                Double aDouble1 = Double.valueOf(data.get(zz));
                if (aDouble.compareTo(aDouble1) > 0) {
                    temp2 = data.get(zz - 1);
                    data.set(zz - 1, data.get(zz));
                    data.set(zz, temp2);
                }
            }
        }
        //删除结果里的-1
        for (z = data.size() - 1; z > -1; z--) {
            if (data.get(z) == -1) {
                data.remove(z);
            }
        }
        //最后一个小于5的位置之前全部设为-1
        int c = 0;
        for (z = 0; z < data.size(); z++) {
            if (data.get(z) < 5) {
                c = z;
            }
        }
        HashMap<Integer, Integer> matchOutout = new HashMap<Integer, Integer>();
        for (z = 0; z < c; z++) {
            if (data.get(z) > -1) matchOutout.put(data.get(z), -1);
            data.set(z, -1);
        }
        //删除结果里的-1
        for (z = data.size() - 1; z > -1; z--) {
            if (data.get(z) == -1) {
                data.remove(z);
            }
        }
        HashMap<Integer, Integer> data2 = new HashMap<Integer, Integer>();
        //升序排列data_temp
        List<Integer> data_temp = new ArrayList<Integer>();
        // data2 maps each remaining matched index to its place in data, and data_temp is a copy
        // that is sorted next.
        for (z = 0; z < data.size(); z++) {
            data2.put(data.get(z), z);
            data_temp.add(data.get(z));
        }
        int temp3;
        for (z = 0; z < data_temp.size(); z++) {
            for (int zz = 1; zz < data_temp.size() - z; zz++) {
                Double aDouble = Double.valueOf(data_temp.get(zz - 1));
                Double aDouble1 = Double.valueOf(data_temp.get(zz));
                if (aDouble.compareTo(aDouble1) > 0) {
                    temp3 = data_temp.get(zz - 1);
                    data_temp.set(zz - 1, data_temp.get(zz));
                    data_temp.set(zz, temp3);
                }
            }
        }
        for (z = 0; z < data.size(); z++) {
            if (data.get(z) > data_temp.get(z - 1)) {
                data2.get(data.get(z) + 1);
            }
        }
    }

    /**
     * Marks which characters of compareText have a counterpart in originalText, using the same
     * greedy scan as computeMatchOrder, and renders the result in txtTv.
     */
    private void highlightDiff() {
        //记录字符上一次的位置
        HashMap<String, Integer> match = new HashMap<String, Integer>();
        //记录两个字符串中的匹配结果
        HashMap<Integer, Integer> output = new HashMap<Integer, Integer>();
        List<String> txt0 = new ArrayList<String>();
        List<String> txt1 = new ArrayList<String>();
        List<Integer> data = new ArrayList<Integer>();
        for (int z = 0; z < originalText.length(); z++) {
            txt0.add("" + originalText.charAt(z));
        }
        for (int zz = 0; zz < compareText.length(); zz++) {
            txt1.add("" + compareText.charAt(zz));
            output.put(zz, -1);
        }
        for (int z = 0; z < txt1.size(); z++) {
            for (int zz = 0; zz < txt0.size(); zz++) {
                if (txt1.get(z).equals(txt0.get(zz))) {
                    if (match.get(txt1.get(z)) == null) {
                        match.put(txt1.get(z), zz);
                        output.put(z, zz);
                        break;
                    } else {
                        if (match.get(txt1.get(z)) < zz) {
                            match.put(txt1.get(z), zz);
                            output.put(z, zz);
                            break;
                        }
                    }
                }
            }
        }
        // data is filled from the map's entry set and then read by position z, pairing the z-th
        // collected value with character z of compareText.
        Set<Map.Entry<Integer, Integer>> outputSet = output.entrySet();
        for (Map.Entry<Integer, Integer> entry : outputSet) {
            data.add(entry.getValue());
        }
        // Each matched character gets its own colour span covering [z, z+1); characters left at -1
        // get no span.
        SpannableStringBuilder style = new SpannableStringBuilder(compareText.toString());
        for (int z = 0; z < compareText.length(); z++) {
            if (data.get(z) != -1) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), z, z + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The movement method is set before the styled text is shown.
        txtTv.setMovementMethod(LinkMovementMethod.getInstance());
        txtTv.setText(style);
    }

    /**
     * Must run before anything touches the view fields; initView calls it first. Each listener is
     * a method reference into this class.
     */
    private void bindViews() {
        rootLl = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        size1Tv = findViewById(R.id.m_size1_tv);
        input1Et = findViewById(R.id.m_input1_et);
        size2Tv = findViewById(R.id.m_size2_tv);
        input2Et = findViewById(R.id.m_input2_et);
        similarityTv = findViewById(R.id.m_similarity_tv);
        txtTv = findViewById(R.id.m_txt_tv);
        compareLl = findViewById(R.id.m_compare_ll);
        exampleRv = findViewById(R.id.m_example_rv);
        rightTv = findViewById(R.id.m_right_tv);
        backIv = findViewById(R.id.m_back_iv);
        retryTv = findViewById(R.id.m_retry_tv);
        compareTv = findViewById(R.id.m_compare_tv);
        delete1Ll = findViewById(R.id.m_delete1_ll);
        delete2Ll = findViewById(R.id.m_delete2_ll);

        rightTv.setOnClickListener(this::onRightClick);
        backIv.setOnClickListener(this::onBackClick);
        retryTv.setOnClickListener(this::onRetryClick);
        compareTv.setOnClickListener(this::onCompareClick);
        delete1Ll.setOnClickListener(this::onDelete1Click);
        delete2Ll.setOnClickListener(this::onDelete2Click);
    }

    /**
     * Each click handler below does the same thing: it dispatches by view id in onViewClicked,
     * then reports the click to the tracking helper.
     */
    private void onRightClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDelete1Click(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDelete2Click(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears both inputs, hides the result panel and forgets the chosen preset. originalText and
     * compareText keep their last values until the next compare.
     */
    private void resetInput() {
        input1Et.setText("");
        input2Et.setText("");
        compareLl.setVisibility(View.GONE);
        selectedExample = -1;
        UmengUtil.useEvent("", "文本比较,重新输入");
    }

    private void onRetryClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCompareClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Created during construction on the main thread without an explicit Looper, so it uses that
     * thread's looper and all results are drawn on the UI thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Skips work once the activity is finishing, so views are not updated after finish().
            if (isFinishing()) {
                return false;
            }

            switch (msg.what) {
                // Message 1000 is posted only by a compare click that passed every check.
                // Similarity and highlighting are computed here from the stored snapshots.
                case 1000:
                    compareLl.setVisibility(View.VISIBLE);
                    SimilarityUtils similarityUtils = new SimilarityUtils();
                    similarityTv.setText("相似度：" + similarityUtils.getSimilarity(originalText, compareText) + "%");
                    highlightDiff();
                    break;
            }
            return false;
        }
    });

    /**
     * Routes every click by view id. Back closes the screen, retry resets it, compare runs the
     * checks and posts the result message, and the two delete buttons ask before clearing a field.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_retry_tv) {
            resetInput();
        } else if (id == R.id.m_compare_tv) {
            originalText = input1Et.getText().toString();
            compareText = input2Et.getText().toString();
            // The checks run in a fixed order: original text, compared text, login, then
            // entitlement. Each one returns early, so no message is posted unless all pass.
            if (StringUtil.isEmpty(originalText)) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u539f\u6587\u672c");
                return;
            }
            if (StringUtil.isEmpty(compareText)) {
                ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u8981\u6bd4\u8f83\u6587\u672c");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                // In this tip dialog only index 1 opens the login screen; any other choice just
                // dismisses it.
                Utils.showTip(CompareActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(CompareActivity.this);
                        }
                    }
                });
                return;
            }
            // A user who is not VIP and holds zero or fewer coins is shown a notice and sent to
            // the VIP center; no coins are deducted in this method.
            if (!VipManager2.getInstance().isVip() && CoinManager.getInstance().getCoinCount() <= 0) {
                showToast(R.string.trial_procedure);
                CompareActivity.this.startActivity(new Intent(CompareActivity.this, VipCenterActivity.class));
                return;
            }
            compareState = 1;
            // The logged label gets the preset suffix with its 1-based number only when
            // selectedExample is not -1.
            UmengUtil.useEvent("", "\u6587\u672c\u6bd4\u8f83,\u6587\u672c\u6bd4\u8f83" + (selectedExample == -1 ? "" : ",\u793a\u4f8b" + selectedExample));
            // The message is queued, so the panel and similarity text appear on a later pass of
            // the main loop, not inside this click.
            handler.sendEmptyMessage(1000);
        } else if (id == R.id.m_delete1_ll) {
            // Confirming with index 1 clears the first field and originalText and re-reads the
            // second field. A full reset, which hides results and clears the preset, happens only
            // when both texts are now empty.
            Utils.showTip(this, "\u662f\u5426\u8981\u6e05\u7a7a\u6587\u672c\uff1f", "\u53d6\u6d88", "\u6e05\u7a7a", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index != 1) return;
                    input1Et.setText("");
                    originalText = "";
                    compareText = input2Et.getText().toString();
                    if (StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)) {
                        resetInput();
                    }
                }
            });
        } else if (id == R.id.m_delete2_ll) {
            // Mirror of the first delete: clears the second field and compareText, re-reads the
            // first field, and resets only when both are empty.
            Utils.showTip(this, "\u662f\u5426\u8981\u6e05\u7a7a\u6587\u672c\uff1f", "\u53d6\u6d88", "\u6e05\u7a7a", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index != 1) return;
                    input2Et.setText("");
                    compareText = "";
                    originalText = input1Et.getText().toString();
                    if (StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)) {
                        resetInput();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued message 1000 cannot
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
