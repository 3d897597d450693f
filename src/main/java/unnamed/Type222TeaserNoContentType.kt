/*
 * Content type function that always returns null, whatever item it receives.
 */
package unnamed

private object Type222TeaserNoContentType : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? {
        return null
    }
}
