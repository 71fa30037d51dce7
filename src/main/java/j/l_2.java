package j;

import android.view.Menu;

// A menu that can close itself alone or with its parents.
public abstract class l_2 implements Menu {
    public abstract void close(boolean closeAllMenus);
}
