package app.callback;

/**
 * Success carries the response text; failure carries the error text.
 */
public interface StatusListener {
    void onSuccess(String response);
    void onFailure(String error);

    /** The host is told which page is showing; a listener that keeps no page tag ignores it. */
    default void setCurrentFragmentTag(String tag) {
    }
}
