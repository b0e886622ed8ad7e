/*
 * Builds the surface view in code rather than from a layout, draws once, attaches it and lets Host
 * fire its creation callbacks. It then fires surfaceDestroyed by hand to show that the view's
 * scheduled timer is shut down with the surface.
 */
package com.talvenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyOfMySurfaceViewTest {
	@Test
	public void aViewMadeInCodeDrawsAndItsTimerStopsWithTheSurface() throws Exception {
		// The static bitmapBass1 to bitmapBass4 fields are cleared so no value left by an earlier
		// test carries into this one.
		for (int i = 1; i <= 4; i++) Host.set(CopyOfMySurfaceView.class, "bitmapBass" + i, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CopyOfMySurfaceView view = new CopyOfMySurfaceView(activity);
		view.draw();
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		Host.start(activity);

		// worker is private, so reflection reads the executor after Host.start has fired the
		// creation callbacks.
		Field worker = CopyOfMySurfaceView.class.getDeclaredField("worker");
		worker.setAccessible(true);
		ScheduledExecutorService timer = (ScheduledExecutorService) worker.get(view);
		// Iterating a copy keeps the loop valid even if a callback unregisters itself during
		// surfaceDestroyed.
		for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
			callback.surfaceDestroyed(view.getHolder());
		}
		assertTrue(timer.isShutdown());
	}
}
