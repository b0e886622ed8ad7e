package com.talvenix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.tapjoy.Tapjoy;
import com.tsukamall.billing.core.BillingDataSource;
import com.talvenix.util.TapjoyConnectUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part that Robolectric leaves out. As the shadow of every SurfaceView (set in
 * robolectric.properties) it gives each one a surface whose canvas draws into a bitmap, and start()
 * fires surfaceCreated and surfaceChanged as a device does. resetGame() links the Android data folder
 * that the app's code names to Robolectric's, and clears the static state left by an earlier test.
 */
@Implements(SurfaceView.class)
public class Host extends ShadowSurfaceView {
	private final Surface surface = new Surface();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return surface;
	}

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return surface;
	}

	/** Draws into a back buffer; each post makes it the frame shown. */
	static class Surface extends FakeSurfaceHolder {
		private Bitmap back;
		private volatile Bitmap shown;

		@Override
		public Canvas lockCanvas() {
			return back == null ? null : new Canvas(back);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			shown = back.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	/** Gives the screen's SurfaceView a surface of its laid-out size, fires its callbacks and waits for a frame. */
	static SurfaceView start(Activity activity) throws InterruptedException {
		final SurfaceView view = surfaceOf(activity.getWindow().getDecorView());
		Surface s = ((Host) Shadow.extract(view)).surface;
		s.back = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(s.getCallbacks())) {
			callback.surfaceCreated(s);
		}
		s.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
		waitFor(() -> s.shown != null);
		return view;
	}

	private static SurfaceView surfaceOf(View view) {
		if (view instanceof SurfaceView) return (SurfaceView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SurfaceView found = surfaceOf(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Touches the view at (x, y) with the given action, at eventTime milliseconds. */
	static void touch(View view, int action, float x, float y, long eventTime) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, eventTime, action, x, y, 0));
	}

	/** The last frame the view's surface showed, or null before the first. */
	static Bitmap shown(SurfaceView view) {
		return ((Host) Shadow.extract(view)).surface.shown;
	}

	static void resetGame() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Path link = Paths.get("/data/data/" + context.getPackageName());
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, context.getDataDir().toPath());

		BassMySurfaceView.mIsRepeat = false;
		ScheduledExecutorService executor = (ScheduledExecutorService) get(BaitMySurfaceView.class, "executor");
		if (executor != null) executor.shutdownNow();
		set(BaitMySurfaceView.class, "executor", null);
		Thread.sleep(50);
		BassMySurfaceView.bass.clear();
		BassMySurfaceView.stack.clear();
		Bait.number = 0;
		BassMySurfaceView.accessory.clear();
		BaitMySurfaceView.stack.clear();
		BaitMySurfaceView.bass.clear();
		set(BassMySurfaceView.class, "import_flag", false);
		set(DBHelper_fish.class, "mDatabaseHelper", null);
		set(DBHelperTapjoyLog.class, "mDatabaseHelper", null);
		TapjoyConnectUtil.setTapjoyIsAvailable(false);
		set(Tapjoy.class, "balance", 0);
		set(BillingDataSource.class, "sInstance", null);
		TapjoyConnectUtil.money = 0;
	}

	/** Waits up to ten seconds for the game's threads to make the condition true. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static Object get(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	static void set(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
