/*
 * Callback interface with one refresh method for display updates.
 */
package com.talvenix.util;

import java.util.EventListener;

public interface TapjoyDisplayListener extends EventListener {
	public void refresh();
	
}
