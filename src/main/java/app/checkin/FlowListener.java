/*
 * Callback with a single hook that is invoked when a flow completes.
 */
package app.checkin;

public interface FlowListener {
   void onCompleted();
}
