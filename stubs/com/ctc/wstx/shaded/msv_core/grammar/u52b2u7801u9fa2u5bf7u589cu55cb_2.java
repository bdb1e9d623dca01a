// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.grammar), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.grammar;

public class u52b2u7801u9fa2u5bf7u589cu55cb_2 implements java.io.Serializable {
}
