// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.grammar), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.grammar;

public class u7105u8a16u9185u5d7fu7be7u501cu79ae_2 implements java.io.Serializable {
}
