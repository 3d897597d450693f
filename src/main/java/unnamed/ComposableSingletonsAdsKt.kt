/*
 * Keeps eight composable lambdas with empty bodies in one object, and calling any of them emits
 * nothing into the composition.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAdsKt {
  /**
   * Each field is built once, when the object is initialized, so every read returns that same
   * lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
  }

  internal val lambda_2: @Composable () -> Unit = {
  }

  internal val lambda_3: @Composable () -> Unit = {
  }

  internal val lambda_4: @Composable () -> Unit = {
  }

  internal val lambda_5: @Composable () -> Unit = {
  }

  internal val lambda_6: @Composable () -> Unit = {
  }

  internal val lambda_7: @Composable () -> Unit = {
  }

  internal val lambda_8: @Composable () -> Unit = {
  }
}
