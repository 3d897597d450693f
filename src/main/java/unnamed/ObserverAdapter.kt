/*
 * Wraps a one-argument function as a LiveData Observer, passing each value to it; equality and
 * hash follow the wrapped function.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> kotlin.Unit) :
    Observer<Any?>, FunctionAdapter {
  /**
   * Two adapters over the same function are equal, which matches the shared hash.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
