package C0;

// A fragment store.
public interface e_2 {
    androidx.fragment.app.Fragment findByWho(String who);
}
