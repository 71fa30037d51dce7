package V0;

// Hex digits.
public final class o_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
