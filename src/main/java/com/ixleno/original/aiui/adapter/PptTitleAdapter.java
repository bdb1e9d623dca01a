package com.ixleno.original.aiui.adapter;

/**
 * Text tabs of a category pager, as {@link TitleNavigatorAdapter}.
 */
public class PptTitleAdapter extends TitleNavigatorAdapter {
}
