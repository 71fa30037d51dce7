package j;

import android.view.MenuItem;

// An item of a menu.
public abstract class n_2 implements MenuItem {
}
