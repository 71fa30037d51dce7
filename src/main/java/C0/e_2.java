package C0;

// A fragment store.
public interface e_2 {
    androidx.fragment.app.o_2 findByWho(String who);
}
