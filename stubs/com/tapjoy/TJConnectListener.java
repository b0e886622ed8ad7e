/* Stand-in for the Tapjoy SDK's connect callbacks (see Tapjoy). */
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure(int error, String message);
}
