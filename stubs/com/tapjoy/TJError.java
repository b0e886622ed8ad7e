/* Stand-in for the Tapjoy SDK's error, which no callback here receives (see Tapjoy). */
package com.tapjoy;

public class TJError {
}
