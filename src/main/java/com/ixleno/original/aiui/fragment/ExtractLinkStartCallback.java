/*
 * Decides what confirming an extract does for ExtractCopyLinkFragment, reading and writing its
 * package-private fields. Watermark mode requires MANAGE_EXTERNAL_STORAGE before extraction
 * starts. Copy mode first searches the cached link array and only asks for a new extraction on a
 * miss.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.OnConfirmListener;

class ExtractLinkStartCallback implements OnConfirmListener {
    final ExtractCopyLinkFragment fragment;

    ExtractLinkStartCallback(final ExtractCopyLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (ExtractCopyLinkFragment.WATERMARK_REMOVE_TYPE.equals(fragment.fromType)){
            // Without the permission, the user is sent to the permission screen and extraction
            // does not start; a later click has to try again.
            if (!PermissionUtils.checkPermission(fragment.requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> permissionDescriptions = new ArrayList<>();
                permissionDescriptions.add("存储权限用于保存视频");
                ArrayList<String> permissionNames = new ArrayList<>();
                permissionNames.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(fragment.requireActivity(), permissionDescriptions,  permissionNames);

                return;
            }
            fragment.checkPermissionAndExtract();
        } else {
            if (!fragment.fromCache) {
                try {
                    // reuse a cached result when the same link was extracted before
                    JSONArray linkCache = new JSONArray(fragment.cachedLinksJson);
                    JSONObject matchedEntry = null;
                    for (int i = 0; i < linkCache.length(); ++i) {
                        JSONObject entry = linkCache.getJSONObject(i);
                        String linkKey = entry.getString("link");
                        if (fragment.linkEditText.getText().toString().trim().equals(linkKey.trim())) {
                            matchedEntry = entry; break;
                        }
                    }
                    if (matchedEntry == null) {
                        if (!fragment.fromCache) {
                            // Marks the request as started; a repeat confirm before a successful
                            // reply opens the result page with the current content instead of
                            // requesting again.
                            fragment.fromCache = true;
                            UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                            fragment.checkPermissionAndExtract();
                        }
                    } else {
                        // A hit reuses the stored transcript and always opens the type 1 result
                        // page.
                        fragment.fromCache = true;
                        fragment.content = matchedEntry.getString("content");
                        fragment.openResultPage(1);
                    }
                } catch (Exception e) { e.printStackTrace(); }
            } else fragment.openResultPage(1);
        }
    }
}
