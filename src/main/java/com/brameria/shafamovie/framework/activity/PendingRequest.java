/*
 * Wraps one RequestTask, fixed at construction, so each new request needs its own PendingRequest.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.network.RequestTask;

/**
 * A request still running whose answer is no longer wanted once the screen is left (the city-id
 * lookup that sign-up waits for): cancel() drops it before its callback runs.
 */
class PendingRequest {
	private final RequestTask task;

	PendingRequest(RequestTask task) {
		this.task = task;
	}

	void cancel() {
		task.cancel(true);
	}
}
