/*
 * Defines two public string constants, each equal to its own name.
 */
package net.ixvino.artiplayer.api;

public class APConfig {
    public static final String KEY_EXTRA_INIT_PARAMS_AS_STRING = "KEY_EXTRA_INIT_PARAMS_AS_STRING";
    public static final String KEY_EXTRA_IS_FULL_SCREEN_ONLY_AS_BOOL = "KEY_EXTRA_IS_FULL_SCREEN_ONLY_AS_BOOL";
}
