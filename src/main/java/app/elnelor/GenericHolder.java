/*
 * One class serves many unrelated roles, chosen by kind and by the object stored in target. Each
 * interface method casts target to the one type it needs, so a method only works on a holder whose
 * constructor stored that type. The byte readers need an InputStream, kind 8 needs an EnumMap of
 * consent sources, the session methods need a SessionModule, and the getInstance singleton holds a
 * Volley request queue. Consent maps round-trip through fromString and toString. Session handling
 * enters through onSessionUpdate or checkForeground, and both hand off to startSession.
 */
package app.elnelor;

import measurement.AnalyticsService;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.SessionModule;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.CancellationSignal;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Multi-purpose holder; what it does depends on its kind.
public class GenericHolder implements pool.ObjectFactory, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, imagereader.ByteReader, EventLogger, DataRewinder, profile.InstallResultCallback, CancellationSignal.OnCancelListener, ActivityResultCallback, provider.ValueProvider, hooks.HolderCallback, menu.MenuCallback {


    /**
     * Shared singleton, created lazily by getInstance and never reset, so the queue built from the
     * first caller's application context serves every later request.
     */
    public static GenericHolder instance;
    /**
     * Chooses the behavior in the constructors, onCancel, build(factory) and toString; it is fixed
     * after construction.
     */
    public final int kind;
    /**
     * The role object that each method casts to its own expected type. A wrong type shows up as
     * ClassCastException at the call, not at construction. The field is non-final because
     * getInstance assigns it after construction.
     */
    public Object target;
    public GenericHolder( final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    public GenericHolder(final measurement.MeasurementClient target) {
        // Throws on null, so a kind 9 holder always has a client.
        androidx.core.util.Preconditions.checkNotNull(target);
        kind = 9;
        this.target = target;
    }
    public GenericHolder(final EnumMap<ConsentType, ConsentSource> startValues) {
        super();
        kind = 8;
        // Copies startValues into a new map, so later changes to the caller's map do not reach
        // this holder.
        this.target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        ((EnumMap) target).putAll(startValues);
    }
    public GenericHolder(final Context context, final int t) {
        kind = t;
        switch (t) {
            default : {
                com.google.android.gms.internal.measurement.I1 client;
                // Every kind other than 18 builds this client, and the kind is still stored as
                // given.
                client = new com.google.android.gms.internal.measurement.I1(context, 6);
                target = client;
            } break;
            case 18 :{
                final SharedPreferences sharedPreferences =
                        context.getSharedPreferences("com.google.android.gms.appid", 0);
                target = sharedPreferences;
                // Android backup skips the no-backup directory. If this marker is missing while
                // the preferences hold data, the preferences came back from a restore and were not
                // written by this install.
                final File file = new File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // State is cleared only when this call created the file and the
                        // preferences are non-empty. If the file already exists, or creation
                        // returns false, the preferences are kept.
                        if (file.createNewFile()) {
                            final boolean empty;
                            synchronized (this) {
                                empty = ((SharedPreferences) sharedPreferences).getAll().isEmpty();
                            }
                            if ( !empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    ((SharedPreferences) sharedPreferences).edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A failed create is only logged at debug level, and the preferences stay
                        // as they are.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
            } break;
        }
    }
    public GenericHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            // Other kinds leave target null until a caller assigns it, as getInstance does for
            // kind 0.
            default : {
            } break;
            case 5 :{
                // A cache with capacity 500, which the default branch of build(factory) passes to
                // HttpGlideUrlLoader.
                target = new ModelCache(500);
            } break;
            case 8 :{
                this.target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
            } break;
            case 24 :{
                this.target = new HashMap<>();
            } break;
            case 15 :{
                // The provider receives this holder while the constructor is still running.
                this.target = new nodeinfo.NodeProvider(this);
            } break;
            case 17 :{
                // findModelLoader reads this list as EncoderEntry items, in list order.
                this.target = new ArrayList<>();
            } break;
            case 14 :{
                this.target = new CopyOnWriteArrayList();
                new HashMap();
            } break;
        }
    }
    public GenericHolder(final TextView textView) {
        kind = 20;
        // A null view throws with this message, so the helper always wraps a real TextView.
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new textview.TextViewHelper(textView);
    }

    public static synchronized GenericHolder getInstance(Context context) {
        // The method is synchronized, so concurrent first calls create only one queue. Using the
        // application context lets the queue outlive any single activity without holding a
        // reference to it.
        if (instance == null) {
            GenericHolder holder = new GenericHolder(0);
            Context applicationContext = context.getApplicationContext();
            holder.target = com.android.volley.toolbox.Volley.newRequestQueue(applicationContext);
            instance = holder;
        }
        return instance;
    }

    public static GenericHolder fromString(final String s) {
        final EnumMap enumMap;
        final ConsentType[] values;
        int consentFactor;
        int nextPosition;
        int code;
        ConsentType key;
        ConsentSource[] sources;
        int length;
        int j;
        ConsentSource value = null;
        enumMap = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        // Decoding needs a leading '1' and at least one more character than there are ConsentType
        // values; any other input yields an empty kind 8 map. Example: with four types, "1" plus
        // four codes (five characters) is the shortest accepted string, and extra trailing
        // characters are ignored.
        if (s.length() > ConsentType.values().length && s.charAt(0) == '1') {
            consentFactor = 1;
            values = ConsentType.values();
            for (int i = 0; i < values.length; ++i) {
                nextPosition = consentFactor + 1;
                // The character at position i+1 belongs to the i-th ConsentType in declaration
                // order, which is the same order toString writes.
                code = s.charAt(consentFactor);
                key = values[i];
                sources = ConsentSource.values();
                for ( j = 0, length = sources.length; j < length; j++) {
                    value = sources[j];
                    if (value.code == code) {
                        break;
                    }
                }
                // No source has this code, so the type is stored as UNSET instead of being left
                // out.
                if (j >= length) {
                    value = ConsentSource.UNSET;
                }
                enumMap.put(key, value);
                consentFactor = nextPosition;
            }
            return new GenericHolder(enumMap);
        }
        return new GenericHolder(8);
    }

    /**
     * A new session is flagged when the prefs say one is due at timestamp, and lastSessionTime is
     * then moved forward. startSession runs whenever the flag is set, including a flag left by an
     * earlier call or by checkForeground. It clears the flag only once it gets past its
     * host-enabled check.
     */
    public void onSessionUpdate(boolean sessionUpdated, long timestamp) {
        SessionModule variant;
        variant = (SessionModule) target;
        variant.checkOnWorker();
        variant.checkReady();
        if (variant.getPrefs().shouldStartNewSession(timestamp)) {
            variant.getPrefs().newSessionFlag.set(true);
            ((measurement.MeasurementHost) variant.host).getSessionTracker().onNewSession();
        }
        variant.getPrefs().lastSessionTime.set(timestamp);
        if (variant.getPrefs().newSessionFlag.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Returns true only when the host has no appId and its logger reports level 3 as loggable; a
     * non-empty appId always gives false.
     */
    public boolean isSessionEligible() {
        final measurement.MeasurementHost host = (measurement.MeasurementHost) target;
        if (TextUtils.isEmpty(host.appId)) {
            final measurement.Logger logger = host.logger;
            measurement.MeasurementHost.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public void startSession(final long timestamp) {
        final SessionModule variant = (SessionModule) target;
        variant.checkOnWorker();
        final measurement.MeasurementHost host = (measurement.MeasurementHost) variant.host;
        // A disabled host returns here with lastSessionTime and newSessionFlag untouched, so the
        // next onSessionUpdate tries again.
        if (!host.isEnabled()) {
            return;
        }
        variant.getPrefs().lastSessionTime.set(timestamp);
        // The getClass call has no effect except throwing NullPointerException when clock is null.
        host.clock.getClass();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        variant.getLogger().verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the timestamp in whole seconds: 5432 ms gives 5. The same id becomes
        // the _sid user property, is kept in prefs and goes into the _s event bundle.
        final long n = timestamp / 1000L;
        variant.getEvents().setUserProperty(timestamp, Long.valueOf(n), "auto", "_sid");
        variant.getPrefs().sessionId.set(n);
        variant.getPrefs().newSessionFlag.set(false);
        final Bundle bundle = new Bundle();
        bundle.putLong("_sid", n);
        ((SessionModule) target).getEvents().logEvent("auto", "_s", timestamp, bundle);
        final String f = variant.getPrefs().firstReferrer.get();
        // The _ssr event is logged only when a first referrer is stored; otherwise the session
        // start ends after the _s event.
        if (TextUtils.isEmpty((CharSequence) f)) {
            return;
        }
        final Bundle referrerBundle = new Bundle();
        referrerBundle.putString("_ffr", f);
        variant.getEvents().logEvent("auto", "_ssr", timestamp, referrerBundle);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // The value is big-endian because the left readByte runs first: bytes 0x12 then 0x34 give
        // 0x1234 (4660). Either read throws EndOfStreamException at the end of the stream.
        return this.readByte() << 8 | this.readByte();
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Object rewindAndGet() {
        ((Buffer) (ByteBuffer) target).position(0);
        return (ByteBuffer) target;
    }

    @Override
    public void reportInstallResult(final int n, final Serializable serializable) {
        String message = "";
        switch (n) {
            default : {
            } break;
            case 10 : {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            } break;
            case 11 :{
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            } break;
            case 8 :{
                message = "RESULT_PARSE_EXCEPTION";
            } break;
            case 7 :{
                message = "RESULT_IO_EXCEPTION";
            } break;
            case 6 :{
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            } break;
            case 5 :{
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            } break;
            case 4 :{
                message = "RESULT_NOT_WRITABLE";
            } break;
            case 3 :{
                message = "RESULT_UNSUPPORTED_ART_VERSION";
            } break;
            case 2 :{
                message = "RESULT_ALREADY_INSTALLED";
            } break;
            case 1 :{
                message = "RESULT_INSTALL_SUCCESS";
            } break;
        }
        // Codes 6, 7 and 8 go to the error log with serializable cast to Throwable, so for those
        // codes it must be a Throwable or null. Codes not listed log an empty message at debug
        // level.
        if (n != 6 && n != 7 && n != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) target).setResultCode(n);
    }

    @Override
    public long skipBytes(long n) throws IOException {
        // A negative request skips nothing.
        if (n < 0L) {
            return 0L;
        }
        long read = n;
        while (read > 0L) {
            final long skip = ((InputStream) target).skip(read);
            // skip may return 0 before the end of the stream. A single read tells a stall apart
            // from the end, and a byte that is read counts as one skipped.
            if (skip <= 0L) {
                if (((InputStream) target).read() == -1) {
                    break;
                }
                --read;
            }
            else {
                read -= skip;
            }
        }
        // Returns the number of bytes actually skipped. Asking for 10 with 4 bytes left skips 4;
        // then skip returns 0 and read returns -1, so 4 is returned.
        return n - read;
    }

    @Override
    public Object get() {
        final provider.ValueProvider contextProvider = (provider.ValueProvider) target;
        final Context context = (Context) contextProvider.get();
        final String packageName = context.getPackageName();
        // A null package name throws instead of being returned.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logEvent(final String s, final String s2, final Bundle bundle) {
        // The first argument is checked as the app id. When it is empty the event is dropped with
        // a warning, and if the host is null nothing happens at all.
        if (TextUtils.isEmpty( s)) {
            final measurement.MeasurementHost host = ((AnalyticsService) target).host;
            if (host != null) {
                final measurement.Logger logger = host.logger;
                measurement.MeasurementHost.checkInitialized(logger);
                logger.warn.logValue(s2, "AppId not known when logging event");
            }
        } else {
            ((AnalyticsService) target).getScheduler().post(new measurement.LogEventTask(this, s, s2, bundle));
        }
    }

    @Override
    public int readBytes(final int n, final byte[] array) throws IOException {
        int off;
        int i = off = 0;
        // Keeps reading until n bytes are filled or the stream ends, because one read may return
        // fewer bytes than asked.
        while (off < n) {
            i = ((InputStream) target).read(array, off, n - off);
            if (i == -1) {
                break;
            }
            off += i;
        }
        // Only a call that got nothing before the end of the stream throws. A short read returns
        // its count, and n of 0 returns 0 without reading.
        if (off == 0 && i == -1) {
            throw new imagereader.EndOfStreamException();
        }
        return off;
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult) o;
        final androidx.fragment.app.A_2 request;
        final androidx.fragment.app.D_2 fragmentManager = (androidx.fragment.app.D_2) target;
        // Results are matched to requests in order: the oldest entry is taken from w with
        // pollFirst. When none is left, the result is dropped with a warning.
        if ((request = (androidx.fragment.app.A_2) fragmentManager.w.pollFirst()) == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        final String n;
        // The fragment is looked up by the entry's n; if it no longer exists, the result is
        // dropped.
        final androidx.fragment.app.Fragment fragment = fragmentManager.c.findByWho(n = request.n);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + n);
            return;
        }
        fragment.onActivityResult(request.o, result.getResultCode(),  result.getData());
    }

    @Override
    public short readByte() throws IOException {
        final int read = ((InputStream) target).read();
        if (read == -1) {
            throw new imagereader.EndOfStreamException();
        }
        // The value is always in the range 0 to 255, because read returned a byte and -1 was ruled
        // out.
        return (short)read;
    }
    @Override
    public void onCancel() {
        switch (kind) {
            // Kind 21 ends the animator. Every other kind casts target to O_2, so those holders
            // must store one.
            case 21 :{
                ((Animator)target).end();
            } break;
            default : {
                ((androidx.fragment.app.O_2)target).a();
            } break;
        }
    }

    @Override
    public DataFetcher build(final Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public ModelLoader build(final MultiModelLoaderFactory factory) {
        return switch (kind) {
            // The default branch needs a ModelCache, such as the one the kind 5 constructor
            // stores.
            default -> new HttpGlideUrlLoader((ModelCache) target);
            // This holder is also passed as the fetcher factory, so its buildFetcher supplies the
            // asset fetchers.
            case 3 -> new AssetUriLoader((AssetManager) target, this);
            // The UriLoader calls back into build(Uri), which casts target to ContentResolver, so
            // a kind 4 holder must hold one.
            case 4 -> new UriLoader(this);
        };
    }

    @Override
    public void teardown() {
    }


    @Override
    public Object createComponent() {
        engine.JobFactory holder;
        holder = (engine.JobFactory) target;
        executor.TaskExecutor a1 = (executor.TaskExecutor) holder.diskCacheExecutor;
        engine.JobListener e1 = (engine.JobListener) holder.jobListener;
        engine.ResourceListener f = (engine.ResourceListener) holder.resourceListener;
        executor.TaskExecutor b1 = (executor.TaskExecutor) holder.sourceExecutor;
        executor.TaskExecutor c = (executor.TaskExecutor) holder.sourceUnlimitedExecutor;
        executor.TaskExecutor d1 = (executor.TaskExecutor) holder.animationExecutor;
        engine.SharedStore g = (engine.SharedStore) holder.store;
        // Each call builds a new Job from the factory's four executors, two listeners and store.
        // The executors are passed in the order disk cache, source, unlimited source, animation.
        return new engine.Job(a1, b1, c, d1, e1, f, g);
    }

    public nodeinfo.NodeInfo lookupRegistry(int index) {
        return null;
    }

    public nodeinfo.NodeInfo lookupPending(int index) {
        return null;
    }
    public synchronized encoder.Encoder findModelLoader(final Class clazz) {
        // The first match wins, so when types overlap the earlier entry in the list decides.
        // isAssignableFrom matches clazz itself and its subtypes. The method is synchronized on
        // this holder and returns null when nothing matches.
        for (int i = 0; i < ((ArrayList) target).size(); i++) {
            final registry.EncoderEntry entry = (registry.EncoderEntry) ((ArrayList) target).get(i);
            if (entry.type.isAssignableFrom(clazz)) {
                return entry.encoder;
            }
        }
        return null;
    }
    @Override
    public DataFetcher buildFetcher(final AssetManager assetManager, final String s) {
        return new FileDescriptorAssetPathFetcher(assetManager, s);
    }
    public boolean handleResult(final int n, final int n2, final Bundle bundle) {
        return false;
    }


    public void checkForeground() {
        final SessionModule variant = (SessionModule) target;
        variant.checkOnWorker();
        final measurement.MeasurementPrefs prefs = variant.getPrefs();
        final measurement.MeasurementHost host = (measurement.MeasurementHost) variant.host;
        host.clock.getClass();
        // Uses the current wall-clock time instead of a passed-in timestamp.
        if (prefs.shouldStartNewSession(System.currentTimeMillis())) {
            variant.getPrefs().newSessionFlag.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. When the app is in the
            // background, the flag stays set for the next onSessionUpdate to act on.
            if (runningAppProcessInfo.importance == 100) {
                variant.getLogger().verbose.logMessage("Detected application was in foreground");
                host.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void setConsentLevel(final ConsentType consentType, final int n) {
        final ConsentSource unset = ConsentSource.UNSET;
        ConsentSource source;
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION, and any other
        // value to UNSET.
        if (n != -30) {
            if (n != -20) {
                if (n != -10) {
                    if (n != 0) {
                        if (n != 30) {
                            source = unset;
                        } else {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) target).put(consentType, source);
    }


    @Override
    public String toString() {
        switch (kind) {
            case 8:
                // The inverse of fromString: "1" followed by one code per ConsentType in
                // declaration order. Missing entries are written as UNSET, so the length always
                // meets what fromString requires.
                final StringBuilder sb = new StringBuilder("1");
                for (final ConsentType key : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(key);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default :{
                // Other kinds fall back to Object.toString.
                return super.toString();
            }
        }
    }

    /**
     * Stores the source directly, unlike setConsentLevel, which maps a number first; it needs an
     * EnumMap target such as kind 8 holds.
     */
    public void putLevel(final ConsentType consentType, final ConsentSource source) {
        ((EnumMap) target).put(consentType, source);
    }

}
