/*
 * Lets the user pick an audio file, cut it, preview the cut and save it as a document. A tap on
 * the upload or switch control opens a cut dialog whose first callback launches the media picker
 * once storage permission is present. Events posted on the "refresh" tag with type "update_audio"
 * drive the rest: tradeNo "audio" opens AudioCutActivity, and "audio_cut" stores the cut info,
 * shows its preview and saves it. RxBus is registered in initView and unregistered in onDestroy,
 * and the single mp3Player is shared by play, switch, delete and destroy.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.FragmentPhotoSingingUploadBinding
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.thread.EventThread
import com.ixleno.original.R
import com.ixleno.original.aiui.extract.AddMediaActivity
import com.ixleno.original.aiui.fragment.BaseVBFragment
import com.ixleno.original.creativeVideo.ui.activity.AudioCutActivity
import com.ixleno.original.manager.AiDocumentManager
import com.ixleno.original.manager.RemoteConfig
import com.ixleno.original.network.bean.Mp3Info
import com.ixleno.original.utils.Mp3Player
import com.ixleno.original.rxbus.CreativeWorkState
import com.ixleno.original.utils.PermissionUtils
import com.ixleno.original.utils.Utils
import com.ixleno.original.video.VideoDialogKt.showCutDialog
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.ixleno.original.LogPrinter as Logger2

class AudioUploadFragment : BaseVBFragment<FragmentPhotoSingingUploadBinding>(), View.OnClickListener {
   
    companion object {
        private const val ARG_KEY = "arg_1"
        private const val TAG = "PhotoSingingUploadFragment"

        /**
         * The id is put in the fragment arguments under ARG_KEY, so it is kept if the fragment is
         * recreated.
         */
        fun newInstance(id: String) = AudioUploadFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, id) }
        }
    }


    /**
     * Set only from the saveDocument callback in uploadAudio, and reset to "" when the preview is
     * deleted.
     */
    var mp3Url = "";
    /**
     * Filled by an "audio_cut" event; btnPlay plays its url.
     */
    var mp3InfoCut: Mp3Info? = null;
    private val mp3Player by lazy {
        Mp3Player();
    }

    override fun setupListeners() {
        TODO("Not yet implemented")
    }

    private fun openAudioPicker() {
        // Without MANAGE_EXTERNAL_STORAGE the message and permission are passed to
        // Utils.goPermission and the method returns, so the picker opens only on a later tap.
        val hasReadVideoPermission = PermissionUtils.checkPermission(
            requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        if (!hasReadVideoPermission) {
            val msg = ArrayList<String>()
            msg.add("存储权限用于获取SD卡中的文件,视频等!")
            val permission = ArrayList<String>()
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            Utils.goPermission(requireContext(), msg, permission)
            return
        }

        // Started without a result callback; the fragment reacts only to RxBus events in
        // onRefresh.
        val intent = Intent(requireContext(), AddMediaActivity::class.java)
        intent.putExtra("type", "audio")
        intent.putExtra(
            "key", RemoteConfig.getInstance().maxAudioToSingDuration
        )
        this.startActivity(intent)
    }
    
    /**
     * The name uses whole seconds, e.g. ext "mp3" at 1700000000123 ms gives
     * "audio_1700000000.mp3". mp3Url changes only when the callback runs, so it keeps its old
     * value until then.
     */
    private fun uploadAudio(ext: String,url:String) {
        AiDocumentManager.getInstance(activity)
            .saveDocument(
                activity,
                url,
                "audio_${System.currentTimeMillis() / 1000}.$ext"
            ) { result ->
                mp3Url = result
            }
    }

    // Returns the lower-cased text after the last '.', or "" when there is none
    private fun normalizeExtension(raw: String?): String {
        if (raw.isNullOrEmpty()) {
            return ""
        }
        // "/music/Song.MP3" gives "mp3" and "/music/song" gives "".
        return raw.substringAfterLast('.', "").lowercase()
    }

    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llUploadAudio, R.id.btnSwitchAudio -> {//进入设置歌曲界面
                // Playback stops before the dialog opens, and the dialog gets the same player; its
                // second callback does nothing.
                mp3Player.stop();
                mp3Player.release()
                showCutDialog(mp3Player,{this.openAudioPicker();},{})
            }
            R.id.btnPlay -> {
                if (mp3InfoCut?.url.isNullOrEmpty()) {
                    showToast("音频加载失败")
                    return
                }

                // A tap while playing acts as a stop toggle and does not restart playback.
                if (mp3Player.isPlaying()) {
                    mp3Player.stop()
                    return
                }
                mp3Player.stop();
                mp3Player.release();
                // The listener is replaced on every play so the button icon follows start, stop
                // and finish.
                mp3Player.setListener(object : Mp3Player.PlayListener {
                    override fun onPrepared() {

                    }

                    override fun onStart() {
                        binding.btnPlay.setImageResource(R.mipmap.icon_cut_stop)
                    }

                    override fun onStop() {
                        binding.btnPlay.setImageResource(R.mipmap.icon_cut_play)
                    }

                    override fun onFinished() {
                        binding.btnPlay.setImageResource(R.mipmap.icon_cut_play)
                    }
                })
                mp3Player.play(mp3InfoCut?.url ?: "")
            }

            R.id.btnSingleDeletePic -> {
                mp3Player.stop();
                mp3Player.release()
                mp3Url = "";
                // Swaps the preview row back to the upload prompt; mp3InfoCut is left as it was.
                binding.llPreviewName.visibility=View.GONE;
                binding.llUploadAudio.visibility=View.VISIBLE;
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the fragment stops getting events after it
        // is destroyed.
        RxBus.get().unregister(this)
        mp3Player.release()
    }


    /**
     * Delivered on the main thread, so binding views can be changed directly; events of any other
     * type are ignored.
     */
    @Subscribe(tags = [Tag("refresh")], thread = EventThread.MAIN_THREAD)
    fun onRefresh(refresh: CreativeWorkState) {
        if (refresh.type == "update_audio") {

            if ("audio" == refresh.tradeNo) {
                AudioCutActivity.start(
                    requireContext(), refresh.mp3Info.url
                )
            } else if ("audio_cut" == refresh.tradeNo) {
                mp3InfoCut = refresh.mp3Info;
                if (mp3InfoCut != null) {
                    binding.llPreviewName.visibility=View.VISIBLE;
                    binding.llUploadAudio.visibility=View.GONE;
                    binding.tvAudioName.text = mp3InfoCut?.fileName ?: "";
                    binding.tvAudioName.isSelected = true;
                    // A url with no dot gives an empty ext, so the saved name ends in a bare ".".
                    val ext = normalizeExtension(mp3InfoCut?.url)
                    Logger2.log(TAG, "剪辑路径:${mp3InfoCut?.url}")
                    uploadAudio( ext,mp3InfoCut?.url ?: "");
                }
            }

        }
    }


    override fun lazyLoad() {

        super.lazyLoad()
    }

    override fun initView() {
        // Registration happens here, before any "refresh" event can reach onRefresh.
        RxBus.get().register(this);
        binding.llUploadAudio.setOnClickListener(this)
        binding.btnSwitchAudio.setOnClickListener(this)
        binding.btnSingleDeletePic.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
    }


}
