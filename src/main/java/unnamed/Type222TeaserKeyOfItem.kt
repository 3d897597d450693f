/*
 * Turns the per-item key function into an index lookup; indexes outside items throw.
 */
package unnamed

import com.renvevik.objects.Stock

private class Type222TeaserKeyOfItem(
    private val key: (Any?) -> Any?,
    private val items: List<Stock>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
