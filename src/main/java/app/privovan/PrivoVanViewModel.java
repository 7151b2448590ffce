package app.privovan;

import d.o.q;
import d.o.x;

/**
 * View model for the exam prep screen. message is created holding a fixed placeholder text.
 */
public final class PrivoVanViewModel extends x {
    public final q<String> message;

    public PrivoVanViewModel() {
        q<String> liveData = new q<>();
        liveData.j("This is exam_prep Fragment");
        this.message = liveData;
    }
}
