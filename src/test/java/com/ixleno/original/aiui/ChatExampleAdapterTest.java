/*
 * Builds a real RecyclerView under the app theme, gives the example-question adapter two TextBean
 * items through setList, forces one measure and layout pass at a fixed phone size, then reads each
 * created row's R.id.tv text to check both content and order.
 */
package com.ixleno.original.aiui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.ChatExampleAdapter;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chat screen's example-question list binds each question's text into its row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatExampleAdapterTest {

  @Test
  public void bindsTwoQuestionsIntoTheirRows() {
    // Wrapping the application in R.style.AppTheme gives the inflated rows a theme to resolve
    // their attributes against.
    RecyclerView list = new RecyclerView(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    ChatExampleAdapter adapter = new ChatExampleAdapter();
    List<TextBean> items = new ArrayList<>();
    items.add(question(1, "写一首春天的诗"));
    items.add(question(2, "总结这篇文章"));
    adapter.setList(items);
    list.setAdapter(adapter);

    // A RecyclerView creates no rows until it is measured and laid out; the exact 1080 by 1920
    // pixel box leaves room for both rows, so both are attached as children.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);

    assertEquals(2, list.getChildCount());
    assertEquals("写一首春天的诗", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    assertEquals("总结这篇文章", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
  }

  /**
   * Only id and content are set; every other TextBean field keeps its default.
   */
  private static TextBean question(int id, String content) {
    TextBean bean = new TextBean();
    bean.id = id;
    bean.content = content;
    return bean;
  }
}
