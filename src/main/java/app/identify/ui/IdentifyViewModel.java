/*
 * Holds one LiveData text value, set to a fixed string when the view model is created.
 */
package app.identify.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class IdentifyViewModel extends ViewModel {
    public final MutableLiveData<String> message;

    public IdentifyViewModel() {
        final MutableLiveData<String> liveData = new MutableLiveData<String>();
        // setValue is the main-thread setter, so this constructor must run on the main thread.
        liveData.setValue("This is identify Fragment");
        this.message = liveData;
    }
}
