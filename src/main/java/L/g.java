package L;

// A content info.
public class g {
    public final S2.c_2 compat;

    public g(S2.c_2 compat) {
        this.compat = compat;
    }
}
