/*
 * Thin wrapper whose only operation submits a Runnable to the pool and returns its Future.
 */
package com.solbetix.util;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool with a fixed core size and a maximum size; jobs beyond the running threads wait in
 * an unbounded queue, in order.
 */
public class EasyExecutorService {

	private final ThreadPoolExecutor mExecutor;

	public EasyExecutorService(int corePoolSize, int maximumPoolSize) {
		// With an unbounded queue, new threads start only while fewer than corePoolSize run;
		// beyond that, jobs queue.
		mExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 60L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
	}

	public Future<?> submit(Runnable task) {
		return mExecutor.submit(task);
	}
}
