/*
 * Builds the identify screen from the same ComingSoonBinding layout the home screen uses and hooks
 * its message and icon to listeners that are handed this fragment. The binding field is filled
 * when the view is created, used once to attach the listeners, and set back to null when the view
 * is destroyed, so outside that span it is always null.
 */
package org.talvalio.hazmat6.ui.identify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ComingSoonBinding;
import app.identify.ui.AudiobookNavListener;
import app.identify.ui.FacebookClickListener;
import app.identify.ui.IdentifyViewModel;
import app.identify.ui.HiltIdentifyFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Identify screen (navigation_identify). "Listen to audiobooks" follows the identify-to-audiobook
 * action; the icon opens the web page.
 */
public final class IdentifyFragment extends HiltIdentifyFragment {

    /**
     * The view model comes from this fragment's own store and is created on first access.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IdentifyViewModel.class), this::getViewModelStore, null);
    /**
     * Holds the inflated layout only during the view's lifetime; keeping it longer would keep the
     * old views reachable after onDestroyView.
     */
    public ComingSoonBinding binding;

    public IdentifyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to container here because the fragment manager attaches the
        // returned view itself; passing true would add it twice.
        this.binding = ComingSoonBinding.inflate(inflater, container, false);
        ComingSoonBinding inflated = this.binding;
        Intrinsics.checkNotNull(inflated);
        return inflated.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after super.onDestroyView keeps the binding and the view it
        // belongs to on the same lifetime.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComingSoonBinding currentBinding = this.binding;
        // Fails fast if called without a live binding; the lifecycle calls onViewCreated straight
        // after onCreateView has stored it.
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.message.setOnClickListener(new AudiobookNavListener(this));
        currentBinding.icon.setOnClickListener(new FacebookClickListener(this));
    }
}
