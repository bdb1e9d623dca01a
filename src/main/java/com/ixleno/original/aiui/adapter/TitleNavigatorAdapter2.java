package com.ixleno.original.aiui.adapter;

/**
 * Text tabs of a category pager, as {@link TitleNavigatorAdapter}.
 */
public class TitleNavigatorAdapter2 extends TitleNavigatorAdapter {
}
