/*
 * Runs on a thread started by synthesizeInBackground and submits one SSML request using the
 * engine's static appId and accessToken. pendingText and segmentIndex are read when run executes,
 * and the result goes to an AudioDownloadListener.
 */
package com.ixleno.original.tts;

import com.ixleno.original.network.AliyunTtsService;

// 后台合成任务
class SynthesizeTask implements Runnable {
    final String textStr;
    final String text;
    final AliyunTtsEngine2 engine;

    SynthesizeTask(final AliyunTtsEngine2 engine, final String ssmlText, final String plainText) {
        this.engine = engine;
        this.text = ssmlText;
        this.textStr = plainText;
    }

    @Override
    public void run() {
        AliyunTtsService service = new AliyunTtsService(engine.context);
        //提交合成请求
        service.synthesize(AliyunTtsEngine2.appId, AliyunTtsEngine2.accessToken,
                text, engine.pendingText,engine.segmentIndex + "",
                new AudioDownloadListener(this));
    }
}
