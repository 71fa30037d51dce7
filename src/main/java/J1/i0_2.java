package J1;

import app.elnelor.CompositeAdapter;

// Runnables posted by CompositeAdapter; the int picks the body.
public final class i0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public i0_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // 6: on hover, closes the next submenu at once and opens the hovered item's submenu.
            case 6: {
                j.f_2 popup = (j.f_2) ((CompositeAdapter) a).payload;
                j.e_2 nextItem = (j.e_2) b;
                j.n_2 item = (j.n_2) c;
                if (nextItem != null) {
                    popup.closeImmediately = true;
                    nextItem.b.close(false);
                    popup.closeImmediately = false;
                }
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((j.l_2) d).performIdentifierAction(item.getItemId(), 4);
                }
                return;
            }
        }
    }
}
