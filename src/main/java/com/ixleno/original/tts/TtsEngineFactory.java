/*
 * Maps an anchor id to a synthesizer, creating each engine lazily and caching it in static fields
 * so later calls get the same instance; both methods synchronize on the class.
 */
package com.ixleno.original.tts;

import android.content.Context;

import com.ixleno.original.utils.StringUtil;

public class TtsEngineFactory {

    /**
     * Holds the last id given to getEngineFor, which getDefaultEngine passes back in to repeat
     * that choice; it starts null.
     */
    static String currentId;
    private static TtsSynthesizer alEngine;
    private static TtsSynthesizer txEngine;
    private static TtsSynthesizer localEngine;
    private static TtsSynthesizer cloudEngine;
    static String hsPrefix = "hs_";
    static String txPrefix = "tx_";
    static String alPrefix = "al_";
    static String alsPrefix = "als_";

    public static synchronized TtsSynthesizer getDefaultEngine(Context context) {
        return getEngineFor(context, currentId);
	}
    public static synchronized TtsSynthesizer getEngineFor(Context context, String anchorId) {
        currentId = anchorId;
        if (StringUtil.isEmpty(anchorId)){
            anchorId = "al_cuijie";
            currentId = anchorId;
        }
        // Matching uses contains and tests "al_" first, so an id holding both prefixes gets the
        // Aliyun engine; "als_" ids do not contain "al_" and reach the last branch.
        if(currentId.contains(alPrefix)) {
            if(localEngine == null) localEngine = new AliyunTtsEngine(context);
            return localEngine;
        } else if(currentId.contains(txPrefix)) {
            if(cloudEngine == null) cloudEngine = new CloudTtsEngine(context);
            return cloudEngine;
        }
        else {
            // other prefixes reuse the Aliyun engine, created here if no "al_" voice came first
            if(localEngine == null) localEngine = new AliyunTtsEngine(context);
            return localEngine;
        }
	}
}
