/*
 * Shares one cached thread pool through a lazily created singleton. Each execute call runs the
 * task on an idle pool thread or a new one, and the number of threads has no upper bound.
 */
package com.dratalin.user.app.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池, 结果需要post回主线程
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
