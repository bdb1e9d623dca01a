// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.grammar), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.grammar;

public class u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2 implements java.io.Serializable {
}
