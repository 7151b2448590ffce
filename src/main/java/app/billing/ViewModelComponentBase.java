package app.billing;

public abstract class ViewModelComponentBase implements f.a.a.c.b.d_2.b_2, f.a.b.a {
}
