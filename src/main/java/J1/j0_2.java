package J1;

// Maps an event category ordinal to its case in CompositeAdapter.logEvent.
public final class j0_2 {
    public static final int[] a = {1, 2, 3, 4, 5};
}
