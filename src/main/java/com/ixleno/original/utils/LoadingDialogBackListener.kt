/*
 * Empty back-click listener for LoadingDialog3, so back, cancel and confirm presses are ignored.
 */
package com.ixleno.original.utils

import com.ixleno.original.aiui.dialog.LoadingDialog3

class LoadingDialogBackListener : LoadingDialog3.BackClickListener {
    override fun onBackClick() {
    }
    fun onDialogCancel(){
    }
    fun onDialogConfirm() {
    }
}
