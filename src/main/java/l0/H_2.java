package l0;

import android.graphics.Rect;
import android.view.ViewGroup;

// Layout params of a list row: b holds the decoration insets.
public class H_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public H_2(int width, int height) {
        super(width, height);
    }
}
