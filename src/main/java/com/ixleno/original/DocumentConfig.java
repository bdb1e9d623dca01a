package com.ixleno.original;

import com.ixleno.original.utils.Utils;

/** Values the app keeps for the running session (channel, tracking ids, chosen AI platforms, flags). */
public class DocumentConfig {
    public static final String PACKAGE_NAME = "com.ixleno.original";
    public static final String AGREEMENT_PAGE_URL = Utils.getAgreementUrl();

    /** The install channel. */
    public static String cachedPayload = "";
    /** The ad tracking id. */
    public static String cachedSdkState = "";
    /** The chosen AI platform codes, comma separated. */
    public static String cachedAuthToken = "";
    public static String cachedAccount = "";
    public static String cachedRemark = "";
    /** The device's oaid. */
    public static String cachedLanguageTag = "";
    public static String receiptPayload = "";
    public static String rootInfoState = "";

    public static boolean sessionFlag;
    public static boolean pendingReportFlag;
    public static boolean hasPendingSync;
    public static boolean hasUnsavedChanges;
}
