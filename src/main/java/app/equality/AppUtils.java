/*
 * Static helpers cover view and text-field tasks, font weight and line spacing, size estimates for
 * Firebase database snapshot trees, Bundle reads and writes, zlib deflate and inflate with
 * little-endian byte I/O, file mapping and recursive okio deletion. Subclasses supply the abstract
 * hooks, and the two instance methods post work for this instance to the main thread. Static state
 * is shared across calls: cachedSteps feeds getNonLocalSteps, and appContext with instantAppCache
 * form the one-entry cache behind isInstantApp2. deflate writes the zlib format that
 * inflateStream's default Inflater expects, and readLongLE relies on readFully to get every byte
 * before decoding.
 */
package app.equality;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch2.AnimationEndRunnable;
import app.dispatch2.DispatchRunnable;

import app.model.value.BaseValue;
import app.model.value.IntValue;

import app.text.FadeInTextAction;
import app.text.IpTextWatcher;

import kotlin.comparisons.ComparisonsKt;

import androidx.core.util.Preconditions;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.Metadata;

import com.google.android.material.textfield.TextInputLayout;

import com.google.firebase.database.core.utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;
import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.LeafNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.wifi.WifiUtils;

import setup.IntOnMainRunnable;

import androidx.navigation.NavArgument;

import kotlin.ranges.RangesKt;


public abstract class AppUtils {
    /**
     * Set outside this class; getNonLocalSteps returns null while this is null, and otherwise
     * filters and sorts these steps.
     */
    public static List<br.com.fenvedor.magictool.data.entity.response.CertStepsResponse> cachedSteps;
    /**
     * Key of the one-entry cache in isInstantApp2, compared by identity with the caller's
     * application context.
     */
    public static Context appContext;
    /**
     * Cached answer for appContext; null means not yet computed, which forces a fresh
     * PackageManager query.
     */
    public static Boolean instantAppCache;

    /**
     * Hooks for subclasses; none of the methods in this class calls them directly.
     */
    public abstract boolean isClassAllowed(Class cls);

    public abstract View findViewById2(int id);

    public abstract void setIconRes(int resId);

    public abstract void setTypeface(Typeface typeface);

    public abstract boolean isReady();

    public abstract String getName();

    public abstract Method findMethod(Class cls, Field field);

    public abstract Constructor findConstructor(Class cls);

    public abstract String[] getFieldNames(Class cls);

    /**
     * A new Handler on the main looper is made per call, so the runnable runs later on the main
     * thread whatever thread calls this; the value, the fixed 0 and this instance go into the
     * runnable.
     */
    public void postIntOnMain(int value) {
        new Handler(Looper.getMainLooper()).post(new IntOnMainRunnable(value, 0, this));
    }

    /**
     * Same main-thread posting as postIntOnMain, with DispatchRunnable given this instance, the
     * fixed code 2 and the typeface.
     */
    public void postTypefaceOnMain(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 2, typeface));
    }

    // Applies the configuration's font weight adjustment, or returns null when there is none.
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE is Configuration's undefined marker and 0 means no change, so both
        // return null, as do API levels below S, where the field and Typeface.getWeight do not
        // exist. Example: weight 400 with adjustment 300 gives 700; weight 700 with adjustment 500
        // gives 1200, clamped to 1000. Italic style is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, RangesKt.coerceIn(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic());
        }
        return null;
    }

    // Keys whose values have neither flag set and that the predicate accepts.
    public static final ArrayList filterRequiredKeys(LinkedHashMap map, Function1 predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        LinkedHashMap required = new LinkedHashMap<>();
        // The first pass keeps entries in the map's insertion order; each value must be a
        // NavArgument or the cast throws, and null values are dropped.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            NavArgument argument = (NavArgument) entry.getValue();
            if (argument != null && !argument.isNullable() && !argument.isDefaultValuePresent()) {
                required.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList keys = new ArrayList<>();
        // The second pass asks the predicate about each surviving key, cast to String, so the
        // result follows the map's order. Example: keys a (required), b (nullable), c (required)
        // with a predicate accepting only c give [c].
        for (Object key : required.keySet()) {
            if ((Boolean) predicate.invoke((String) key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public static boolean safeEquals(Object first, Object second) {
        // The identity test also covers both being null; a null first with a non-null second is
        // false, and otherwise first.equals decides.
        return first == second || (first != null && first.equals(second));
    }

    public static int countLeaves(Node node) {
        // Only leaf values count: an empty node adds 0, a leaf 1, and a children node the sum over
        // its children; priorities are ignored. Example: {a: 1, b: {c: "x", d: true}} gives 3.
        if (node.isEmpty()) {
            return 0;
        }
        if (node.isLeafNode()) {
            return 1;
        }
        int total = 0;
        // A non-empty, non-leaf node must be a ChildrenNode, or this assertion fails before
        // iteration.
        Utilities.hardAssert((node instanceof ChildrenNode), "Unexpected node type: " + node.getClass());
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            total += countLeaves(((NamedNode) iterator.next()).getNode());
        }
        return total;
    }

    public static long estimateTreeSize(Node node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeafNode()) {
            return estimateLeafSize((LeafNode) node);
        }
        // A children node starts at 1, and each child adds its key length plus 4 plus its own
        // estimate; an empty node costs 4. Example: {ab: 5} is 1 + 2 + 4 + 8 = 15.
        long size = 1;
        Utilities.hardAssert((node instanceof ChildrenNode), "Unexpected node type: " + node.getClass());
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            NamedNode child = (NamedNode) iterator.next();
            size = size + ((long) child.getName().asString().length()) + 4 + estimateTreeSize(child.getNode());
        }
        // A non-empty priority on a children node adds 12 plus its leaf estimate; the priority
        // must be a LeafNode or the cast throws.
        if (!node.getPriority().isEmpty()) {
            return size + 12 + estimateLeafSize((LeafNode) node.getPriority());
        }
        return size;
    }

    public static long estimateLeafSize(LeafNode leaf) {
        long size;
        // Numbers cost 8, booleans 4 and strings their length plus 2; other leaf types throw. A
        // priority adds 24 plus its own estimate, so "hi" costs 4, or 36 with a numeric priority.
        if (leaf instanceof DoubleNode || leaf instanceof LongNode) {
            size = 8;
        } else if (leaf instanceof BooleanNode) {
            size = 4;
        } else {
            if (!(leaf instanceof StringNode)) {
                throw new IllegalArgumentException("Unknown leaf node type: " + leaf.getClass());
            }
            size = ((String) leaf.getValue()).length() + 2;
        }
        return leaf.getPriority().isEmpty() ? size : size + 24 + estimateLeafSize((LeafNode) leaf.getPriority());
    }

    public static <T extends View> T findChildViewById(View view, int id) {
        // Only descendants are searched: each direct child's findViewById covers that child and
        // its subtree, in child order, and the first hit wins. The view itself is never matched, a
        // non-ViewGroup yields null, and the result is cast unchecked to T.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        int childCount = ((ViewGroup) view).getChildCount();
        for (int index = 0; index < childCount; index++) {
            T found = ((ViewGroup) view).getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context appCtx = context.getApplicationContext();
        // The cached answer is reused only when both cache fields are set and the caller's
        // application context is the same object as the stored one.
        if (!(appContext == null || instantAppCache == null || appContext != appCtx)) {
            return instantAppCache.booleanValue();
        }
        // Clearing the cache before the query means a query that throws leaves no stale answer for
        // the next call.
        instantAppCache = null;
        boolean booleanValue = appCtx.getPackageManager().isInstantApp();
        instantAppCache = booleanValue;
        appContext = appCtx;
        return booleanValue;
    }

    public static long[] toLongArray(Serializable value) {
        // An int[] is widened into a new long[], a long[] comes back as the same array, and
        // anything else, including null, yields null. Example: {1, -2} gives {1L, -2L}.
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = (long) ints[index];
            }
            return longs;
        } else if (value instanceof long[]) {
            return (long[]) value;
        } else {
            return null;
        }
    }

    // Floors values above -16384 without Math.floor.
    public static int toIntRound(float value) {
        // The cast truncates toward zero, and adding 16384 in double arithmetic makes the sum
        // positive, where truncation equals floor. Example: -2.5 becomes 16381.5, truncated to
        // 16381, giving -3; 2.7 gives 2.
        return ((int) (value + 16384.0)) - 16384;
    }

    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        // A missing key and a stored null both return defaultValue.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Subtypes pass, so type Number accepts a stored Long; a primitive class such as int.class
        // never matches a boxed value, so it throws.
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    public static void putValue(Bundle bundle, Object value) {
        // All values go under the single key "value": Double and Long keep their types, and
        // everything else is stored as its toString, so an Integer 5 becomes the string "5". A
        // null value throws on toString.
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        bundle.putString("value", value.toString());
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and the cast truncates. Example: 10 dp
        // at density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    public static final void setViewLifecycleOwner(View view, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The owner goes in the view's tag slot for that id, replacing any earlier one.
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    public static void setFontLineSpacing(TextView view, int lineHeight) {
        // A negative lineHeight is rejected with IllegalArgumentException.
        Preconditions.checkArgumentNonnegative(lineHeight);
        // getFontMetricsInt(null) returns the font's recommended line spacing, and the difference
        // is added as extra spacing with multiplier 1. Example: spacing 19 and lineHeight 24 add
        // 5; equal values leave the view's spacing untouched.
        int fontMetricsInt = view.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            view.setLineSpacing((float) (lineHeight - fontMetricsInt), 1.0f);
        }
    }

    public static String getCallerTag() {
        // Frame 0 is this method and frame 1 the logging helper that called it, so frame 2 is the
        // code that called the logger.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String methodName = stackTrace[2].getMethodName();
        String className = stackTrace[2].getClassName();
        int lineNumber = stackTrace[2].getLineNumber();
        return className.substring(className.lastIndexOf(46) + 1) + ": " + methodName + "() [" + lineNumber + "] - ";
    }

    public static void logError(Serializable message) {
        // The same line goes to two tags; getCallerTag is called from here both times, so both
        // name the same caller.
        Log.e("RootBeer", getCallerTag() + message);
        Log.e("QLog", getCallerTag() + message);
    }

    public static void logVerbose(String message) {
        Log.v("RootBeer", getCallerTag() + message);
    }

    public static void fadeOutText(AppCompatTextView view, String str) {
        // A null text fails this check with an exception before any animation starts.
        Intrinsics.checkNotNullParameter(str, "text");
        FadeInTextAction fadeInTextAction = new FadeInTextAction(view, str, 800L, null);
        // The view fades to transparent over 800 ms; the new text is not set here but handed, with
        // the same 800 ms, to the action that runs when the fade ends.
        view.animate().alpha(0.0f).setDuration(800L).withEndAction(new AnimationEndRunnable(view, 4, fadeInTextAction, 4));
    }

    public static final void watchTextChanges(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        // A layout without an EditText is left alone; each call adds another watcher, so calling
        // twice attaches two.
        if (editText != null) {
            editText.addTextChangedListener(new IpTextWatcher(textInputLayout, 0));
        }
    }

    public static byte[] inflateStream(FileInputStream fileInputStream, int compressedSize, int uncompressedSize) throws IOException {
        // Exactly compressedSize bytes of zlib data are read into a buffer of exactly
        // uncompressedSize. Every failure is an IllegalStateException: the stream ending early,
        // malformed data, a short count, or an unfinished inflater, which includes an
        // uncompressedSize too small for the data.
        int totalBytesRead = 0;
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalBytesInflated = 0;
            // Reads chunks of up to 2048 bytes, never past compressedSize, and counts each chunk as
            // consumed. Stops when inflation
            // finishes, a dictionary is needed or compressedSize bytes are counted.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int read = fileInputStream.read(buffer, 0, Math.min(buffer.length, compressedSize - totalBytesRead));
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, read);
                try {
                    // Output lands after what earlier chunks produced, capped by the space left in
                    // result.
                    totalBytesInflated += inflater.inflate(result, totalBytesInflated, uncompressedSize - totalBytesInflated);
                    // Counted only after inflate succeeds, so a format error leaves the count at
                    // the bytes consumed before the bad chunk.
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // The loop stops early when inflation finishes inside a chunk, leaving the count
            // short. Example: with compressedSize 3000, data ending in the first 2048-byte chunk
            // leaves 2048 counted and throws.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            } else if (inflater.finished()) {
                return result;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end frees the inflater's native memory on success and on every failure.
            inflater.end();
        }
    }

    public static byte[] deflate(byte[] bytes) throws IOException {
        // BEST_SPEED trades size for speed; the default wrapping writes the zlib format
        // inflateStream reads.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
            try {
                deflaterOutputStream.write(bytes);
                // Closing finishes the deflate stream and flushes its trailer into the byte
                // buffer, which must happen before toByteArray. Because the deflater is passed in,
                // closing does not end it; the finally block does.
                deflaterOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            } catch (Throwable error) {
                // On failure the stream is still closed, and a close failure is attached as
                // suppressed to the original error, which is rethrown.
                try {
                    deflaterOutputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } finally {
            deflater.end();
        }
    }

    public static void writeShortLE(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        // Only the low 16 bits are written. Example: 0x1234 becomes bytes 0x34, 0x12.
        writeLittleEndian(byteArrayOutputStream, (long) value, 2);
    }

    public static void writeLittleEndian(ByteArrayOutputStream output, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        // Byte i holds bits 8i to 8i+7, lowest first. Example: 0x0102 with byteCount 4 writes 02
        // 01 00 00.
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((int) ((value >>> (index * 8)) & 255));
        }
        output.write(bytes);
    }

    public static long readLongLE(InputStream inputStream, int byteCount) throws IOException {
        // Reverses writeLittleEndian by shifting byte i left by 8i. Example: bytes 0xFF, 0x01
        // decode to 511.
        long result = 0;
        byte[] bytes = readFully(inputStream, byteCount);
        for (int index = 0; index < byteCount; index++) {
            // Masking with 255 stops sign extension of bytes above 0x7F.
            result += ((long) (bytes[index] & 255)) << (index * 8);
        }
        return result;
    }

    public static final boolean isVisibleAndEmpty(EditText editText) {
        Editable text;
        // Only VISIBLE counts, so INVISIBLE or GONE fields return false; a null text counts as
        // empty.
        return editText.getVisibility() == View.VISIBLE && ((text = editText.getText()) == null || text.length() == 0);
    }

    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        // read may return fewer bytes than asked, so the loop runs until length bytes are in, and
        // end of stream throws. A length of 0 returns an empty array without reading.
        while (offset < length) {
            int read = inputStream.read(bytes, offset, length - offset);
            if (read >= 0) {
                offset += read;
            } else {
                throw new IllegalStateException(WifiUtils.concatLong("Not enough bytes to read: ", length));
            }
        }
        return bytes;
    }

    public static final boolean validateField(TextInputLayout textInputLayout) {
        // Rules run in order: a non-zero code rejects blank text, including whitespace only, and
        // code 0 rejects empty text. The first rule that yields a message stops the loop.
        BaseValue[] validators = {new IntValue(1), new IntValue(0)};
        String message = "";
        Iterator it = CollectionsKt.mutableListOf(validators).iterator();
        while (it.hasNext()) {
            BaseValue baseValue = (BaseValue) it.next();
            EditText editText = textInputLayout.getEditText();
            String valueOf = String.valueOf(editText != null ? editText.getText() : null);
            int type = ((IntValue) baseValue).value;
            if (type != 0) {
                if (StringsKt.isBlank(valueOf)) {
                    message = "Campo obrigat\u00f3rio.";
                } else {
                    message = "";
                }
            } else if (valueOf.length() == 0) {
                message = "Campo n\u00e3o pode ser vazio.";
            } else {
                message = "";
            }
            if (message.length() > 0) {
                break;
            }
        }
        // The message becomes the field error, or the error text is set empty when all rules pass;
        // the return is true only then. Example: "  " fails the first rule and returns false.
        if (message.length() > 0) {
            textInputLayout.setError(message);
        } else {
            textInputLayout.setError("");
        }
        return message.length() == 0;
    }

    public static final String getTextValue(TextInputLayout textInputLayout) {
        // A missing EditText or null text falls back to the empty string.
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                String value = text.toString();
                if (value != null) {
                    return value;
                }
            }
        }
        return "";
    }

    public static List getNonLocalSteps() {
        List list = cachedSteps;
        // Null while cachedSteps is unset; otherwise the result is a new list and the cache is
        // left as it was.
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Metadata metadata = ((CertStepsResponse) next).getMetadata();
            // Steps whose metadata group is "local" are dropped; steps without metadata have a
            // null group and are kept.
            if (!Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                arrayList.add(next);
            }
        }
        // Sorted by seq with compareValues, which puts null before any value; the sort is stable,
        // so equal seq values keep their cached order.
        return CollectionsKt.sortedWith(arrayList, (o1, o2) -> ComparisonsKt.compareValues(((CertStepsResponse) o1).getSeq(), ((CertStepsResponse) o2).getSeq()));
    }

    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Try-with-resources closes both the descriptor and the stream on return; a mapping stays
        // valid after its channel closes, and the whole file is mapped read-only from offset 0.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static final void deleteRecursively(okio.FileSystem fileSystem, okio.Path directory) {
        List list;
        try {
            // Only the contents of directory are deleted, not directory itself; a missing
            // directory returns silently.
            list = fileSystem.list(directory);
        } catch (Exception e) {
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw sneakyThrow(e);
        }
        IOException firstError = null;
        for (okio.Path child : (List<okio.Path>) list) {
            try {
                // Subdirectories are emptied before they are deleted. An IOException from the
                // recursive call is caught here as well and skips deleting that subdirectory.
                if (fileSystem.metadata(child).isDirectory()) {
                    deleteRecursively(fileSystem, child);
                }
                fileSystem.delete(child);
            } catch (Exception e) {
                // Other exceptions propagate at once; an IOException is remembered, the first
                // only, and the loop goes on with the remaining children.
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
                if (firstError == null) {
                    firstError = (IOException) e;
                }
            }
        }
        // After all children are tried, the first IOException is rethrown unchecked.
        if (firstError != null) {
            throw sneakyThrow(firstError);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
