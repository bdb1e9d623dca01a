package com.ixleno.original.aiui.activity.mine;

/**
 * The feedback screen with a choice of type, offered to SVIP users and from the subscriptions.
 */
public class FeedBackTypeActivity extends FeedBackActivity {

    @Override
    protected void initTypes() {
        getBinding().firstTag.setOnClickListener(v -> selectType(getBinding().firstTag));
        getBinding().secondTag.setOnClickListener(v -> selectType(getBinding().secondTag));
        getBinding().thirdTag.setOnClickListener(v -> selectType(getBinding().thirdTag));
        selectType(getBinding().firstTag);
    }
}
