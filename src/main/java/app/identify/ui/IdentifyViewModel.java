package app.identify.ui;

import d.o.q;
import d.o.x;

/**
 * Holds one fixed text in message, set once at construction.
 */
public final class IdentifyViewModel extends x {
    public final q<String> message;

    public IdentifyViewModel() {
        final q<String> mLiveDataText = new q<String>();
        mLiveDataText.j("This is identify Fragment");
        this.message = mLiveDataText;
    }
}
