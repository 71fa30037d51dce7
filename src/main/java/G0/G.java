package G0;

// Loader of local Uris through a fetcher factory.
public class G implements u_2 {
    public final F_2 factory;

    public G(F_2 factory) {
        this.factory = factory;
    }
}
