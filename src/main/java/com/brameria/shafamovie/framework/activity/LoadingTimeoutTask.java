/*
 * Timer task that signals a loading timeout to LoadingAct.
 */
package com.brameria.shafamovie.framework.activity;

import java.util.TimerTask;

/**
 * 超时检测task
 * 
 */
class LoadingTimeoutTask extends TimerTask {
	final LoadingAct activity;

	LoadingTimeoutTask(LoadingAct act) {
		this.activity = act;
	}

	@Override
	public void run() {
		// run() executes on the Timer's thread. Message 256 goes through the activity's handler so
		// the work happens on that handler's thread.
		activity.handler.obtainMessage(256).sendToTarget();
	}

}
