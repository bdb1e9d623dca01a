/*
 * A TREX grammar built on an MSV expression pool, optionally nested under a parent grammar, with
 * three public flags that all start true.
 */
package app.schema;

import com.ctc.wstx.shaded.msv_core.grammar.ExpressionPool;

public class GrammarWrapper extends com.ctc.wstx.shaded.msv_core.grammar.trex.TREXGrammar {

    private static final long serialVersionUID = 1;
    public boolean ignoreWhitespace = true;
    public boolean checkDuplicates = true;
    public boolean strictMode = true;
    public GrammarWrapper(ExpressionPool pool,
                          com.ctc.wstx.shaded.msv_core.grammar.trex.TREXGrammar parent) {
        super(pool, parent);
    }

    public GrammarWrapper(ExpressionPool pool) {
        super(pool);
    }

    /**
     * Calls the superclass's no-argument constructor, so this form supplies neither a pool nor a
     * parent.
     */
    public GrammarWrapper() {
    }
}
