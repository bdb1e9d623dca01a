/*
 * Holds mutable enabled and visible flags, plus a zero default constant.
 */
package com.ixleno.original.rxbus

class BusFlags(var enabled: Boolean, var visible: Boolean) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
