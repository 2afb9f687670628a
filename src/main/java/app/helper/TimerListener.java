package app.helper;

/**
 * Host of the sleep-timer dialogs.
 */
public interface TimerListener {
}
