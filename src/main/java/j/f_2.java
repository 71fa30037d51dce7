package j;

import android.os.Handler;

import java.util.List;

// A cascading menu popup: t posts its hover runnables, v lists the shown menus.
public class f_2 {
    public Handler t;
    public List v;
    public boolean closeImmediately;
}
