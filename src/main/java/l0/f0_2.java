package l0;

import android.view.View;

// Bounds of a list's parent and children.
public interface f0_2 {
    View a(int position);

    int g();

    int h();

    int p(View row);

    int s(View row);
}
