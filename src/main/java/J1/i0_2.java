/*
 * Holds four untyped slots and a kind, and runs the body the kind selects; only kind 6 has a body,
 * so any other kind does nothing when run.
 */
package J1;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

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
                // Slot a must be a CompositeAdapter whose payload is the j.f_2 popup, b the
                // nullable next item, c the hovered MenuItem and d the MenuBuilder; another type
                // in a slot throws ClassCastException.
                j.f_2 popup = (j.f_2) ((CompositeAdapter) a).payload;
                j.e_2 nextItem = (j.e_2) b;
                MenuItem item = (MenuItem) c;
                if (nextItem != null) {
                    // The flag is set only while the next submenu closes and is cleared right
                    // after, so just that one close is immediate.
                    popup.closeImmediately = true;
                    nextItem.b.close(false);
                    popup.closeImmediately = false;
                }
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) d).performIdentifierAction(item.getItemId(), 4);
                }
                return;
            }
        }
    }
}
