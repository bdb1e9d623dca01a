/*
 * Checked IOException that carries only a text message.
 */
package app.http.exception;

import java.io.IOException;

public class HttpMessageException extends IOException {

    public HttpMessageException(String message) {
        super(message);
    }
}
