/*
 * Shows the coming-soon layout and attaches PrivoVan click listeners to its message and its icon.
 * A PrivoVanViewModel is declared lazily and scoped to this fragment's own ViewModelStore through
 * the owner and store helper functions. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated relies on it being set.
 */
package org.talvalio.hazmat6.ui.exam_prep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ComingSoonBinding;
import app.privovan.PrivoVanAudiobookListener;
import app.privovan.PrivoVanFacebookListener;
import app.privovan.PrivoVanViewModel;
import app.privovan.HiltPrivoVanFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PrivoVanFragment extends HiltPrivoVanFragment {

    /**
     * The store comes from this fragment through the owner function, so the view model lives as
     * long as the fragment. Passing null selects the default factory, and nothing is created until
     * the Lazy is first read.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrivoVanViewModel.class), new PrivoVanFragmentViewModelStore(new PrivoVanFragmentOwner(this)), null);
    /**
     * Non-null only while the fragment's view exists.
     */
    public ComingSoonBinding binding;

    /**
     * No layout id is passed up; the view comes entirely from the binding inflated in
     * onCreateView.
     */
    public PrivoVanFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ComingSoonBinding.inflate(inflater, container, false);
        ComingSoonBinding inflated = this.binding;
        Intrinsics.checkNotNull(inflated);
        return inflated.root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view hierarchy.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComingSoonBinding bindingForMessage = this.binding;
        // checkNotNull throws if the binding is null, which can happen only outside the view's
        // lifetime.
        Intrinsics.checkNotNull(bindingForMessage);
        bindingForMessage.message.setOnClickListener(new PrivoVanAudiobookListener(this));
        ComingSoonBinding bindingForIcon = this.binding;
        Intrinsics.checkNotNull(bindingForIcon);
        bindingForIcon.icon.setOnClickListener(new PrivoVanFacebookListener(this));
    }

}
