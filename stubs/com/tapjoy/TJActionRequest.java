/* Stand-in for the Tapjoy SDK's action request, which no callback here receives (see Tapjoy). */
package com.tapjoy;

public interface TJActionRequest {
}
