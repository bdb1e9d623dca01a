/*
 * Answers LoadingDialog3 back clicks; both methods have empty bodies, so calling either has no
 * effect.
 */
package com.ixleno.original.utils

import com.ixleno.original.aiui.dialog.LoadingDialog3

class LoadingProgressListener : LoadingDialog3.BackClickListener {
    override fun onBackClick() {
    }

    fun onDialogConfirm(){

    }
}
