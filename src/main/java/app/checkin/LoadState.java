/*
 * The three states of a load: in progress, failed or succeeded.
 */
package app.checkin;

public enum LoadState {
   Loading,
   Error,
   Success
}
