/*
 * openCamera stores the target file both in memory and in shared preferences before launching the
 * camera, and getCameraIntent reads it back. The preferences copy covers a process that was
 * recreated while the camera was open, when the in-memory field is empty again.
 */
package com.ixleno.original.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** Taking a photo with the system camera (request code 10001) and getting the picture back. */
object PictureSelectorUtils {
    const val REQUEST_CAMERA = 10001
    private var cameraFile: File? = null
    private const val PREFS_NAME = "picture_selector"
    private const val KEY_CAMERA_FILE = "camera_file"

    fun openCamera(activity: Activity) {
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // commit writes synchronously, so the path is saved before the camera activity starts.
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_CAMERA_FILE, file.absolutePath).commit()
        // The authority is the package name plus ".fileprovider", which must match the provider
        // the manifest declares.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    /** The photo the camera wrote for the last openCamera, or null when there is none. */
    fun getCameraIntent(activity: Activity, data: Intent?): File? {
        val file = cameraFile
            ?: activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CAMERA_FILE, null)?.let { File(it) }
            ?: return null
        // A cancelled capture leaves the file missing or empty, which gives null; the result
        // intent is not read.
        return if (file.exists() && file.length() > 0) file else null
    }
}
