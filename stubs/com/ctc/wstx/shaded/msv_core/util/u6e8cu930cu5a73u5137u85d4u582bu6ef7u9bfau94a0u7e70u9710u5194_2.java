// Stand-in for a class of the MSV schema library that Woodstox shades (com.ctc.wstx.shaded.msv_core.util), under the
// scrambled name the app uses; written from the app's uses only (nothing in the app calls it).
package com.ctc.wstx.shaded.msv_core.util;

public interface u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 {
}
