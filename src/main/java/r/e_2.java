package r;

// Ordinal of an int-coded enum value (values start at 1).
public final class e_2 {
    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
