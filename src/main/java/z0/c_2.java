package z0;

// A pooled entry; b and c are cleared before it goes back to the pool.
public class c_2 {
    public Object b;
    public Object c;
}
