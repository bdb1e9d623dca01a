// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.grammar.trex), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.grammar.trex;

import com.ctc.wstx.shaded.msv_core.grammar.u52b2u7801u9fa2u5bf7u589cu55cb_2;
import com.ctc.wstx.shaded.msv_core.grammar.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;

public class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 implements java.io.Serializable {
    public u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2(u52b2u7801u9fa2u5bf7u589cu55cb_2 base,
            u7105u8a16u9185u5d7fu7be7u501cu79ae_2 second) {
    }
}
