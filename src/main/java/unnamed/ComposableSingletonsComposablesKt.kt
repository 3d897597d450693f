/*
 * Keeps twenty-eight composable lambdas with empty bodies as fields of one object, in the same
 * form as the eight-lambda holder in the ads file. The fields share no state and need no call
 * order, and each read returns the instance built when the object was initialized.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * The JVM initializes the object on first access to any of its fields and builds all twenty-eight
 * lambdas at that moment.
 */
internal object ComposableSingletonsComposablesKt {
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

  internal val lambda_9: @Composable () -> Unit = {
  }

  internal val lambda_10: @Composable () -> Unit = {
  }

  internal val lambda_11: @Composable () -> Unit = {
  }

  internal val lambda_12: @Composable () -> Unit = {
  }

  internal val lambda_13: @Composable () -> Unit = {
  }

  internal val lambda_14: @Composable () -> Unit = {
  }

  internal val lambda_15: @Composable () -> Unit = {
  }

  internal val lambda_16: @Composable () -> Unit = {
  }

  internal val lambda_17: @Composable () -> Unit = {
  }

  internal val lambda_18: @Composable () -> Unit = {
  }

  internal val lambda_19: @Composable () -> Unit = {
  }

  internal val lambda_20: @Composable () -> Unit = {
  }

  internal val lambda_21: @Composable () -> Unit = {
  }

  internal val lambda_22: @Composable () -> Unit = {
  }

  internal val lambda_23: @Composable () -> Unit = {
  }

  internal val lambda_24: @Composable () -> Unit = {
  }

  internal val lambda_25: @Composable () -> Unit = {
  }

  internal val lambda_26: @Composable () -> Unit = {
  }

  internal val lambda_27: @Composable () -> Unit = {
  }

  /**
   * Like every other field here, invoking it adds no nodes to the UI, so content slots given this
   * lambda stay empty.
   */
  internal val lambda_28: @Composable () -> Unit = {
  }
}
