/*
 * Binds the views of a DialogX custom dialog to three actions: close the dialog, launch a
 * single-item media picker, or open the camera. The picker button builds an Intent for
 * PickerActivity and hands it to the caller's openPicker callback to launch. The camera button
 * opens the camera only once the camera permission is granted, then notifies the caller through
 * openCamera.
 */
package com.ixleno.original.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.dmcbig.mediapicker.PickerActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.utils.PermissionUtils
import com.ixleno.original.utils.PictureSelectorUtils
import com.ixleno.original.utils.Utils

class PickerDialogBinder(
    private val activity: Activity,
    private val openPicker: (Intent) -> Unit,
    private val openCamera: () -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Without a view no listener is attached, so every button stays inert.
        v ?: return
        v.findViewById<View>(R.id.ivClose).setOnClickListener {
            dialog?.dismiss()
        }
        val btnPicker = v.findViewById<View>(R.id.btnPicker)
        btnPicker.setOnClickListener {
            val intent = Intent()
            intent.setClass(activity, PickerActivity::class.java)
            intent.putExtra("select_mode", 100)
            intent.putExtra("EXTRA_SHOW_GIF", false)
            intent.putExtra("max_select_count", 1)  //设置选择的数量
            // The caller launches the intent, so it also handles the picker's result.
            openPicker.invoke(intent)
            dialog?.dismiss()
        }

        val btnCamera = v.findViewById<View>(R.id.btnCamera)
        btnCamera.setOnClickListener {
            // 检查相机权限
            if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                val permissionMsgList = arrayListOf<String>()
                permissionMsgList.add("相机权限用于拍照模块打开相机进行拍照")
                val permissionMiuiNameList = arrayListOf<String>()
                permissionMiuiNameList.add(Manifest.permission.CAMERA)
                Utils.goPermission(activity, permissionMsgList, permissionMiuiNameList)
                // Returning before dismiss keeps the dialog open, so the camera button can be
                // tapped again after the permission flow.
                return@setOnClickListener
            }
            dialog?.dismiss()
            PictureSelectorUtils.openCamera(activity)
            // The callback runs only after the dialog is dismissed and PictureSelectorUtils has
            // opened the camera.
            openCamera.invoke()
        }

    }
}
