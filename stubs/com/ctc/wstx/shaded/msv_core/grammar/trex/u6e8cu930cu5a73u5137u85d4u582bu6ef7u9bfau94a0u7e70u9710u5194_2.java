// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.grammar.trex), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.grammar.trex;

import com.ctc.wstx.shaded.msv_core.grammar.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2;

/** A grammar made from an expression pool, optionally under a parent grammar. */
public class u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 implements java.io.Serializable {
    public u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2(u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2 pool,
            u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 parent) {
    }

    public u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2(u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170_2 pool) {
    }

    public u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2() {
    }
}
