/*
 * The private constructor blocks creating SingletonHolder from outside this class.
 */
package com.ixleno.original.api;

public class SingletonHolder {
    private static volatile SingletonHolder instance;

    private SingletonHolder() {
    }


}
