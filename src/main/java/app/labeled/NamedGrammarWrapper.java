/*
 * An MSV TREX element pattern that matches elements by its name class against a content model, and
 * also carries a label string fixed at construction.
 */
package app.labeled;

import com.ctc.wstx.shaded.msv_core.grammar.NameClass;
import com.ctc.wstx.shaded.msv_core.grammar.Expression;

public class NamedGrammarWrapper extends com.ctc.wstx.shaded.msv_core.grammar.trex.ElementPattern {

    private static final long serialVersionUID = 1;

    public final String label;

    public NamedGrammarWrapper(NameClass nameClass, Expression contentModel,
                               String label) {
        super(nameClass, contentModel);
        this.label = label;
    }
}
