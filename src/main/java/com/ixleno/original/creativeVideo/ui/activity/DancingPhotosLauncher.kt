/*
 * Opens DancingPhotosActivity from any Context, passing childTypeId and id as the "childtypeid"
 * and "LIST_ID" string extras.
 */
package com.ixleno.original.creativeVideo.ui.activity

import android.content.Context
import android.content.Intent

fun Context.startDancingPhotos(
    childTypeId: String = "",
    id: String = ""
) {
    startActivity(
        Intent(
            this,
            DancingPhotosActivity::class.java
        ).apply {
            putExtra("childtypeid", childTypeId)
            putExtra("LIST_ID", id)
        })
}
