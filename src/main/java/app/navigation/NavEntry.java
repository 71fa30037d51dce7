/*
 * Holder for one navigation entry; the constructor stores the route, the entries list, the extras
 * and the tag in public final fields without checking or copying them.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NavEntry {

    public static final int NO_INDEX = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final Route route;

    public final List entries;

    public final RouteExtras extras;

    public final String tag;

    public NavEntry(Route route, List entries, RouteExtras extras, String tag) {
        this.route = route;
        this.entries = entries;
        this.extras = extras;
        this.tag = tag;
    }
}
