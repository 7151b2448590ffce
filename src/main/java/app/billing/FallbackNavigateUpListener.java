/*
 * Adapts a Kotlin no-argument function to AppBarConfiguration's fallback up listener. onNavigateUp
 * returns the function's result, cast to Boolean.
 */
package app.billing;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class FallbackNavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0 function;

    public FallbackNavigateUpListener(Function0 function) {
        this.function = function;
    }

    @Override
    public boolean onNavigateUp() {
        return (Boolean) function.invoke();
    }
}
