/*
 * Declares a fragment that adds nothing to PlaceholderBaseFragment.
 */
package com.ixleno.original.aiui.fragment;

public class PlaceholderFragment extends PlaceholderBaseFragment {
}
