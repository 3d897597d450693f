package unnamed

import com.renvevik.objects.Stock

/** Content type function for lazy list items (e.g., MoreItems) */
private class Type222TeaserContentTypeOfItem(
    private val contentType: (Any?) -> Any?,
    private val items: List<Stock>,
) : (Int) -> Any? {
    /**
     * Maps a list index to the content type of items[index]. Indexes out of range throw.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
