// Stand-in for the maker's common library's shared thread pool (com.mingyang.common.manager,
// reached through ResponseCallback by the app).
package com.mingyang.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResponseCallback {
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
}
