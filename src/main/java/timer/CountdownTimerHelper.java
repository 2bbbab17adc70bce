/*
 * Runs a one-second countdown shown in a TextView as m:ss. CountdownTimerTask does the ticking and
 * calls back through the static accessors at the bottom of the class to store the remaining time
 * and refresh the text. When the countdown ends, the task clears the running flag, shows 0:00 and
 * calls the finish listener. startTimer replaces any earlier timer, and cancelTimer stops it and
 * resets the text without calling the listener.
 */
package timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import logging.Logger;

public final class CountdownTimerHelper {
    /**
     * Stays null until setFinishListener is called; CountdownTimerTask checks for null before
     * invoking it.
     */
    private Function0<Unit> finishListener;
    private final TextView timerTextView;
    private boolean running;
    private long remainingMillis;
    private final long durationMillis;
    private CountDownTimer timer;

    public CountdownTimerHelper(TextView timerTextView) {
        Intrinsics.checkNotNullParameter(timerTextView, "timerTextView");
        this.timerTextView = timerTextView;
        this.durationMillis = 60000L;
    }

    public final void setFinishListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.finishListener = listener;
    }

    public final void cancelTimer() {
        stopTimer();
        Logger.debug("Timer cancelled.");
    }

    /**
     * Any earlier timer is cancelled first so only one countdown updates the view. The text is not
     * changed here; it first changes on the task's first tick.
     */
    public final void startTimer(long millis) {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.remainingMillis = millis;
        this.running = true;
        this.timer = new CountdownTimerTask(millis, this).start();
        Logger.debug("Timer started for " + millis + " ms.");
    }

    /**
     * Cancelling an Android CountDownTimer does not run onFinish, so the finish listener is not
     * called on this path. The text is reset to 0:00 even when no timer was ever started.
     */
    private final void stopTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.running = false;
        this.timerTextView.setText("0:00");
        Logger.debug("Timer stopped.");
    }

    /**
     * For example, 125500 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "2:05". Minutes
     * are not capped, so 3600000 ms shows "60:00".
     */
    private final void updateTimeText(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        TextView textView = this.timerTextView;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
    }

    /**
     * Static accessors give CountdownTimerTask access to the private fields and method of this
     * class.
     */
    public static final long getRemainingMillis(CountdownTimerHelper helper) {
        return helper.remainingMillis;
    }

    public static final void setRemainingMillis(CountdownTimerHelper helper, long millis) {
        helper.remainingMillis = millis;
    }

    public static final void setRunning(CountdownTimerHelper helper, boolean running) {
        helper.running = running;
    }

    public static final TextView getTimerTextView(CountdownTimerHelper helper) {
        return helper.timerTextView;
    }

    public static final void updateDisplay(CountdownTimerHelper helper, long millis) {
        helper.updateTimeText(millis);
    }

    public static final Function0 getFinishListener(CountdownTimerHelper helper) {
        return helper.finishListener;
    }
}
