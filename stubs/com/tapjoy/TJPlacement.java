/*
 * Stand-in for a Tapjoy placement: requestContent answers request success and content ready at
 * once, and showContent shows the content and dismisses it at once, as no ad can be shown here.
 */
package com.tapjoy;

public class TJPlacement {
	private final TJPlacementListener listener;

	TJPlacement(TJPlacementListener listener) {
		this.listener = listener;
	}

	public void requestContent() {
		listener.onRequestSuccess(this);
		listener.onContentReady(this);
	}

	public void showContent() {
		listener.onContentShow(this);
		listener.onContentDismiss(this);
	}
}
