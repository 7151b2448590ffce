/*
 * Handles a click on the list screen's title button in one of three ways, chosen by the stored
 * purchase flag and the button's current text. Without a purchase, it launches PurchaseCoroutine
 * for "audiobook_premium" in the billing view model's scope. With a purchase and the text still
 * "Buy All", it unlocks every control in both adapters and relabels the button. Otherwise it
 * starts ConnectivityCheckSuspend on the IO dispatcher with OfflineMessageLambda as its callback.
 */
package app.audiobook.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.audiobook.ui.ConnectivityCheckSuspend;
import app.billing.BillingViewModel;
import app.billing.PurchaseCoroutine;
import app.databinding.DetailBinding;
import app.prefs.PrefsReader;

import com.android.billingclient.api.BillingFlowParams;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.talvalio.officer6.R;

public final class BuyAllClickListener implements View.OnClickListener {
    /**
     * The fragment's prefs, binding and adapters are read on each click, so all of them must be
     * set up before the first click.
     */
    public final AudiobooksFragment fragment;

    public BuyAllClickListener(final AudiobooksFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final AudiobooksFragment fragment = this.fragment;
        final PrefsReader readPrefs = fragment.readPrefs;
        if (readPrefs.isAudioPurchased()) {
            final DetailBinding binding = fragment.binding;
            // Purchased but the controls are still locked: unlock them first.
            if (Objects.equals(binding.title.getText(), "Buy All")) {
                final AllAudiobooksAdapter onlineAdapter = fragment.onlineAdapter;
                onlineAdapter.showAllControls = true;
                onlineAdapter.notifyDataSetChanged();
                final AllAudiobooksAdapter downloadedAdapter = fragment.downloadedAdapter;
                downloadedAdapter.showAllControls = true;
                downloadedAdapter.notifyDataSetChanged();
                final DetailBinding binding2 = fragment.binding;
                // The next click compares the text only against "Buy All", so this new label
                // routes it to the connectivity check.
                binding2.title.setText(fragment.getResources().getString(R.string.download_all));
            }
            else {
                final AudiobookViewModel viewModel = fragment.getViewModel();
                final OfflineMessageLambda callback = new OfflineMessageLambda(fragment);
                // This runs in a new standalone scope on Dispatchers.IO, so the job is not tied to
                // the fragment or view model lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectivityCheckSuspend(viewModel, callback, null));
            }
        }
        else {
            final BillingViewModel billingViewModel = fragment.getPremiumViewModel();
            final FragmentActivity activity = fragment.requireActivity();
            // An empty Ref for BillingFlowParams, shared with PurchaseCoroutine.
            final Ref.ObjectRef<BillingFlowParams> obj = new Ref.ObjectRef<>();
            BuildersKt.launch(ViewModelKt.getViewModelScope(billingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new PurchaseCoroutine(billingViewModel, activity, obj, "audiobook_premium").invoke(continuation));
        }
    }
}
