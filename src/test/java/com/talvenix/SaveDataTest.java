/*
 * Runs the tank screen with Host supplying its surface and checks three flows: a screenshot
 * written through the media store, an export then an import that restores fish data and restarts
 * the screen, and an import with no export that changes nothing. setUp resets the game's static
 * state before building the activity, since the tank's fish lists and database helpers are static
 * and would carry over between tests.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** The tank's screenshot, export and import, run through BassActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveDataTest {
	private ActivityController<BassActivity> tank;

	@Before
	public void setUp() throws Exception {
		Host.resetGame();
		tank = Robolectric.buildActivity(BassActivity.class).setup();
	}

	@Test
	public void aScreenshotIsSavedFromTheTanksFrame() throws Exception {
		SurfaceView view = Host.start(tank.get());
		ShadowContentResolver resolver = shadowOf(tank.get().getContentResolver());
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		// Robolectric gives the first inserted image the id 1, so the app's write to that URI
		// lands in saved.
		resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);

		tank.get().findViewById(R.id.ImageViewScreenshot).performClick();
		// The flag clears once the drawing thread has taken the shot; idling the main looper then
		// lets the completion toast appear.
		Host.waitFor(() -> !BassMySurfaceView.screenShotFlag);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tank.get().getString(R.string.action_screenshot_complete)));
		Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
		// The decoded picture must have the surface's size, showing it came from the whole frame.
		assertEquals(view.getWidth(), picture.getWidth());
		assertEquals(view.getHeight(), picture.getHeight());
	}

	@Test
	public void importBringsBackTheExportedFish() throws Exception {
		Host.start(tank.get());
		shadowOf(tank.get()).clickMenuItem(R.id.menu_export);
		// Changing fish 1's weight after the export gives the import something to undo.
		DBHelper_fish.set_fish_direct(1, "weight", 999);

		shadowOf(tank.get()).clickMenuItem(R.id.menu_import);
		assertEquals(tank.get().getString(R.string.menu_import_complete), ShadowToast.getTextOfLatestToast());
		assertTrue(tank.get().isFinishing());
		Intent restart = shadowOf(tank.get()).getNextStartedActivity();
		tank.pause().stop().destroy();
		// Column 5 back at 80 shows the imported data replaced the 999.
		assertEquals("80", TankTest.savedFish(1)[5]);

		Host.start(Robolectric.buildActivity(BassActivity.class, restart).setup().get());
		Bass first = null;
		// The restarted tank loads its fish into the static bass list; the fish with id 1 must
		// carry the imported weight.
		for (Bass b : BassMySurfaceView.bass) {
			if (b.fish_id == 1) first = b;
		}
		assertEquals(80, first.weight);
	}

	@Test
	public void importWithoutAnExportChangesNothing() throws Exception {
		Host.start(tank.get());
		shadowOf(tank.get()).clickMenuItem(R.id.menu_import);

		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(tank.get().getString(R.string.menu_import_no_data)));
		assertFalse(tank.get().isFinishing());
		assertNull(shadowOf(tank.get()).getNextStartedActivity());
		// import_flag staying false shows no import was begun.
		assertFalse((Boolean) Host.get(BassMySurfaceView.class, "import_flag"));
	}
}
