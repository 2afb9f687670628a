package task;

import lantevik.voxradio.activity.SplashActivity;

/**
 * Posted by SplashActivity; kind 12 goes on to the main screen.
 */
public final class DelayedTask implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public DelayedTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 12 makes run do nothing.
        if (kind == 12) {
            activity.openMainActivity();
        }
    }
}
