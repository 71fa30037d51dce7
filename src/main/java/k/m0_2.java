package k;

// Hover over a menu item.
public interface m0_2 {
    void b(j.l_2 menu, j.n_2 item);

    void r(j.l_2 menu, j.n_2 item);
}
