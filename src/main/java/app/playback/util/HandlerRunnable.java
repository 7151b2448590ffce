package app.playback.util;

/** Runs the wrapped handler callback. */
public final class HandlerRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 handlerData;

    public HandlerRunnable(kotlin.jvm.functions.Function0 handlerData) {
        this.handlerData = handlerData;
    }

    /**
     * Each run calls handlerData.invoke() again; any exception propagates to the caller.
     */
    @Override // java.lang.Runnable
    public final void run() {
        handlerData.invoke();
    }
}
