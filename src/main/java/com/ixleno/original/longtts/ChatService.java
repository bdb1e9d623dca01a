/*
 * Picks and caches a speech synthesizer by voice name. Names containing tx_ get a CompareAdapter
 * and all others get an AliTts. Each one is created once, with the context of the first call that
 * needs it, and then reused.
 */
package com.ixleno.original.longtts;

import android.content.Context;

import com.ixleno.original.utils.StringUtil;

public class ChatService {
    static String ALI_PREFIX="al_";
    static String TX_PREFIX="tx_";
    static String ALS_PREFIX="als_";
    static String HS_PREFIX="hs_";

    private static BaseSynthesizer aliInstance;
    private static BaseSynthesizer compareInstance;
    private static BaseSynthesizer  unusedFirst;
    private static BaseSynthesizer  unusedSecond;
    static String selectedVoice;


    /**
     * An empty mode falls back to al_cuijie. The result is stored in selectedVoice so the
     * one-argument overload reuses the last choice. Matching uses contains rather than a prefix
     * test, and al_ is checked first, so a name containing both goes to AliTts.
     */
    public synchronized static BaseSynthesizer  getSynthesizer(Context context, String mode) {
        selectedVoice =mode;
        if(StringUtil.isEmpty(mode)){
            selectedVoice ="al_cuijie";
        }

        if(selectedVoice.contains(ALI_PREFIX)){
            if(aliInstance ==null){
                aliInstance = new AliTts(context);
            }
            return aliInstance;
        }else if(selectedVoice.contains(TX_PREFIX)){
            if(compareInstance ==null){
                compareInstance = new CompareAdapter(context);
            }
            return compareInstance;
        }
        // Other voices get the Ali instance, created here if no "al_" voice was requested yet.
        if(aliInstance ==null){
            aliInstance = new AliTts(context);
        }
        return  aliInstance ;
    }


    /**
     * Reuses the voice chosen by the most recent call of the two-argument overload.
     */
    public synchronized static BaseSynthesizer  getSynthesizer(Context context) {
        return getSynthesizer(context,selectedVoice);
    }
}
