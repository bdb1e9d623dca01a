package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.utils.Utils;

/**
 * Same as OpenVipCenterListener, except that the VIP center is opened with argument 1.
 */
class OpenFuelBagPageListener implements  ConfirmDialog.CancelListener{
    final Context context;

    OpenFuelBagPageListener(final Context context) {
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
