package app.playback.util;

/** Runs the wrapped handler callback. */
public final class HandlerRunnable implements Runnable {
    public final h.j.a.a handlerData;

    public HandlerRunnable(h.j.a.a handlerData) {
        this.handlerData = handlerData;
    }

    /**
     * Each run calls handlerData.a() again; any exception propagates to the caller.
     */
    @Override // java.lang.Runnable
    public final void run() {
        handlerData.a();
    }
}
