package com.talvenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric, the Android host here: mvn test -Dtest=StartApp starts the tank
 * (BassActivity), -Dstart.activity=MainLoop names another screen. Host gives the screen its surface,
 * the game runs a few seconds, and the last frame the surface showed goes to target/start-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.resetGame();
		String name = System.getProperty("start.activity", "BassActivity");
		Class<? extends Activity> screen = Class.forName("com.talvenix." + name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		SurfaceView view = Host.start(activity);
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap frame = Host.shown(view);
		try (OutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("StartApp: " + name + " ran; last frame " + frame.getWidth() + "x" + frame.getHeight()
				+ " written to target/start-" + name + ".png");
	}
}
