/*
 * Keeps fifteen composable lambdas as properties of one object, so each is built once and every
 * read returns that same instance. All of them have empty bodies, so any one passed as content
 * renders nothing.
 */
package com.tm.ui

import androidx.compose.runtime.Composable

/**
* Empty composable content lambdas shared by the new menu screen.
*/
object ComposableSingletonsNewMenuKt {

    /**
     * Each of lambda_1 through lambda_15 is internal, so only code in this module can reach them.
     */
    internal val lambda_1: @Composable () -> Unit = { }

    internal val lambda_2: @Composable () -> Unit = { }

    internal val lambda_3: @Composable () -> Unit = { }

    internal val lambda_4: @Composable () -> Unit = { }

    internal val lambda_5: @Composable () -> Unit = { }

    internal val lambda_6: @Composable () -> Unit = { }

    internal val lambda_7: @Composable () -> Unit = { }

    internal val lambda_8: @Composable () -> Unit = { }

    internal val lambda_9: @Composable () -> Unit = { }

    internal val lambda_10: @Composable () -> Unit = { }

    internal val lambda_11: @Composable () -> Unit = { }

    internal val lambda_12: @Composable () -> Unit = { }

    internal val lambda_13: @Composable () -> Unit = { }

    internal val lambda_14: @Composable () -> Unit = { }

    internal val lambda_15: @Composable () -> Unit = { }
}
