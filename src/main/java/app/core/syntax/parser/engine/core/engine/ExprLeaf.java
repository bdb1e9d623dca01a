/*
 * Parsing builds a token leaf over the current node's child, links it as that node's next, and,
 * when the node holds a token, resets that token if the leaf rejects it, then wraps the child's
 * token in a Grammar rule. Spec kinds map to elements in create, and accept discards tokens.
 */
package app.core.syntax.parser.engine.core.engine;

import app.core.syntax.parser.engine.ExprNode.Node;
import app.core.syntax.parser.engine.ExprNode.Element;
import app.core.syntax.parser.engine.tokens.TypeToken2;

public class ExprLeaf extends Node implements app.core.syntax.parser.engine.ExprNode.ExprLeaf {
    @Override
    protected void parse(){
        // Assumes current is an ExprNode; any other type makes the cast throw ClassCastException.
        ExprNode node = (ExprNode) this.current;
        app.core.syntax.parser.engine.core.tokens.ExprLeaf leaf = new app.core.syntax.parser.engine.core.tokens.ExprLeaf(node.child);
        node.next = leaf;
        if(!node.current.isEmpty()){
            if(!leaf.accepts(node.current)){
                node.current.reset();
            }

            // chain a grammar rule onto the child's existing token
            app.core.syntax.parser.engine.core.syntax.ExprNode node2 = node.child;
            TypeToken2 tempCurrent = node2.current;
            // With no child token there is nothing to wrap, so no rule is added.
            if (tempCurrent != null) {
                app.core.syntax.parser.engine.core.tokens.tokens.Grammar rule = new app.core.syntax.parser.engine.core.tokens.tokens.Grammar(leaf, node.current,node.ROOT);
                node2.current = tempCurrent.wrap(rule);
            }
        }
    }
    @Override
    protected Element create(app.core.syntax.parser.engine.specs.Spec spec){
        // Matching is exact and case-sensitive; any other kind yields null.
        if(spec.kind.equals("grammar")){
            return new Grammar();
        }else return null;
    }
    @Override
    public final void accept(TypeToken2 next){

    }
}
