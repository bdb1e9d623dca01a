package app.callback;

/**
 * Pick from a list that hands back the picked entry's text along with a type code.
 */
public interface ItemsClickListener {

    void onItemClick(int type, String content);
}
