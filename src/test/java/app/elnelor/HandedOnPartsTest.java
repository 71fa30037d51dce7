/*
 * Each test builds its inputs by hand and calls the part directly under Robolectric. The first
 * puts a one-entry queue and a fragment lookup on a manager, hands CompositeAdapter a result map
 * and records what the fragment receives. The second parses two short strings and checks the
 * target map of each holder.
 */
package app.elnelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parts that no screen reaches yet: a permission result handed to its fragment, and a stored consent string. */
@RunWith(RobolectricTestRunner.class)
public class HandedOnPartsTest {

    @Test
    public void permissionResultsReachTheFragmentThatAsked() {
        androidx.fragment.app.A_2 request = new androidx.fragment.app.A_2();
        request.n = "list";
        request.o = 7;
        androidx.fragment.app.D_2 manager = new androidx.fragment.app.D_2();
        manager.w = new ArrayDeque<>(Collections.singletonList(request));
        Object[] got = new Object[3];
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                got[0] = requestCode;
                got[1] = permissions;
                got[2] = grantResults;
            }
        };
        // The lookup answers only "list", the value set on the queued entry, so the result can
        // only reach the fragment if it is matched through that entry.
        manager.c = who -> who.equals("list") ? fragment : null;
        // A LinkedHashMap keeps insertion order, which is what lets the asserts fix the order of
        // permissions and results: CAMERA first, then POST_NOTIFICATIONS.
        Map<String, Boolean> results = new LinkedHashMap<>();
        results.put("android.permission.CAMERA", true);
        results.put("android.permission.POST_NOTIFICATIONS", false);
        new CompositeAdapter(0, manager).onActivityResult(Collections.unmodifiableMap(results));
        assertEquals(7, got[0]);
        assertArrayEquals(new String[] {"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, (String[]) got[1]);
        // Each true in the map becomes 0 and each false becomes -1, the platform's granted and
        // denied values.
        assertArrayEquals(new int[] {0, -1}, (int[]) got[2]);
    }

    @Test
    public void consentStringOneShortGivesTheDefaultHolder() {
        // A two-character string gives a holder with an empty target map; one more character gives
        // a map with the two entries in the order shown.
        assertTrue(((Map) GenericHolder.fromString("15").target).isEmpty());
        assertEquals("{AD_STORAGE=API, ANALYTICS_STORAGE=INITIALIZATION}", GenericHolder.fromString("154").target.toString());
    }
}
