/*
 * Returns obj unchanged, or throws NullPointerException carrying message when obj is null.
 */
package com.rxjava.rxlife

object u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 {

    @JvmStatic
    fun <T> requireNonNull(obj: T?, message: String): T {
        if (obj == null) {
            throw NullPointerException(message)
        }
        return obj
    }

}
