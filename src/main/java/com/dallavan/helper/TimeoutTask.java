package com.dallavan.helper;

import java.util.TimerTask;

/**
 * Scheduled by Printer.startTimeout: when the reply has not come in time it sets Printer.timedOut,
 * which the waiting loops poll before giving up with PR_NO_RESPONSE.
 */
class TimeoutTask extends TimerTask {

    TimeoutTask(Printer printer) {
    }

    @Override
    public void run() {
        Printer.timedOut = true;
    }
}
