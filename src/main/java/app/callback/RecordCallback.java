package app.callback;

/**
 * Result of a speech recognition (recording transcription): a state code and the text or message.
 */
public interface RecordCallback {

    void onRecordResult(int state, String result);
}
