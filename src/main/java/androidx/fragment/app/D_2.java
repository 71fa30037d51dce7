package androidx.fragment.app;

import java.util.ArrayDeque;

// A fragment manager: w holds the launched requests, c the fragment store.
public class D_2 {
    public ArrayDeque w;
    public C0.e_2 c;
}
