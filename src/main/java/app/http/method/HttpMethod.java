/*
 * Enumerates seven standard HTTP request methods, from GET through OPTIONS.
 */
package app.http.method;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH,
    OPTIONS;
}
