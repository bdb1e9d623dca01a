/*
 * Callback told the position of a list item that was clicked.
 */
package app.callback;

/**
 * 列表项点击监听接口
 * 用于处理列表项被点击的事件
 */
public interface ItemClickListener {

    void onItemsClick(int position);
}
