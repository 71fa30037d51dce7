package M;

// Command on a drawer view.
public interface s_2 {
}
