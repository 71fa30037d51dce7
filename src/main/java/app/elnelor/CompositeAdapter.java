/*
 * Lets one class play many unrelated callback and factory roles: the int kind chosen at
 * construction decides the role, and payload holds the object that role works through, such as a
 * Volley queue, a View, a content builder, a menu helper or an initializer array. Most interface
 * methods cast payload to the type they expect, so a call that does not match the instance's kind
 * throws ClassCastException. The static instance and appContext back one process-wide request
 * queue, and getInstance must run before addRequest can build a queue from appContext. For Glide,
 * build(MultiModelLoaderFactory) picks an asset, resource or Uri loader by kind, and the chosen
 * loader calls back into this object's fetcher builders.
 */
package app.elnelor;

import J1.B0_2;
import J1.D1_2;
import J1.G0_2;
import J1.I1;
import J1.z0_2;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.I0_2;

import kotlin.jvm.internal.Intrinsics;

public class CompositeAdapter implements ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, I1, J1.U_2, L.d, M.s_2, ActivityResultCallback, ViewModelProvider.Factory, MenuItemHoverListener, I0_2, k.b0_2, l0.f0_2 {
    // Selects which of the combined roles this instance plays
    public final int kind;
    /**
     * Holds the object the current kind works through, and its runtime type differs by kind. It
     * stays mutable because getInstance and addRequest install a RequestQueue into it later.
     */
    public Object payload;

    /**
     * Process-wide instance created on the first getInstance call and returned by every later
     * call.
     */
    public static CompositeAdapter instance;
    /**
     * Context saved by getInstance. addRequest reads it to build a queue, so addRequest on a
     * queue-less instance throws NullPointerException if getInstance never ran.
     */
    public static Context appContext;

    public CompositeAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Leaves payload null, which getInstance relies on to know that a request queue still has to
     * be built.
     */
    public CompositeAdapter(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 20 snapshots initializersMap.target: the entries are copied into a new HashMap and
     * wrapped unmodifiable, so later changes to the source map are not seen and writes through
     * payload throw UnsupportedOperationException. The target must be a HashMap or the cast fails.
     */
    public CompositeAdapter(GenericHolder initializersMap) {
        super();
        kind = 20;
        Map finalMap = Collections.unmodifiableMap(new HashMap<>((HashMap) initializersMap.target));
        payload = finalMap;
    }

    /**
     * Kind 13 gets an empty deque that recycle fills as a pool. Every other kind gets an LruCache
     * of size 500.
     */
    public CompositeAdapter(int kind) {
        this.kind = kind;
        switch(kind) {
            case 13: {
                ArrayDeque pool = new ArrayDeque(0);
                payload = pool;
                return;
            }
        }
        LruCache r = new LruCache(500L);
        payload = r;
    }

    /**
     * The array is stored as given, not copied. create() scans it in this order.
     */
    public CompositeAdapter(d0.d[] initializers) {
        super();
        // Kind 21 is the role that serves create(). checkNotNullParameter throws at once on a null
        // array rather than at first use.
        kind = 21;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        payload = initializers;
    }

    /**
     * Kind 11 keeps whatever L.c_2.f builds from the clip and tag. e, j, m and v all cast payload
     * to ContentInfo.Builder.
     */
    public CompositeAdapter(ClipData clipData, int tag) {
        kind = 11;
        payload = L.c_2.f(clipData, tag);
    }

    /**
     * Only a string of exactly one character is mapped through B0_2.b, and null, empty or longer
     * input keeps UNINITIALIZED. For example "x" yields B0_2.b('x') while "xy" yields
     * UNINITIALIZED, and either way the result is wrapped as kind 7.
     */
    public static CompositeAdapter fromInitial(String initial) {
        z0_2 state = z0_2.UNINITIALIZED;
        if ((!TextUtils.isEmpty(initial)) && (initial.length() <= 1)) {
            state = B0_2.b(initial.charAt(0));
        }
        return new CompositeAdapter(7, state);
    }

    /**
     * Synchronized so that racing first calls build a single instance. Once it exists, the context
     * argument of later calls is ignored.
     */
    public static synchronized CompositeAdapter getInstance(Context context) {
        if (CompositeAdapter.instance == null) {
            CompositeAdapter newInstance = new CompositeAdapter(0, false);
            // The given context is stored as is, while the queue is built from its application
            // context.
            CompositeAdapter.appContext = context;
            if (((RequestQueue) newInstance.payload) == null) {
                newInstance.payload = Volley.newRequestQueue(context.getApplicationContext());
            }
            RequestQueue requestQueue = (RequestQueue) newInstance.payload;
            newInstance.payload = requestQueue;
            CompositeAdapter.instance = newInstance;
        }
        return instance;
    }

    /**
     * Kind 13 pool: b and c are cleared so a pooled entry keeps no references, then the entry
     * joins the deque tail. Synchronized because ArrayDeque is not thread-safe on its own.
     */
    public synchronized void recycle(z0.c_2 entry) {
        entry.b = null;
        entry.c = null;
        ((ArrayDeque) payload).offer(entry);
    }

    /**
     * Payload is a View here, and a null view makes this a no-op.
     */
    public void requestFocusOnView() {
        View container = ((View) payload);
        if (null == container) return;
        View view;
        // An editor or edit-mode container takes focus itself. Otherwise the view already holding
        // focus in its window is used, falling back to the content root when nothing has focus.
        if ((!container.isInEditMode()) && (!container.onCheckIsTextEditor())) {
            view = container.getRootView().findFocus();
        } else {
            container.requestFocus();
            view = container;
        }
        if (null == view) view = container.getRootView().findViewById(android.R.id.content);
        // The follow-up runs through post, so it happens on a later pass of the view's message
        // queue, and only when that view's window currently has focus.
        if ((null != view) && (view.hasWindowFocus())) {
            view.post(new A.a_2(1, view));
        }
    }

    /**
     * The category is mapped through r.e_2.b and the J1.j0_2.a table to choose one of the loggers
     * held by f(). Cases 2 and 3 branch further on paramFlag first and purchaseFlag second.
     */
    public void logEvent(int eventCategory, String eventName, List params, boolean paramFlag, boolean purchaseFlag) {
        J1.P_2 logger;
        switch (J1.j0_2.a[r.e_2.b(eventCategory)]) {
            case 1: {
                logger = ((A.m_2) ((J1.e0_2) payload)).f().z;
                break;
            }
            case 2: {
                if (paramFlag) {
                    logger = ((A.m_2) ((J1.e0_2) payload)).f().t;
                } else {
                    logger = purchaseFlag ? ((A.m_2) ((J1.e0_2) payload)).f().s : ((A.m_2) ((J1.e0_2) payload)).f().u;
                }
                break;
            }
            case 3: {
                if (paramFlag) {
                    logger = ((A.m_2) ((J1.e0_2) payload)).f().w;
                } else {
                    logger = purchaseFlag ? ((A.m_2) ((J1.e0_2) payload)).f().v : ((A.m_2) ((J1.e0_2) payload)).f().x;
                }
                break;
            }
            case 4: {
                logger = ((A.m_2) ((J1.e0_2) payload)).f().A;
                break;
            }
            default: {
                logger = ((A.m_2) ((J1.e0_2) payload)).f().y;
                break;
            }
        }
        // The param count picks the logger overload: one, two or three params go along with the
        // name, while zero or more than three log the name only and drop the params. For example,
        // a four-element list ends in logger.c(eventName).
        switch (params.size()) {
            case 1: {
                logger.b(params.get(0), eventName);
                break;
            }
            case 2: {
                logger.a(params.get(0), params.get(1), eventName);
                break;
            }
            case 3: {
                logger.d(eventName, params.get(0), params.get(1), params.get(2));
                break;
            }
            default:
                logger.c(eventName);
                break;
        }
    }

    @Override
    public View a(int position) {
        View v;
        v = ((l0.G) payload).u(position);
        return v;
    }

    /**
     * Any callback still pending on the handler is dropped first, since a null token clears them
     * all. The hovered menu is then searched by identity in list v, and if it is absent nothing is
     * scheduled.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        Handler mainHandler = ((j.f_2) payload).t;
        mainHandler.removeCallbacksAndMessages(null);
        List items = ((j.f_2) payload).v;
        int itemCount = items.size();
        int foundIndex = -1;
        for (int ci = 0; ci < itemCount; ci++) {
            if (menu == ((j.e_2) items.get(ci)).b) {
                foundIndex = ci;
                break;
            }
        }
        if (foundIndex == -1) return;
        int nextIndex = foundIndex + 1;
        // nextItem stays null when the hovered menu is the last entry.
        j.e_2 nextItem = null;
        if (nextIndex < items.size()) {
            nextItem = (j.e_2) items.get(nextIndex);
        }
        Runnable dispatchRunnable = new J1.i0_2(this, nextItem, item, menu, 6);
        // postAtTime uses the uptime clock, so the runnable fires 200 ms from now: uptime 10000
        // gives 10200. The menu is the token that onItemHoverExit cancels by.
        long absTime = (SystemClock.uptimeMillis() + 200);
        ((j.f_2) payload).t.postAtTime(dispatchRunnable, menu, absTime);
    }

    @Override
    public L.g e() {
        S2.c_2 wrapper = new S2.c_2(((ContentInfo.Builder) payload).build());
        return new L.g(wrapper);
    }

    @Override
    public void f(int flag) {
    }

    @Override
    public int g() {
        l0.G layoutManager = (l0.G) payload;
        return (layoutManager.o - layoutManager.D());
    }

    @Override
    public int h() {
        Object off;
        // G() is unboxed through an int cast, so it must yield an Integer or this throws.
        off = ((l0.G) payload).G();
        return (int) off;
    }

    /**
     * A non-empty event name always throws. Only a null or empty name reaches the record call,
     * which logs under origin "auto" with name "_err" and the current wall-clock time.
     */
    @Override
    public void i(String eventName, String phase, Bundle extras) {
        G0_2 manager = (G0_2) payload;
        String entity = "auto";
        if (!TextUtils.isEmpty(eventName)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        long reference = System.currentTimeMillis();
        manager.F(entity, "_err", extras, true, true, reference);
    }

    @Override
    public void j(Bundle clip) {
        L.c_2.l((ContentInfo.Builder) payload, clip);
    }

    /**
     * Turns the permission-to-granted map into parallel arrays. keySet and values are read from
     * the same unchanged map, so index i pairs a permission with its result.
     */
    @Override
    public void onActivityResult(Object results) {
        Map resultMap = (Map) results;
        String[] permissions = ((String[]) (resultMap.keySet().toArray(new String[0])));
        ArrayList grants = new ArrayList(resultMap.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            // true maps to 0 and false to -1, the PackageManager granted and denied codes. For
            // example, {CAMERA=true, RECORD_AUDIO=false} gives [0, -1].
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        androidx.fragment.app.D_2 fragmentManager = (androidx.fragment.app.D_2) payload;
        // Takes the oldest pending request and hands its fragment the results, or logs a warning
        // when there is none or its fragment is unknown.
        androidx.fragment.app.A_2 pending = (androidx.fragment.app.A_2) fragmentManager.w.pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            C0.e_2 fragmentStateManager = fragmentManager.c;
            String requestFor = pending.n;
            androidx.fragment.app.Fragment fragment = fragmentStateManager.findByWho(requestFor);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + requestFor);
            } else {
                fragment.onRequestPermissionsResult(pending.o, permissions, grantResults);
            }
        }
    }

    @Override
    public void l(int nav) {
        return;
    }

    @Override
    public void m(Uri uri) {
        L.c_2.k((ContentInfo.Builder) payload, uri);
    }

    /**
     * Uri fetcher for the UriLoader made in the default build branch. It streams the Uri through
     * the ContentResolver held in payload, so that kind must carry one.
     */
    @Override
    public DataFetcher build(Uri uri) {
        ContentResolver contentResolver = (ContentResolver) payload;
        StreamLocalUriFetcher dataSource = new StreamLocalUriFetcher(contentResolver, uri);
        return dataSource;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 3 reads from assets. Kind 5 maps resources through the Uri-to-InputStream loader
        // from multiFactory. All other kinds fall back to a UriLoader.
        switch (this.kind) {
            case 3: {
                AssetManager assets = (AssetManager) payload;
                // This object is passed as the AssetFetcherFactory, so buildFetcher below opens
                // each asset.
                return new AssetUriLoader(assets, this);
            }
            case 5: {
                // The resource loader turns resource ids into Uris and hands them to whatever
                // Uri-to-InputStream loader multiFactory has registered.
                ModelLoader baseFactory = multiFactory.build(Uri.class, InputStream.class);
                Resources resources = (Resources) payload;
                return new ResourceLoader(resources, baseFactory);
            }
            default: {
                return new UriLoader(this);
            }
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Bottom edge extended by b.bottom and the bottom margin: bottom 300, b.bottom 8 and margin 4
     * give 312.
     */
    @Override
    public int p(View row) {
        l0.H_2 lpRow = (l0.H_2) row.getLayoutParams();
        int result = (((row.getBottom() + ((l0.H_2) row.getLayoutParams()).b.bottom) + lpRow.bottomMargin));
        return result;
    }

    /**
     * Forwards all arguments unchanged to v on the D1_2 in payload.
     */
    @Override
    public void q(String url, int usage, IOException exception, byte[] dataBatch, Map cookieMap) {
        ((D1_2) payload).v(url, usage, exception, dataBatch, cookieMap);
    }

    /**
     * Cancels only the callbacks posted with this menu as token, which is the delayed runnable
     * scheduled by onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((j.f_2) payload).t.removeCallbacksAndMessages(menu);
    }

    /**
     * Top edge reduced by b.top and the top margin: top 100, b.top 8 and margin 4 give 88.
     */
    @Override
    public int s(View row) {
        l0.H_2 lpRow = (l0.H_2) row.getLayoutParams();
        int result = (((row.getTop() - ((l0.H_2) row.getLayoutParams()).b.top) - lpRow.topMargin));
        return result;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras creationExtras) {
        ViewModel match = null;
        // The last matching initializer wins. If its result is not a ViewModel, the match resets to
        // null even when an earlier initializer succeeded.
        for (d0.d initializer : ((d0.d[]) payload)) {
            Class initializerClass = initializer.a;
            // The classes must be equal, so an initializer for a superclass or subclass of
            // modelClass does not match.
            if (Intrinsics.areEqual(initializerClass, modelClass)) {
                Object candidate = initializer.b.h(creationExtras);
                if (candidate instanceof ViewModel) {
                    match = (ViewModel) candidate;
                } else {
                    match = null;
                }
            }
        }
        // Throws when no initializer matched or when the last match produced a non-ViewModel.
        if (match != null) return match;
        String className = modelClass.getName();
        String errMsg = "No initializer set for given class " + className;
        throw new IllegalArgumentException(errMsg);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String name) {
        StreamAssetPathFetcher fetcher = new StreamAssetPathFetcher(assetManager, name);
        return fetcher;
    }

    @Override
    public void v(int intent) {
        L.c_2.j((ContentInfo.Builder) payload, intent);
    }

    /**
     * Creates the queue from appContext on first use if payload is still null, then enqueues.
     * Instances from getInstance already carry a queue.
     */
    public void addRequest(Request request) {
        if (((RequestQueue) payload) == null) {
            payload = Volley.newRequestQueue(CompositeAdapter.appContext.getApplicationContext());
        }
        ((RequestQueue) payload).add(request);
    }
}
