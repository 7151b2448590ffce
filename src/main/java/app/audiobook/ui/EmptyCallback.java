/*
 * Tab configuration strategy that leaves each tab unchanged; being stateless, one shared INSTANCE
 * suffices.
 */
package app.audiobook.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EmptyCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
