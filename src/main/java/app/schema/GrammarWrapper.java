package app.schema;

import com.ctc.wstx.shaded.msv_core.grammar.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2;

public class GrammarWrapper extends com.ctc.wstx.shaded.msv_core.grammar.trex.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 {

    private static final long serialVersionUID = 1;
    /**
     * All three flags start true; callers switch them off by assigning the public fields directly.
     */
    public boolean ignoreWhitespace = true;
    public boolean checkDuplicates = true;
    public boolean strictMode = true;
    /**
     * Both arguments go straight to the superclass constructor; this class adds only the three
     * flags.
     */
    public GrammarWrapper(u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2 adapter,
                          com.ctc.wstx.shaded.msv_core.grammar.trex.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 parent) {
        super(adapter, parent);
    }

    public GrammarWrapper(u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2 adapter) {
        super(adapter);
    }

    public GrammarWrapper() {
    }
}
