package G0;

// Size-bounded cache.
public class r_2 {
    public final long maxSize;

    public r_2(long maxSize) {
        this.maxSize = maxSize;
    }
}
