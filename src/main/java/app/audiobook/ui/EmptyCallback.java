package app.audiobook.ui;

/**
 * Stateless callback. Use the shared INSTANCE rather than creating new objects.
 */
public final class EmptyCallback implements e.b.a.b.c0.e_2.b_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
