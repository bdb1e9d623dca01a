/*
 * Declares a handler for field nodes, with callbacks that take the owner, input, field and
 * matcher, and two ways to process a field: one given a Context2, the other an Outcome.
 */
package app.core.engine.process.handler;

import app.core.engine.io.Input;
import app.core.engine.process.FieldNode;
import app.core.engine.process.ProcessException;
import app.core.engine.process.context.Context2;
import app.core.engine.process.result.Outcome;

public interface RequestHandler {
    /**
     * onBegin and onEnd may throw any checked Exception, while execute and run declare only
     * ProcessException.
     */
    void onBegin(Object owner,
                 Input input,
                 FieldNode field, NodeMatcher matcher) throws Exception;

    void onEnd(Object owner,
               Input input,
               FieldNode field, NodeMatcher matcher) throws Exception;

    @Deprecated
    void execute(NodeMatcher matcher, Context2 context, FieldNode field) throws ProcessException;

    void run(NodeMatcher matcher, Outcome outcome, FieldNode field) throws ProcessException;
}
