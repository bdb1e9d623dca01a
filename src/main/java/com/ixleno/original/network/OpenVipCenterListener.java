/*
 * Confirm-dialog listener: on confirm it opens the VIP center through Utils.goVipCenter with
 * argument 0, and on cancel it does nothing.
 */
package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.utils.Utils;

class OpenVipCenterListener  implements  ConfirmDialog.CancelListener{
    final Context context;

    OpenVipCenterListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {

        Utils.goVipCenter(context,0);

    }
}
