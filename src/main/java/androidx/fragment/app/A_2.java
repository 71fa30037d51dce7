package androidx.fragment.app;

// A launched request: n is the fragment's who, o the request code.
public class A_2 {
    public String n;
    public int o;
}
