/*
 * Holds the PrivoVanFragment screen's message as LiveData, set at construction, so the first
 * observer receives it immediately.
 */
package app.privovan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PrivoVanViewModel extends ViewModel {
    public final MutableLiveData<String> message;

    public PrivoVanViewModel() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue("This is exam_prep Fragment");
        this.message = liveData;
    }
}
