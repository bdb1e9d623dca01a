/*
 * Keeps a volatile static instance field; the private constructor blocks construction from
 * outside.
 */
package com.ixleno.original.manager;

public class LazySingleton {
    private static volatile LazySingleton instance;

    // 添加私有的无参构造函数
    private LazySingleton () {
    }

}
