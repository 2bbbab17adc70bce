package app.callback;

/**
 * Success carries the response text; failure carries the error text.
 */
public interface StatusListener {
    void onSuccess(String response);
    void onFailure(String error);
}
