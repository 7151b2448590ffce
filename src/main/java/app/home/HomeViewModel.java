/*
 * Holds the home screen message as LiveData, set at construction, so observers get a value at
 * once.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<String> message;

    public HomeViewModel() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue("This is home Fragment");
        this.message = liveData;
    }
}
