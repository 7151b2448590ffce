package app.billing;

public abstract class ActivityComponentBase implements f.a.a.c.b.a, f.a.a.c.c.f_2.a, f.a.b.a, MainActivityInjector {
}
