package callback;

/**
 * A running file upload that its owner can stop.
 */
public interface UploadTask {
    void cancel();
}
