/*
 * Shows DialogX CustomDialog popups for video previews, photo-source picking, style tabs, model
 * choice and audio cutting, each over the same translucent black mask (alpha 0x4D, about 30%). The
 * inline video dialogs set up a GSY player as soon as the layout is bound and start playback at
 * once. Every button that closes one of those dialogs releases the player before dismissing it.
 * Other dialogs hand layout binding to binder classes, passing them the layout id and callbacks.
 * bindHzTypePages rebuilds a ViewPager and its MagicIndicator from a type list and restarts the
 * shared CutState selection.
 */
package com.ixleno.original.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dmcbig.mediapicker.PickerActivity
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter
import com.ixleno.original.aiui.adapter.rv.SelectModelAdapter
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.adapter.TabTitleAdapter
import com.ixleno.original.creativeVideo.ui.fragment.TemplateListFragment
import com.ixleno.original.manager.RemoteConfig
import com.ixleno.original.network.bean.DanceModel
import com.ixleno.original.network.bean.HzTypeResultBean
import com.ixleno.original.network.bean.HbType
import com.ixleno.original.utils.Mp3Player
import com.ixleno.original.utils.PermissionUtils
import com.ixleno.original.utils.PictureSelectorUtils
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.MyCommonNavigator
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * A stateless singleton: nothing is stored here, so all state lives in the dialogs, the caller's
 * lists and CutState.
 */
object VideoDialogKt {

    /**
     * Non-cancelable, so a back press or an outside tap does not close it; closing is left to the
     * controls VideoPreviewBinder binds.
     */
    fun showTitledVideoDialog(url: String, title: String) {
        CustomDialog.show(VideoPreviewBinder(title, url, R.layout.dialog_video_remove_jc))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * A null view returns silently and no dialog appears. The view's centre on screen is computed
     * and passed to the binder. For example, a view at (100, 400) that is 200×80 gives (200, 440).
     */
    fun showVideoDialog(url:String = "",coverUrl: String="", view: View?, onUse:() -> Unit) {
        if (view == null) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerX = location[0] + view.width / 2
        val centerY = location[1] + view.height / 2
        CustomDialog.show(VideoDialogBinder(coverUrl, url, centerX, centerY, onUse, R.layout.dialog_cv_use))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * JvmStatic lets Java callers write VideoDialogKt.showVipVideoDialog without going through
     * INSTANCE.
     */
    @JvmStatic
    fun showVipVideoDialog(url:String) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_guide_gallery_film) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // If the bound view is null, nothing is wired and the player never starts.
                v?.let { view ->
                    val videoView = view.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
                    // Hides the player's own title, back and fullscreen controls so only the video
                    // surface and the dialog's buttons remain.
                    videoView.titleTextView.visibility = View.GONE
                    videoView.backButton.visibility = View.GONE
                    videoView.fullscreenButton.visibility = View.GONE
                    // The GSY setUp arguments are the URL, cache-while-playing on, and an empty
                    // title.
                    videoView.setUp(url, true, "")
                    // Playback starts as soon as the dialog binds; there is no separate play tap.
                    videoView.startPlayLogic()
                    view.findViewById<View>(R.id.ivClose)
                        .setOnClickListener {
                            // Release comes before dismiss so the player stops and frees its
                            // resources; dismissing alone would leave it running with no visible
                            // view.
                            videoView.release()
                            dialog?.dismiss()
                        }

                    view.findViewById<View>(R.id.go_vip_page).setOnClickListener {
                        // Navigation to the VIP centre is started first, then the player is
                        // released and the dialog closed.
                        Utils.goVipCenter(view.context, 0)
                        videoView.release()
                        dialog?.dismiss()
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    @JvmStatic
    fun showTutorialVideoDialog(url:String) {
        // Same wiring as the VIP dialog, but the close button is the only exit that is bound.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_video_tutorial) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let { view ->
                    val videoView = view.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
                    videoView.titleTextView.visibility = View.GONE
                    videoView.backButton.visibility = View.GONE
                    videoView.fullscreenButton.visibility = View.GONE
                    videoView.setUp(url, true, "")
                    videoView.startPlayLogic()
                    view.findViewById<View>(R.id.ivClose)
                        .setOnClickListener {
                            videoView.release()
                            dialog?.dismiss()
                        }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * Reuses the titled dialog's layout through CoverVideoDialogBinder, without a title;
     * cancelability is left at the library default.
     */
    fun showRemoveJcVideoDialog(url:String) {
        CustomDialog.show(CoverVideoDialogBinder(url,R.layout.dialog_video_remove_jc))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
    }
    @JvmStatic
    fun showPhotoPicker(activity: Activity, openPicker: (Intent) -> Unit, openCamera: () -> Unit) {
        // Storage-permission gate: without the permission, the rationale text and the permission
        // list go to Utils.goPermission, and nothing is shown. The caller has to invoke this again
        // once the permission is granted.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val arrayList = java.util.ArrayList<String>()
            arrayList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!")
            val permissions = java.util.ArrayList<String>()
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(activity, arrayList, permissions)
            return
        }
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.upload_pic) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let { view ->
                    view.findViewById<View>(R.id.ivClose).setOnClickListener {
                        dialog?.dismiss()
                    }
                    view.findViewById<View>(R.id.btnPicker)
                        .setOnClickListener {
                            // The picker intent asks for select mode 100, no GIFs and at most one
                            // item.
                            val selectIntent = Intent().apply {
                                setClass(activity, PickerActivity::class.java)
                                putExtra("select_mode", 100)
                                putExtra("EXTRA_SHOW_GIF", false)
                                putExtra("max_select_count", 1)
                            }
                            // The caller launches the intent, so it can use its own result
                            // handling; the dialog only closes afterwards.
                            openPicker(selectIntent)
                            dialog?.dismiss()
                        }
                    view.findViewById<View>(R.id.btnCamera)
                        .setOnClickListener {
                            // The camera permission is checked only on tap; if it is missing, the
                            // dialog stays open and the permission flow starts instead.
                            if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                                val arrayList = java.util.ArrayList<String>()
                                arrayList.add("相机权限用于拍照模块打开相机进行拍照")
                                val permissions = java.util.ArrayList<String>()
                                permissions.add(Manifest.permission.CAMERA)
                                Utils.goPermission(activity, arrayList, permissions)
                                return@setOnClickListener
                            }
                            // The dialog closes, the camera opens through PictureSelectorUtils,
                            // and only then is the caller's openCamera callback run.
                            dialog?.dismiss()
                            PictureSelectorUtils.openCamera(activity)
                            openCamera()
                        }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Same storage gate as showPhotoPicker, but the sheet's contents are bound by
     * PickerDialogBinder with the dancing layout.
     */
    fun showDancingPhotoPicker(activity: Activity, openPicker: (Intent) -> Unit, openCamera: () -> Unit) {
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val arrayList = java.util.ArrayList<String>()
            arrayList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!")
            val permissions = java.util.ArrayList<String>()
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(activity, arrayList, permissions)
            return
        }

        CustomDialog.show(PickerDialogBinder(activity,openPicker,openCamera, R.layout.dialog_dancing_upload_pic))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    @JvmStatic
    fun showSubtitleDialog(url: String, callback:()->Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_add_subtitles) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let { view ->
                    val videoView = view.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
                    videoView.titleTextView.visibility = View.GONE
                    videoView.backButton.visibility = View.GONE
                    videoView.fullscreenButton.visibility = View.GONE
                    videoView.setUp(url, true, "")
                    videoView.startPlayLogic()
                    view.findViewById<View>(R.id.ivClose)
                        .setOnClickListener {
                            videoView.release()
                            dialog?.dismiss()
                        }
                    view.findViewById<View>(R.id.go_subtitles_configure)
                        .setOnClickListener {
                            // The caller's callback runs before the player is released and the
                            // dialog closed.
                            callback()
                            videoView.release()
                            dialog?.dismiss()
                        }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    @JvmStatic
    fun showHzTypeDialog(activity: FragmentActivity, hz: HzTypeResultBean, picUrls:String , onPromptSelected: (String) -> Unit) {
        // An empty type list only shows a toast; no dialog is created.
        if (hz.data.type.isEmpty()) {
            ToastUtils.show("暂无换装风格")
            return
        }
        // CutState is cleared before the tabs are built, so a selection from an earlier dialog
        // does not carry over.
        CutState.clear()
        // Starts empty and is handed to TabDialogBinder as a mutable list it can fill.
        val fragments = arrayListOf<TemplateListFragment>()
        CustomDialog.show(TabDialogBinder(activity,hz,fragments,onPromptSelected,R.layout.dialog_huanzhuang))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    fun bindHzTypePages(
        activity: FragmentActivity,
        indicator: MagicIndicator,
        viewPager: ViewPager,
        types: List<HbType>,
        resultType: Int,
        fragments: ArrayList<TemplateListFragment>
    ) {
        // With no types, the fragment list is emptied and the adapter and navigator are detached,
        // so stale pages and tabs disappear.
        if (types.isEmpty()) {
            fragments.clear()
            viewPager.adapter = null
            indicator.navigator = null
            return
        }
        val titles = types.map { it.name }
        // Page indices are offset by resultType. For example, resultType 10 with three types gives
        // fragments built with 10, 11 and 12.
        val newFragments = types.mapIndexed { index, type ->
            TemplateListFragment.newInstance(index + resultType, type.typeid)
        }
        // The caller's list is mutated in place, so anything holding the same reference sees the
        // new pages.
        fragments.clear()
        fragments.addAll(newFragments)
        // The token is a fresh nanoTime value on every rebuild and is passed into the new adapter.
        val resetToken = System.nanoTime()
        // The adapter gets its own copy, so later changes to fragments do not alter the pages it
        // serves.
        viewPager.adapter = HzTypePagesAdapter(ArrayList(newFragments), titles, resetToken, activity.supportFragmentManager)
        // The off-screen limit equals the page count, so every tab's fragment stays alive when
        // swiping; the floor of 1 matches ViewPager's minimum.
        viewPager.offscreenPageLimit = newFragments.size.coerceAtLeast(1)
        val navigatorTitleAdapter: NavigatorTitleAdapter = TabTitleAdapter()
        navigatorTitleAdapter.clearTitles()
        navigatorTitleAdapter.addTitles(titles)
        navigatorTitleAdapter.setViewPager(viewPager)
        val navigator = MyCommonNavigator(activity)
        // Adjust mode off lets tabs keep their natural widths and scroll, instead of squeezing all
        // of them to fit the width.
        navigator.setAdjustMode(false)
        navigator.setSkimOver(true)
        navigator.adapter = navigatorTitleAdapter
        indicator.navigator = navigator
        // The first page is selected, and CutState records resultType as the starting selection.
        viewPager.setCurrentItem(0)
        CutState.selectStart(resultType)
        // Reset the indicator to the first page once it has been laid out
        indicator.post {
            indicator.onPageSelected(0)
            indicator.onPageScrolled(0, 0f, 0)
        }
    }

    @JvmStatic
    fun showSelectModelDialog(activity: Activity,danceModels:List<DanceModel>,select:String, onModelSelected: (DanceModel) -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_select_model){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let { view ->
                    view.findViewById<View>(R.id.ivClose)
                        .setOnClickListener {
                            dialog?.dismiss()
                        }
                    // 初始化 RecyclerView
                    val adapter = SelectModelAdapter()
                    for (i in danceModels.indices) {
                        // An item is marked selected when its text equals select, so several items
                        // can match, or none at all.
                        danceModels[i].isSelect = danceModels[i].getText() == select
                    }
                    adapter.setList(danceModels)
                    val recyclerView = view.findViewById<RecyclerView>(R.id.rvModel)
                    recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = adapter

                    // 设置点击事件
                    adapter.setOnItemClickListener { adapter, view, position ->
                        for (i in danceModels.indices) {
                            danceModels[i].isSelect = false
                        }
                        danceModels[position].isSelect = true
                        // The dialog closes before the callback, so the callback may open another
                        // dialog without stacking it on this one.
                        dialog?.dismiss()
                        onModelSelected(danceModels[position])
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }



    /**
     * Bottom sheet for audio cutting. The player and both callbacks go to VideoActionBinder, which
     * binds the layout.
     */
    fun showCutDialog(mp3PlayerV2: Mp3Player, onSure:()->Unit, onPlay:()->Unit) {
        CustomDialog.show(VideoActionBinder(mp3PlayerV2, onSure, onPlay, R.layout.dialog_upload_dudio))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    fun setPlayIcon(v: TextView, isPlay: Boolean) {
        // A true isPlay shows the stop icon, and false shows the play icon.
        val drawableId = if (isPlay) R.mipmap.icon_dialog_stop else R.mipmap.icon_dialog_play
        val drawable = ContextCompat.getDrawable(v.context, drawableId)
        // setCompoundDrawables uses the drawable's bounds as they are. Without setting them to the
        // intrinsic size, the icon would draw at zero size. A null drawable clears the left icon.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        v.setCompoundDrawables(drawable, null, null, null)
    }


    fun showGoodsMixedVideoDialog(
        url: String = RemoteConfig.instance().goodsMixedVideoUrl(),
        view: View?
    ) {
        // As in showVideoDialog, a null view shows nothing, and the view's on-screen centre goes
        // to GoodsMixedDialog.
        if (view == null) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerX = location[0] + view.width / 2
        val centerY = location[1] + view.height / 2
        CustomDialog.show(GoodsMixedDialog(url, centerX, centerY, R.layout.dialog_video_goods_mixed))
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }
}
