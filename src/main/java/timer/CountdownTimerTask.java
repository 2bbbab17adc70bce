/*
 * Android CountDownTimer subclass that reports to its CountdownTimerHelper on each tick and when
 * the countdown ends.
 */
package timer;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

import logging.Logger;

public final class CountdownTimerTask extends CountDownTimer {
    final CountdownTimerHelper helper;

    CountdownTimerTask(long durationMillis, CountdownTimerHelper helper) {
        // Ticks every 1000 ms for the requested total duration.
        super(durationMillis, 1000L);
        this.helper = helper;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is stored first and then read back for the display, so the helper's
        // field and the text always match.
        CountdownTimerHelper.setRemainingMillis(this.helper, millisUntilFinished);
        CountdownTimerHelper.updateDisplay(this.helper, CountdownTimerHelper.getRemainingMillis(this.helper));
    }

    @Override
    public void onFinish() {
        // The text is forced to 0:00 at the end, whatever value the last tick showed, before the
        // optional listener runs.
        CountdownTimerHelper.setRunning(this.helper, false);
        CountdownTimerHelper.getTimerTextView(this.helper).setText("0:00");
        Logger.debug("Timer finished.");
        Function0 listener = CountdownTimerHelper.getFinishListener(this.helper);
        if (listener != null) {
            listener.invoke();
        }
    }
}
