/*
 * Single-method callback that receives a fareBasisCode string and an rbd string.
 */
package app.callback;

public interface PairCallback {
    void onResult(String fareBasisCode, String rbd);
}
