/*
 * Callback base for event-stream calls; every method is an empty default, so subclasses override
 * only the events they handle.
 */
package app.http.call

import okhttp3.Response

abstract class EventSourceListener {
    open fun onEvent(eventSource: Call, id: String?, type: String?, data: String) {}
    open fun onOpen(eventSource: Call, response: Response) {}
    open fun onFailure(eventSource: Call, throwable: Throwable?, response: Response?) {}
    open fun onClosed(eventSource: Call) {}
}
