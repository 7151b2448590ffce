/*
 * Fragment-scope base that combines the injection contracts for the audiobook, PrivoVan, home and
 * identify fragments with fragment access to the ViewModel factory.
 */
package app.billing;

import app.audiobook.ui.AudiobookFragmentConsumer;
import app.privovan.PrivoVanInjector;
import app.home.HomeInjector;
import app.identify.ui.IdentifyFragmentInjector;

public abstract class FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, AudiobookFragmentConsumer, PrivoVanInjector, HomeInjector, IdentifyFragmentInjector {
}
