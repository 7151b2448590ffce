/*
 * A zero-argument function that always returns the fragment it was given, so the store function
 * can find whose ViewModelStore to use.
 */
package org.talvalio.hazmat6.ui.courses;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoursesFragmentOwner extends Lambda implements Function0{
    public final Fragment fragment;

    public CoursesFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }

}
