package app.callback;

import java.util.List;

/**
 * Result of a text check: a code, the flagged words and the checked text.
 */
public interface TextCheckListener {

    void checkText(int code, List<String> words, String result);
}
