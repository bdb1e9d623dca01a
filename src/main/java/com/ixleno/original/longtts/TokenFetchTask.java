/*
 * Runs on a worker thread started by LongTextTts.requestSegmentAsync and sends one SSML request
 * using the static appId and token. A SegmentResultCallback holding this task gets the result and
 * compares fullText with the owner's current text.
 */
package com.ixleno.original.longtts;

import com.ixleno.original.network.AliyunTtsService;

class TokenFetchTask implements Runnable {
        final LongTextTts owner;
        private  final String ssml;
        final String fullText;
        TokenFetchTask(LongTextTts owner, String segmentText, String fullText) {
            this.owner = owner;
            this.ssml = segmentText;
            this.fullText = fullText;
        }

        @Override
        public void run() {
            // voice and segmentIndex2 are read from the owner when the thread runs, not when the
            // task is created.
            new AliyunTtsService(owner.context).synthesize(
                    LongTextTts.appId,  // 阿里云APPKEY
                    LongTextTts.token,  // 授权TOKEN
                    ssml,
                    owner.voice,  // 音色
                    owner.segmentIndex2+"",
                    new SegmentResultCallback(this));
        }
    }
