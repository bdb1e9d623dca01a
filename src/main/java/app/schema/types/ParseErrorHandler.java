/*
 * A callback that receives an error message with the grammar expression where the error arose.
 */
package app.schema.types;

import com.ctc.wstx.shaded.msv_core.grammar.Expression;

public interface ParseErrorHandler {
   void reportError(Expression context, String message);
}
