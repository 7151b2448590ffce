/*
 * Builds the home screen's view from the ComingSoonBinding layout and wires its two tappable
 * views, message and icon, to listeners that each receive this fragment. The binding is set in
 * onCreateView, read in onViewCreated and cleared in onDestroyView, so it is non-null only while
 * the fragment has a view.
 */
package org.talvalio.hazmat6.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ComingSoonBinding;
import app.home.HiltHomeFragment;
import app.home.HomeAudiobookListener;
import app.home.HomeShopListener;
import app.home.HomeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Home screen (navigation_home). "Listen to audiobooks" follows the home-to-audiobook action; the
 * icon opens the shop page.
 */
public final class HomeFragment extends HiltHomeFragment {

    /**
     * The view model comes from this fragment's own store and is created on first access.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), this::getViewModelStore, null);
    /**
     * Null before onCreateView and after onDestroyView; holding it past the view's destruction
     * would keep the destroyed view hierarchy reachable.
     */
    public ComingSoonBinding binding;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; attaching here would add the view twice.
        this.binding = ComingSoonBinding.inflate(inflater, container, false);
        ComingSoonBinding inflated = this.binding;
        Intrinsics.checkNotNull(inflated);
        return inflated.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call so the binding lives exactly as long as the view it
        // was inflated for.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComingSoonBinding currentBinding = this.binding;
        // Throws if the binding is gone; onViewCreated runs right after onCreateView returns, so
        // the binding set there is still present.
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.message.setOnClickListener(new HomeAudiobookListener(this));
        currentBinding.icon.setOnClickListener(new HomeShopListener(this));
    }
}
