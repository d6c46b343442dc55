/*
 * Test helpers that poll a condition while draining the main looper, and that wait for the shared
 * AsyncTask pool to go idle.
 */
package com.brameria.shafamovie;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Waits for the app's background requests: runs the main looper until the condition holds.
 */
public final class TestUtil {

	private TestUtil() {
	}

	public static void waitFor(Callable<Boolean> condition) {
		try {
			long end = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < end) {
				// Idling first runs the callbacks that background work has posted, so the
				// condition sees their effects; the 20 ms sleep lets pool threads advance between
				// checks.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("condition not met in 10 s");
	}

	/** Lets the requests still running end, and their callbacks run, before the next test starts. */
	public static void finishRequests() {
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
	}
}
