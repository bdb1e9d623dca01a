/*
 * Builds the AI PPT home screen: a topic box, a four-column grid of other input ways, and a
 * fragment container that starts with the category list. The submit button checks the topic, then
 * sign-in, then membership, and only then opens the outline stream with the topic. Each way's
 * TextBean id indexes WAYS, so the ids 0 to 3 must follow the array's order.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.WayAdapter;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HomePptBinding;

/**
 * AI PPT: a topic typed here starts the outline (signed-in members only, as on every PPT screen); the other ways (document, link, outline, long
 * text) open their own screens, and the template library sits below; 我的作品 opens the user's PPTs and 更多模板 puts
 * the PPT template library (its search included) in the library's place.
 */
public class PPTActivity extends BaseVBActivity<HomePptBinding> {

    /**
     * Indexed by the tapped item's id, not its position; id 2 opens OutlineToPPTActivity.
     */
    private static final Class<?>[] WAYS = {DocumentToPPTActivity.class, LinkToPPTActivity.class,
            OutlineToPPTActivity.class, LongTextToPPTActivity.class};

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleLl);
        getBinding().backIv.setOnClickListener(v -> finish());
        getBinding().submitIv.setOnClickListener(v -> {
            String theme = getBinding().inputCet.getText().toString().trim();
            // Trimmed first, so input of only spaces counts as empty and a blank topic never
            // reaches the request.
            if (theme.isEmpty()) {
                showToast("请输入PPT主题");
                return;
            }
            // Sign-in is checked before membership, so a signed-out user is sent to login rather
            // than to the VIP center.
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            if (!VipManager2.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(this, VipCenterActivity.class));
                return;
            }
            Intent intent = new Intent(this, PPTOutlineStreamActivity.class);
            // With no LongText or CustomOutline extra, PPTOutlineStreamActivity asks for an
            // outline by this topic.
            intent.putExtra("MainIdea", theme);
            startActivity(intent);
        });
        List<TextBean> ways = new ArrayList<>();
        ways.add(new TextBean(0, "文档生成PPT", R.mipmap.ic_home_other_to_ppt_way_00));
        ways.add(new TextBean(1, "链接生成PPT", R.mipmap.ic_home_other_to_ppt_way_01));
        ways.add(new TextBean(2, "大纲生成PPT", R.mipmap.ic_home_other_to_ppt_way_02));
        ways.add(new TextBean(3, "长文本生成PPT", R.mipmap.ic_home_other_to_ppt_way_03));
        WayAdapter wayAdapter = new WayAdapter();
        // Four columns, so the four ways sit on one row.
        getBinding().otherToPptWayRv.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().otherToPptWayRv.setAdapter(wayAdapter);
        wayAdapter.setList(ways);
        // Reads the item's id rather than its position, so reordering the list keeps each way's
        // target.
        wayAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, WAYS[wayAdapter.getItem(position).id])));
        // Added without a back stack entry: the category list is the container's base state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl, new PptCategoryFragment())
                .commit();
        getBinding().rightTv.setOnClickListener(v -> startActivity(new Intent(this, MyWorkActivity.class)));
        // addToBackStack lets Back pop the template library and bring back the category list; each
        // tap pushes another entry.
        getBinding().moreTempTv.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl, new PptTemplateFragment2())
                .addToBackStack(null)
                .commit());
    }
}
