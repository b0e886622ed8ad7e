/*
 * Holds three string constants, one action identifier for each tracked milestone named in the
 * comments below.
 */
package com.talvenix;

public class TapjoyPPA {
    // Action1 : インストールと初回起動
    public static final String TJC_FISH_INSTALL_AND_BOOT = "YOUR_TAPJOY_ACTION_ID_INSTALL_AND_BOOT";

    // Action2 : 初回銭投完了時
    public static final String TJC_FISH_INSTALL_AND_FILL_BASS_ANG_GET_GOBBY = "YOUR_TAPJOY_ACTION_ID_FILL_BASS_AND_GET_GOBBY";

    // Action3：閾値以上成長時
    public static final String TJC_FISH_GROW_20UP = "YOUR_TAPJOY_ACTION_ID_GROW_20UP";
}
