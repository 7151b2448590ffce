package app.billing;

import app.audiobook.ui.AudiobookFragmentConsumer;
import app.privovan.PrivoVanInjector;
import app.home.HomeInjector;
import app.identify.ui.FragmentInjector;

public abstract class FragmentComponentBase implements f.a.a.c.b.b_2, f.a.b.a, AudiobookFragmentConsumer, PrivoVanInjector, HomeInjector, FragmentInjector {
}
