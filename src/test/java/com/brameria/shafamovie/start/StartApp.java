/*
 * Walks the app from SplashActivity through each activity it starts, building every next one from
 * the intent its predecessor started, until one starts nothing for 10 s; it then draws that last
 * window into an ARGB_8888 bitmap and writes it as a PNG. The native graphics mode is what makes
 * the drawing produce real pixels.
 */
package com.brameria.shafamovie.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The README's start command, not a test (its name keeps it out of the normal test run):
 * `mvn -B test -Dtest=StartApp` starts the stub server, runs the app from SplashActivity, follows
 * it to the screen it settles on, prints each activity shown and saves a PNG of the last screen
 * (target/start.png, or -Dstart.png=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(0);
		System.out.println("stub server at " + server.url());
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("shown: " + shown.getClass().getSimpleName());
		Intent next;
		while ((next = nextStarted(shown)) != null) {
			// The class name in the intent is loaded and narrowed to Activity, so buildActivity
			// can create it.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			shown = Robolectric.buildActivity(type, next).setup().get();
			System.out.println("shown: " + type.getSimpleName());
		}
		System.out.println("settled on " + shown.getClass().getSimpleName());

		View screen = shown.getWindow().getDecorView();
		// The decor view's size after setup sets the bitmap's size; createBitmap throws if either
		// size is 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("start.png", "target/start.png"));
		// Parent directories are made from the absolute file, so a relative path such as
		// target/start.png also works.
		png.getAbsoluteFile().getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("last screen: " + png.getAbsolutePath());
		server.stop();
	}

	/** the activity that shown starts next, or null when it starts none for 10 s */
	private static Intent nextStarted(Activity shown) throws InterruptedException {
		// The 10 s deadline is measured in wall-clock time.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Each pass advances the paused looper by 100 ms, so delayed posts such as the splash
			// timer run, and the 50 ms sleep below gives background request threads time to
			// answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(shown).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}
}
