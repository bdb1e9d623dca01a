/*
 * Pairs a result string with a caller-type string, both set only in the constructor; with no
 * setters, an instance never changes afterwards.
 */
package com.ixleno.original.rxbus;

public class RxResultEvent {
    private String resultData;
    private String callerType;

    public RxResultEvent(String resultData, String callerType) {
        this.resultData = resultData;
        this.callerType = callerType;
    }

    public String getResultData() {
        return resultData;
    }

    public String getCallerType() {
        return callerType;
    }
}
