package app.home;

import d.o.q;
import d.o.x;

/**
 * View model for the home screen. message is created holding a fixed placeholder text.
 */
public final class HomeViewModel extends x {
    public final q<String> message;

    public HomeViewModel() {
        q<String> liveData = new q<>();
        liveData.j("This is home Fragment");
        this.message = liveData;
    }
}
