package app.playback.util;

/** Runs the wrapped handler callback. */
public final class HandlerRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 callback;

    public HandlerRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    /**
     * Each run calls callback.invoke() again; any exception propagates to the caller.
     */
    @Override
    public final void run() {
        callback.invoke();
    }
}
