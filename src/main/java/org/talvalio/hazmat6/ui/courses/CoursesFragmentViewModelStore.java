/*
 * Supplies the courses view model's store: it calls the owner producer, casts the result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore.
 */
package org.talvalio.hazmat6.ui.courses;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoursesFragmentViewModelStore extends Lambda implements Function0{
    public final Function0 ownerProducer;

    public CoursesFragmentViewModelStore(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The cast throws if the producer returns something that is not a ViewModelStoreOwner, and
        // the following check throws if the store is null.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
