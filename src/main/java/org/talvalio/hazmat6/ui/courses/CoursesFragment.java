/*
 * Shows the coming-soon layout for courses and attaches click listeners to its message and its
 * icon. A CoursesViewModel is declared lazily and scoped to this fragment's own ViewModelStore
 * through the owner and store helper functions. The view binding exists only between onCreateView
 * and onDestroyView, and onViewCreated relies on it being set.
 */
package org.talvalio.hazmat6.ui.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ComingSoonBinding;
import app.courses.CoursesAudiobookListener;
import app.courses.CoursesFacebookListener;
import app.courses.CoursesViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.talvalio.officer6.R;

public final class CoursesFragment extends Fragment {

    /**
     * The owner function returns this fragment and the store function reads its ViewModelStore, so
     * the view model lives as long as the fragment. Passing null selects the default factory, and
     * nothing is created until the Lazy is first read.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CoursesViewModel.class), new CoursesFragmentViewModelStore(new CoursesFragmentOwner(this)), null);
    /**
     * Non-null only while the fragment's view exists.
     */
    public ComingSoonBinding binding;

    public CoursesFragment() {
        // The layout id is handed to the base class, but because onCreateView is overridden
        // without calling super, inflation actually happens through the binding.
        super(R.layout.layout_coming_soon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ComingSoonBinding.inflate(inflater, container, false);
        ComingSoonBinding inflated = binding;
        Intrinsics.checkNotNull(inflated);
        return inflated.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view hierarchy while the fragment itself stays alive.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComingSoonBinding bindingForMessage = binding;
        Intrinsics.checkNotNull(bindingForMessage);
        // checkNotNull throws if the binding is null, which can happen only outside the view's
        // lifetime.
        bindingForMessage.message.setOnClickListener(new CoursesAudiobookListener(this));
        ComingSoonBinding bindingForIcon = binding;
        Intrinsics.checkNotNull(bindingForIcon);
        bindingForIcon.icon.setOnClickListener(new CoursesFacebookListener(this));
    }

}
