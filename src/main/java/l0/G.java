package l0;

import android.view.View;

// A list layout manager: o is its width, D() and G() its right and left padding.
public abstract class G {
    public int o;

    public abstract View u(int position);

    public abstract int D();

    public abstract int G();
}
