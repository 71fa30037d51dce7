/*
 * Holds one platform ContentInfo, fixed at construction.
 */
package S2;

import android.view.ContentInfo;

// Wraps a platform ContentInfo.
public class c_2 {
    public final ContentInfo contentInfo;

    public c_2(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
