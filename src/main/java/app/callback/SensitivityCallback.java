package app.callback;

/**
 * Result of a sensitive-word check; passed wherever a RequestCallback is taken.
 */
public interface SensitivityCallback extends RequestCallback {
}
