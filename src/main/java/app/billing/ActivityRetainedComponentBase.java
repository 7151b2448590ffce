package app.billing;

public abstract class ActivityRetainedComponentBase implements f.a.a.b.a, f.a.a.c.c.a.a_2, f.a.a.c.c.c_2.c_3, f.a.b.a {
}
