@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.closeable

import kotlin.SinceKotlin
import kotlin.PublishedApi
import kotlin.internal.InlineOnly

/**
 * Executes the given [block] function on this resource and then closes it down correctly whether an exception
 * is thrown or not.
 *
 * In case if the resource is being closed because an exception occurred during [block] execution, and the [AutoCloseable.close] method of the resource
 * also throws an exception, the exception thrown by [AutoCloseable.close] is suppressed, i.e. added to the list of suppressed exceptions
 * of the exception thrown by [block].
 *
 * @param block a function to process this [AutoCloseable] resource.
 * @return the result of [block] function invoked on this resource.
 */
@SinceKotlin("1.2")
@InlineOnly
private inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // Records the block's failure so closing can tell which path it is on.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        // Rethrows the original exception; finally still closes the resource.
        throw e
    } finally {
        this.closeFinally(exception)
    }
}

/**
 * Closes this [AutoCloseable], suppressing possible exception or error thrown by [AutoCloseable.close] function when
 * it's being closed due to some other [cause] exception occurred.
 *
 * The suppressed exception is added to the list of suppressed (see [Throwable.addSuppressed]) exceptions of [cause].
 */
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no earlier failure, an exception from close propagates unchanged.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // Keeps the block's exception primary; the close failure travels with it as
            // suppressed.
            cause.addSuppressed(closeException)
        }
}
