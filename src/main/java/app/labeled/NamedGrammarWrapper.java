package app.labeled;

import com.ctc.wstx.shaded.msv_core.grammar.u52b2u7801u9fa2u5bf7u589cu55cb_2;
import com.ctc.wstx.shaded.msv_core.grammar.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;

public class NamedGrammarWrapper extends com.ctc.wstx.shaded.msv_core.grammar.trex.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {

    private static final long serialVersionUID = 1;

    /**
     * Fixed once at construction and may be null; it is never passed to the superclass.
     */
    public final String label;

    public NamedGrammarWrapper(u52b2u7801u9fa2u5bf7u589cu55cb_2 baseGrammar, u7105u8a16u9185u5d7fu7be7u501cu79ae_2 callback,
                               String label) {
        super(baseGrammar, callback);
        this.label = label;
    }
}
