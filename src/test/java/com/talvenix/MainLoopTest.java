package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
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

		Host.touch(board, MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertEquals(1, alives.size());
		Component icon = alives.get(0);
		assertEquals(19, stack.size());
		Rect entered = new Rect(board.getWidth() - 50, 10, board.getWidth() - 50 + icon.width, 10 + icon.height);
		assertEquals(entered, icon.bounds);
		Host.waitFor(() -> !icon.bounds.equals(entered));

		icon.setPosition(-100, -100);
		Host.waitFor(() -> stack.contains(icon));
		assertTrue(alives.isEmpty());
	}
}
