/*
 * Holds the suspended state of BillingViewModel.handlePurchase so the call can resume after its
 * suspension point.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "org.talvalio.hazmat6.MainViewModel", f = "MainViewModel.kt", l = {168}, m = "handlePurchase")
public final class HandlePurchaseContinuation extends ContinuationImpl {
    public Object spilledValue;
    // result carries the value the coroutine resumes with, and label records which step to
    // continue from.
    public Object result;
    public int label;
    public final BillingViewModel viewModel;

    public HandlePurchaseContinuation(BillingViewModel viewModel, Continuation<? super HandlePurchaseContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming, so handlePurchase reuses it and
        // clears the bit instead of wrapping a new continuation.
        label |= Integer.MIN_VALUE;
        return viewModel.handlePurchase(null, this);
    }
}
