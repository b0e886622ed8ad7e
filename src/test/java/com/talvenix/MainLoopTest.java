/*
 * Drives the MainLoop screen through Host, which gives its board a surface, and reads the board's
 * private icon lists by reflection. Icons move between a stack of waiting ones and an alives list
 * of ones on screen: a tap takes one from the stack, and an icon that leaves the screen returns to
 * the stack on a later tick. Further tests check that taps during ticks do not stop the loop and
 * that Back finishes the screen when the board has focus.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainLoopTest {
	@SuppressWarnings("unchecked")
	private static List<Component> list(SurfaceView board, String name) throws Exception {
		Field field = board.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (List<Component>) field.get(board);
	}

	@Test
	public void aTapBringsAnIconThatMovesAndIsQueuedAgainOnceOut() throws Exception {
		SurfaceView board = Host.start(Robolectric.buildActivity(MainLoop.class).setup().get());
		List<Component> stack = list(board, "stack");
		List<Component> alives = list(board, "alives");

		// A tap at (10, 10) moves one icon from a stack of 20 to alives, leaving 19.
		Host.touch(board, MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertEquals(1, alives.size());
		Component icon = alives.get(0);
		assertEquals(19, stack.size());
		// The icon enters at x = width - 50 and at the tap's y of 10; on a 480-wide board its left
		// edge is 430.
		Rect entered = new Rect(board.getWidth() - 50, 10, board.getWidth() - 50 + icon.width, 10 + icon.height);
		assertEquals(entered, icon.bounds);
		// A change of bounds shows the loop thread is moving the icon.
		Host.waitFor(() -> !icon.bounds.equals(entered));

		// Placing it far off screen makes a later tick return it to the stack and empty alives.
		icon.setPosition(-100, -100);
		Host.waitFor(() -> stack.contains(icon));
		assertTrue(alives.isEmpty());
	}

	@Test
	public void tapsWhileTheLoopTicksLeaveItRunning() throws Exception {
		SurfaceView board = Host.start(Robolectric.buildActivity(MainLoop.class).setup().get());
		List<Component> icons = new ArrayList<>(list(board, "stack"));
		Field frames = board.getClass().getDeclaredField("frameCount");
		frames.setAccessible(true);
		// Icons sent out of the screen go back to the stack on the next tick, and taps bring them in.
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end;) {
			for (Component icon : icons) icon.setPosition(-100, -100);
			Host.touch(board, MotionEvent.ACTION_DOWN, 10, 10, 0);
		}
		// The frame count is taken after the taps stop; a higher value 600 ms later shows the loop
		// thread survived them.
		int frame = frames.getInt(board);
		Thread.sleep(600);
		assertTrue(frames.getInt(board) > frame);
	}

	@Test
	public void backLeavesTheScreenWhoseBoardHasTheKeys() throws Exception {
		// Out of touch mode, as on a device with keys, the board is focused and is asked first.
		new Instrumentation().setInTouchMode(false);
		try {
			MainLoop screen = Robolectric.buildActivity(MainLoop.class).setup().get();
			SurfaceView board = Host.start(screen);
			assertTrue(board.isFocused());
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(screen.isFinishing());
		} finally {
			new Instrumentation().setInTouchMode(true);
		}
	}
}
