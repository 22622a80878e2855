package app.collect;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.SurfaceHolder;
import androidx.cardview.widget.CardView;
import app.actions.Action;
import app.analytics.AnalyticsEventReceiver;
import app.availability.Checker;
import app.availability.DefaultChecker;
import app.barcode.DetectionException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import app.cache.CacheNode;
import app.callbacks.CallbackWrapper;
import app.checks.StringUtils;
import app.collections.CollectionHelpers;
import app.config.ConfigCache;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import app.core.DeviceState;
import kotlin.LazyKt;
import app.database.CacheEntry;
import app.database.LanbevanSuccessClickListener;
import app.deferred.TaskSource;
import app.descriptor.Descriptor;
import app.detector.CornerDetector;
import app.events.CardPanel;
import app.events.ExecutorPair;
import app.events.LocationEngine;
import app.events.TaskRunnable;
import app.format.Formatter;
import app.fragment.DialogSpec;
import app.io.FileMover;
import app.listeners.TaskListener;
import app.location.CollectionJoiner;
import app.modules.Module;
import app.pairs.ValuePair;
import app.providers.Task;
import app.remoteconfig.RolloutsException;
import app.rollouts.Rollout;
import app.rollouts.RolloutBuilder;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.ActivityUtils;
import app.signature.Builder;
import app.signature.Method;
import app.signature.Type;
import app.signatures.SignatureRegistry;
import app.sink.EventSink;
import app.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import app.status.StatusException;
import app.store.Store;
import com.google.firebase.events.Subscriber;
import app.subscription.Topic;
import app.tasks.ListenableTask;
import app.tasks.ResultCallback;
import app.tasks.TaskCompleter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library's own roles that R8 merged into TaggedHolder, kept here as they stood (the nested class carries
 * the interfaces it implemented): zxing's PDF417 polynomial and detector geometry (private fields of
 * ResultPoint, BitMatrix and ModulusGF), Room's insertion adapter, Play services' availability cache, API
 * call listeners and measurement triggers, Firebase's deferred component, event subscriber, Realtime Database
 * cache nodes and Remote Config rollouts parsing, CardView's padding (its internal fields), Gson's object
 * constructor, kotlin-reflect's signature registry, DataStore's protobuf output buffer (kind 5) and a plain
 * pair's equals, hashCode and toString. They read private or obfuscated members of those libraries
 * (firebase-database is not served) and cannot compile against them; nothing of the app starts them. Not built
 * (listed in build-excludes.txt).
 */
final class TaggedHolderLibraryKinds {

public final class TaggedHolder implements c0_2,
        ResultCallback, LocationEngine, EventSink, Subscriber,
        ObjectConstructor {
    public final int kind;
    public Object    first;
    public Object    second;

    public TaggedHolder(int size, int kind1)
    {
        this.kind = kind1;
            final byte[] buffer = new byte[size];
            this.second = buffer;
            final Logger logger = androidx.datastore.preferences.protobuf.s_2.d;
            this.first = new androidx.datastore.preferences.protobuf.p_2(size, buffer);
    }

    public TaggedHolder(LanbevanSuccessClickListener database)
    {
        this.kind = 0;
        this.first = database;
        this.second = new InsertionAdapter(this, database, 0);
    }

    /**
     * Builds a polynomial over the field, with coefficients stored highest degree first. An empty
     * array is rejected. Leading zeros are stripped so that getDegree and isZero read index 0
     * directly: {0,0,3,5} becomes {3,5} of degree 1, and {0,0} becomes the zero polynomial {0}. An
     * array with no leading zero is kept by reference, so the caller must not change it
     * afterwards.
     */
    public TaggedHolder(ModulusGF field, int[] coefficients)
    {
        this.kind = 27;
        if (coefficients.length == 0)
        {
            throw new IllegalArgumentException();
        }
        this.first = field;
        final int length = coefficients.length;
        int firstNonZero = 1;
        // Leading zero coefficients are stripped so the degree is exact.
        if (length > 1 && coefficients[0] == 0)
        {
            while (firstNonZero < length && coefficients[firstNonZero] == 0)
            {
                firstNonZero++;
            }
            if (firstNonZero == length)
            {
                this.second = new int[]{0};
            }
            else
            {
                final int size = length - firstNonZero;
                final int[] trimmed = new int[size];
                this.second = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, size);
            }
        }
        else
        {
            this.second = coefficients;
        }
    }

    public TaggedHolder(CacheNode first, CacheNode second, int kind1)
    {
        this.kind = kind1;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(String s)
    {
        this.kind = 23;
        this.second = null;
        this.first = s;
    }

    /**
     * Returns the point 1/(n+1) of the way from n_ to n_1, e.g. (0,0) to (10,20) with n=4 gives
     * (2,4).
     */
    public static ResultPoint interpolate(final ResultPoint n_, final ResultPoint n_1, final int n)
    {
        final float a = n_1.x;
        final float a2 = n_.x;
        final float n2 = n + 1;
        return new ResultPoint(a2 + (a - a2) / n2, n_.y + (n_1.y - n_.y) / n2);
    }

    /**
     * Moves the point one unit away from (n, n2) on each axis. A coordinate equal to the centre
     * moves by +1, e.g. centre (5,5) and point (3,7) give (2,8).
     */
    public static ResultPoint offsetFromCenter(final ResultPoint n_, final float n, final float n2)
    {
        float a = n_.x;
        float a2 = n_.x;
        if (a < n)
        {
            a = a2 - 1.0f;
        }
        else
        {
            a = a2 + 1.0f;
        }
        float b = n_.y;
        float b2 = n_.y;
        if (b < n2)
        {
            b = b2 - 1.0f;
        }
        else
        {
            b = b2 + 1.0f;
        }
        return new ResultPoint(a, b);
    }

    public TaggedHolder() {
        final DefaultChecker checker = DefaultChecker.INSTANCE;
        this.kind = 11;
        this.first = new SparseIntArray();
        this.second = checker;
    }

    // Coefficient arithmetic below works modulo 929, the size of the field.
    public final TaggedHolder add2(final TaggedHolder c_) {
        if (!(((ModulusGF) this.first)).equals(c_.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (this.isZero()) {
            return c_;
        }
        if (c_.isZero()) {
            return this;
        }
        int[] larger = (int[])this.second;
        int[] smaller = (int[])c_.second;
        if (larger.length <= smaller.length) {
            final int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        final int[] sum = new int[larger.length];
        final int n = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, n);
        for (int i = n; i < larger.length; ++i) {
            final int n2 = smaller[i - n];
            final int n3 = larger[i];
            sum[i] = (n2 + n3) % 929;
        }
        return new TaggedHolder((ModulusGF) this.first, sum);
    }

    public final TaggedHolder negate() {
        final int length = ((int[]) this.second).length;
        final int[] array = new int[length];
        for (int i = 0; i < length; ++i) {
            int n = ((int[])this.second)[i];
            // The outer modulo maps 0 to 0 rather than 929, e.g. 5 becomes 924.
            array[i] = (929 - n) % 929;
        }
        return new TaggedHolder((ModulusGF) this.first, array);
    }

    /**
     * The product of lengths m and n has m+n-1 coefficients. Each term is added into its slot and
     * reduced right away, so the slot stays below 929.
     */
    public final TaggedHolder multiply(final TaggedHolder c_) {
        if (!((ModulusGF) this.first).equals(c_.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (this.isZero() || c_.isZero()) {
            return ((ModulusGF) this.first).zero;
        }
        final int[] array = (int[])this.second;
        final int length = array.length;
        final int[] array2 = (int[])c_.second;
        final int length2 = array2.length;
        final int[] array3 = new int[length + length2 - 1];
        for (int i = 0; i < length; ++i) {
            final int n = array[i];
            for (int j = 0; j < length2; ++j) {
                final int pos = i + j;
                ModulusGF modulusGF = (ModulusGF)this.first;
                final int n2 = array3[pos];
                final int n3 = array2[j];
                array3[pos] = (modulusGF.multiply(n, n3) + n2) % 929;
            }
        }
        return new TaggedHolder((ModulusGF) this.first, array3);
    }

    public final TaggedHolder scale(final int i) {
        if (i == 0) {
            return ((ModulusGF) this.first).zero;
        }
        // A factor of 1 returns this polynomial itself, not a copy.
        if (i == 1) {
            return this;
        }
        final int length = ((int[]) this.second).length;
        final int[] array = new int[length];
        for (int j = 0; j < length; ++j) {
            array[j] = ((ModulusGF)this.first).multiply(((int[])this.second)[j], i);
        }
        return new TaggedHolder((ModulusGF) this.first, array);
    }

    public final TaggedHolder subtract(final TaggedHolder c_) {
        if (!((ModulusGF) this.first).equals(c_.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (c_.isZero()) {
            return this;
        }
        return this.add2(c_.negate());
    }

    /**
     * Returns the value at i. For 0 this is the constant term, and for 1 it is the sum of the
     * coefficients. Otherwise it uses Horner's rule from the highest degree, e.g. {2,3,4} at 5
     * gives (2*5+3)*5+4 = 69.
     */
    public final int evaluate(final int i) {
        int n = 0;
        if (i == 0) {
            return this.getCoefficient(0);
        }
        if (i == 1) {
            for (int length = ((int[])this.second).length, j = 0; j < length; ++j) {
                int n2 = n;
                int n3 = ((int[])this.second)[j];
                n = (n2 + n3) % 929;
            }
            return n;
        }
        n = ((int[])this.second)[0];
        for (int length2 = ((int[])this.second).length, k = 1; k < length2; ++k) {
            ModulusGF modulusGF2 = (ModulusGF)this.first;
            int n4 = modulusGF2.multiply(i, n);
            int n5 = ((int[])this.second)[k];
            n = (n4 + n5) % 929;
        }
        return n;
    }

    /**
     * Walks the line between the two points, truncated to ints, and counts colour changes in the
     * bit matrix. When the line is steep, x and y are swapped so the loop always steps one pixel
     * along the longer axis. The get calls swap them back. The end pixel itself is never sampled.
     */
    public final int countLineTransitions(final ResultPoint n_, final ResultPoint n_2) {
        int fromX = (int)n_.x;
        int fromY = (int)n_.y;
        int toX = (int)n_2.x;
        int toY = (int)n_2.y;
        int transitions = 0;
        int xStep = 1;
        final boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        final int dx = Math.abs(toX - fromX);
        final int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        final int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        boolean color = ((BitMatrix) this.first).get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (; fromX != toX; fromX += xStep) {
            final boolean current = ((BitMatrix) this.first).get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (current != color) {
                transitions++;
                color = current;
            }
            error += dy;
            // The minor coordinate moves once the accumulated error turns positive. If it has
            // already reached its target, the walk stops early with the count so far.
            if (error > 0) {
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Correct only because the constructor strips leading zeros. The zero polynomial {0} has
     * degree 0.
     */
    public final int getDegree() {
        return ((int[]) this.second).length - 1;
    }

    /**
     * Returns the coefficient of x^n, read from the end of the array. An n above the degree throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int getCoefficient(final int n) {
        return ((int[]) this.second)[((int[]) this.second).length - 1 - n];
    }

    /**
     * Only the leading coefficient is checked. This is enough because any polynomial with a zero
     * leading coefficient has been reduced to {0}.
     */
    public final boolean isZero() {
        return ((int[]) this.second)[0] == 0;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                return "Pair{" + this.first + " " + this.second + "}";
            // Prints highest degree first and skips zero terms, e.g. {3,0,1} gives "3x^2 + 1".
            case 27: {
                final StringBuilder sb = new StringBuilder(this.getDegree() * 8);
                for (int n = this.getDegree(); n >= 0; --n) {
                    int coefficient;
                    if ((coefficient = this.getCoefficient(n)) != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        }
                        else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (n == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (n != 0) {
                            if (n == 1) {
                                sb.append('x');
                            }
                            else {
                                sb.append("x^");
                                sb.append(n);
                            }
                        }
                    }
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The listener is registered during construction, so it may run before the caller uses this
     * object.
     */
    public TaggedHolder(TaskSource b_) {
        this.kind = 19;
        this.second = new AtomicReference();
        this.first = b_;
        final TaskListener listener = new TaskListener(this);
        ((Task) b_).whenAvailable(listener);
    }

    @Override
    public final void onAvailable(final ExecutorPair l_) {
        StringUtils.requireNonNull(((AtomicReference) this.second).get());
        ((ScheduledExecutorService) l_.executor).execute(new TaskRunnable((EventSink) l_.sink, null, 1));
    }

    public TaggedHolder(final BitMatrix b_) throws DetectionException {
        this.kind = 26;
        this.first = b_;
        this.second = new CornerDetector(b_);
    }

    public final boolean isInBounds(ResultPoint n_) {
        if (n_.x >= 0.0f && n_.x < ((BitMatrix) this.first).width && n_.y > 0.0f)
        {
            return n_.y < ((BitMatrix) this.first).height;
        }
        return false;
    }

    @Override
    public final void onResult(final String s) {
        ((TaskCompleter) this.first).setResult(s);
    }

    @Override
    public final void onFailure(final String s) {
        ((TaskCompleter) this.first).setException(new Exception(s));
    }

    public final boolean isCornerOverlapPrevented() {
        return ((CardView) this.second).getPreventCornerOverlap();
    }

    public final void setCardPadding(final int n, final int n2, final int n3, final int n4) {
        ((CardView) this.second).F.set(n, n2, n3, n4);
        final Object view = this.second;
        CardView.a((CardView) view, n + ((CardView) view).E.left, n2 + ((CardView) view).E.top, n3 + ((CardView) view).E.right, n4 + ((CardView) view).E.bottom);
    }

    @Override
    public final void subscribe(final Topic b_, final CardPanel d0_) {
        final TaskSource b_2 = (TaskSource) this.first;
        ((Task)b_2).whenAvailable(new CallbackWrapper(b_, d0_, 2));
    }

    /**
     * Results are cached per minimum version, with -1 meaning "not cached". A status of 0 for any
     * higher version answers this one without asking the checker. Every result from the checker is
     * cached, non-zero ones too.
     */
    public final int getPlayServicesStatus(final Context context, final Module j_) {
        LazyKt.checkNotNull(context);
        LazyKt.checkNotNull(j_);
        final int e = j_.getMinVersion();
        int value = ((SparseIntArray) this.first).get(e, -1);
        if (value == -1) {
            value = 0;
            int i = 0;
            // A higher version already known to be available means this one is too.
            while (true) {
                if (i >= ((SparseIntArray) this.first).size()) {
                    value = -1;
                    break;
                }
                final int key = ((SparseIntArray) this.first).keyAt(i);
                if (key > e && ((SparseIntArray) this.first).get(key) == 0) {
                    break;
                }
                ++i;
            }
            if (value == -1) {
                value = ((Checker) this.second).getStatus(context, e);
            }
            ((SparseIntArray) this.first).put(e, value);
            return value;
        }
        return value;
    }

    /**
     * Each map is copied under its own lock, so the loops below run without holding either lock. A
     * value of true marks an entry that is failed even when all is false.
     */
    public final void failPending(final boolean all, final Status status) {
        HashMap map;
        synchronized ((Map) this.first) {
            map = new HashMap<>((Map) this.first);
        }
        HashMap map1;
        synchronized ((Map) this.second) {
            map1 = new HashMap<>((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompleter) entry.getKey()).trySetException(new StatusException(status));
        }
    }

    /**
     * Events whose params carry "_o" equal to "clx" go to the first receiver, and all others go to
     * the second. A message without a name is ignored. Missing params are treated as an empty
     * bundle.
     */
    public final void onMessageTriggered(final int id, final Bundle bundle) {
        final String s = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
                Integer.valueOf(id), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", s, null);
        }
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = (AnalyticsEventReceiver) this.first;
            }
            else {
                receiver = (AnalyticsEventReceiver) this.second;
            }
            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }
    }

    @Override
    public final DeviceState j(final n_2 value) {
        final DeviceState u_ = ((DeviceState) this.first).copy();
        u_.put((String) this.second, value);
        return u_;
    }

    /**
     * A null id binds SQL NULL, and "= NULL" never matches, so the list comes back empty. NULL
     * column values are kept as null entries. The cursor and the statement are released even when
     * reading fails.
     */
    public final ArrayList findPrerequisites(final String s) {
        final CacheEntry e = CacheEntry.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (s == null) {
            e.bindNull(1);
        }
        else {
            e.bindString(1, s);
        }
        ((LanbevanSuccessClickListener) this.first).assertNotSuspendingTransaction();
        final Cursor k0 = ActivityUtils.query((LanbevanSuccessClickListener) this.first, e);
        try {
            final ArrayList list = new ArrayList(((Cursor)k0).getCount());
            while (((Cursor)k0).moveToNext()) {
                list.add(((Cursor)k0).isNull(0) ? null : ((Cursor)k0).getString(0));
            }
            return list;
        }
        finally {
            ((Cursor)k0).close();
            e.release();
        }
    }

    /**
     * True only when no prerequisite of the given spec is in a state other than 2. An empty cursor
     * yields false.
     */
    public final boolean hasNoPendingPrerequisites(final String s) {
        final CacheEntry e = CacheEntry.acquire(1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (s == null) {
            e.bindNull(1);
        }
        else {
            e.bindString(1, s);
        }
        ((LanbevanSuccessClickListener) this.first).assertNotSuspendingTransaction();
        final Cursor k0 = ActivityUtils.query((LanbevanSuccessClickListener) this.first, e);
        try {
            return k0.moveToFirst() ? k0.getInt(0) != 0 : false;
        }
        finally {
            k0.close();
            e.release();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        final int kind = this.kind;
        boolean b = false;
        boolean b2 = false;
        switch (kind) {
            default: {
                return super.equals(o);
            }
            case 7: {
                b = b2;
                if (o instanceof ValuePair) {
                    final ValuePair pair = (ValuePair) o;
                    b = b2;
                    if (Objects.equals(pair.first, this.first)) {
                        b = b2;
                        if (Objects.equals(pair.second, this.second)) {
                            b = true;
                        }
                    }
                }
                return b;
            }
        }
    }

    /**
     * Each field's hash is XORed, with null counting as 0, so swapping first and second gives the
     * same hash.
     */
    @Override
    public final int hashCode() {
        final int kind = this.kind;
        int n = 0;
        switch (kind) {
            default: {
                return super.hashCode();
            }
            case 7: {
                int hashCode;
                if (this.first == null) {
                    hashCode = 0;
                }
                else {
                    hashCode = ((Object) this.first).hashCode();
                }
                if (this.second != null) {
                    n = this.second.hashCode();
                }
                return hashCode ^ n;
            }
        }
    }
    /**
     * Builds a new kind 22 holder with a fresh first node, sharing the same second node.
     */
    public final TaggedHolder withUpdatedFirst(final IndexedNode l_, final boolean complete, final boolean flag) {
        return new TaggedHolder(new CacheNode(l_, complete, flag), (CacheNode) this.second, 22);
    }

    /**
     * Returns the node only when it is marked complete, and null otherwise.
     */
    public final Node getFirstCompleteNode() {
        final Object o = this.first;
        return ((CacheNode) o).complete ? ((CacheNode) o).indexed.node : null;
    }

    public final Node getSecondCompleteNode() {
        final Object o = this.second;
        return ((CacheNode) o).complete ? ((CacheNode) o).indexed.node : null;
    }

    /**
     * Creates the map on first use. The class key means a second call replaces the first listener.
     */
    public final void addListener(final DialogSpec a_) {
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }
        ((Map) this.second).put(app.fragment.Key.class, a_);
    }

    /**
     * The map is copied, so later addListener calls do not reach a Descriptor already built. A
     * null map becomes an empty one.
     */
    public final Descriptor build() {
        return new Descriptor((String) this.first,
                (Map) this.second == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) this.second)));
    }

    /**
     * Always throws, using the message held in first.
     */
    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.first);
    }

    @Override
    public final Object onEntry(final app.events.Key g_, final Object o, final Object o2) {
        ((List)this.first).add(new AbstractMap.SimpleImmutableEntry(g_, o));
        return null;
    }

    /**
     * Kind 28 holds exactly one surface: a texture in second here, or a holder in first below.
     * Null is rejected.
     */
    public TaggedHolder(SurfaceTexture surfaceTexture)
    {
        this.kind = 28;
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.second = surfaceTexture;
    }

    public TaggedHolder(SurfaceHolder surfaceHolder)
    {
        this.kind = 28;
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.first = surfaceHolder;
    }

    @Override
    public final ListenableTask then(final Object o) {
        final Boolean flag = (Boolean) o;
        return ((Store) this.second).queue.submit(new Action(this, 5, flag));
    }

    /**
     * Makes one rollout per metadata entry. Its value comes from the first cache, then the second,
     * else "". A JSONException on any entry aborts the whole parse as a RolloutsException.
     * Rollouts that compare equal collapse in the set.
     */
    public final RolloutsState parseRollouts(final ConfigContainer f_) throws RolloutsException {
        final JSONArray g = f_.rolloutMetadata;
        final long f2 = f_.templateVersion;
        final HashSet set = new HashSet();
        int n = 0;
        while (n < g.length()) {
            try {
                final JSONObject object = g.getJSONObject(n);
                final String string = object.getString("rolloutId");
                final JSONArray jsonArray = object.getJSONArray("affectedParameterKeys");
                if (jsonArray.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jsonArray));
                }
                // Only the first affected key is used. An empty key array gives "" as the
                // parameter key.
                final String optString = jsonArray.optString(0, "");
                final ConfigContainer c = ((ConfigCache) this.first).getCached();
                String fallback = null;
                String value;
                if (c != null) {
                    try {
                        value = c.configs.getString(optString);
                    }
                    catch (JSONException ex) {
                        value = null;
                    }
                }
                else {
                    value = null;
                }
                if (value == null) {
                    final ConfigContainer c2 = ((ConfigCache) this.second).getCached();
                    if (c2 != null) {
                        try {
                            fallback = c2.configs.getString(optString);
                        }
                        catch (JSONException ex2) {
                            // Missing key: an empty value is used below.
                        }
                    }
                    if (fallback != null) {
                        value = fallback;
                    }
                    else {
                        value = "";
                    }
                }
                final int version = Rollout.VERSION;
                final RolloutBuilder builder = new RolloutBuilder();
                if (string == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = string;
                final String variantId = object.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (optString == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = optString;
                builder.parameterValue = value;
                builder.templateVersion = f2;
                builder.setFlags |= 1;
                set.add(builder.build());
                ++n;
            }
            catch (JSONException b2) {
                throw new RolloutsException("Exception parsing rollouts metadata to create RolloutsState.", b2);
            }
        }
        return new RolloutsState(set);
    }

    public TaggedHolder(SignatureRegistry l_, String s)
    {
        this.kind = 29;
        Intrinsics.checkNotNull(s, "className");
        this.second = l_;
        this.first = s;
    }

    /**
     * Registers a method under "internalName.name(params)ret". The builder is filled by function1
     * before any of its fields are read. A return type longer than one character is wrapped as
     * L...;, so "V" stays "V" and "a/C" becomes "La/C;". A later call with the same key replaces
     * the earlier entry.
     */
    public final void addMethod(final String s, final Function1 function1) {
        final Map a = ((SignatureRegistry) this.second).signatures;
        final Builder builder = new Builder(this, s);
        function1.invoke(builder);
        final String s2 = (String)this.first;
        final ArrayList b = builder.parameters;
        final ArrayList list = new ArrayList(CollectionHelpers.sizeOrDefault(b));
        for (final FileMover h_ : (ArrayList<FileMover>) b) {
            list.add((String)h_.first);
        }
        final String c = (String) builder.returnType.first;
        final String a2 = builder.name;
        Intrinsics.checkNotNull(a2, "name");
        Intrinsics.checkNotNull(c, "ret");
        String s3 = a2 + '(' + CollectionJoiner.joinToString(list, "", null, null, Formatter.INSTANCE, 30) + ')' + ((c.length() > 1) ? ("L" + c + ';') : c);
        Intrinsics.checkNotNull(s2, "internalName");
        Intrinsics.checkNotNull(s3, "jvmDescriptor");
        s3 = s2 + "." + s3;
        final Type q_ = (Type) builder.returnType.second;
        final ArrayList list2 = new ArrayList(CollectionHelpers.sizeOrDefault(b));
        for (final FileMover h_2 : (ArrayList<FileMover>) b) {
            list2.add((Type)h_2.second);
        }
        a.put(s3, new Method(q_, list2));
    }
}
}
