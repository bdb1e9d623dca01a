package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.utils.Utils;

/**
 * Same as ApiClient$1, except that the VIP center is opened with argument 1.
 */
class ApiClient$2 implements  ConfirmDialog.CancelListener{
    final Context context;

    ApiClient$2(final Context context) {
        this.context = context;
    }
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        Utils.goVipCenter(context,1);
    }
}
