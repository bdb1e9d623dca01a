package app.schema.types;

import com.ctc.wstx.shaded.msv_core.grammar.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;

public interface ParseErrorHandler {
   /**
    * Receives each error message together with the context supplied by the caller.
    */
   void reportError(u7105u8a16u9185u5d7fu7be7u501cu79ae_2 context, String message);
}
