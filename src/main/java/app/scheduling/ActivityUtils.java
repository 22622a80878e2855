package app.scheduling;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Locale;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Base of the positioning code's task executors (post, delay, remove, start), with the small
 * helpers its callers share: durations as text, toasts, Room queries and coroutine errors.
 */
public abstract class ActivityUtils implements Cloneable {

    @Override
    public abstract Object clone();

    /** Prepares the executor to run tasks. */
    public abstract void start();

    /** Drops a task not run yet. */
    public abstract void remove(Runnable r);

    /** Runs a task as soon as possible. */
    public abstract boolean post(String name, Runnable r);

    /** Runs a task after the given milliseconds. */
    public abstract boolean postDelayed(String name, Runnable r, long millis);

    /** A duration in milliseconds as seconds with three decimals, e.g. 1500 gives "1.500s". */
    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%.3fs", millis / 1000.0);
    }

    /** Time since an event, e.g. 65000 gives "65.000s ago". */
    public static String formatElapsed(long millis) {
        return formatDuration(millis) + " ago";
    }

    public static String format(long millis) {
        return formatDuration(millis);
    }

    /** An age in whole seconds, as event payloads report it. */
    public static long age(long millis) {
        return millis / 1000L;
    }

    public static int getVisibility(View view) {
        return view.getVisibility();
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static void handleException(CoroutineContext context, Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, th);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /**
     * An executor for the positioning code: type 0 posts to the shared location handler, any
     * other type runs its tasks on a thread of its own, named after name (the looper is not used).
     */
    public static ActivityUtils create(platform.Context2 context, int type, String name, android.os.Looper looper) {
        if (type == 0) {
            return new app.task.HandlerExecutor();
        }
        return new app.task.NamedHandlerExecutor("WPS", name != null ? name : "TaskRunner" + type);
    }

    /** Drops a task not run yet, as remove. */
    public final void cancel(Runnable r) {
        remove(r);
    }

    public final boolean post(Runnable r) {
        return post("unspecified", r);
    }

    public final boolean execute(Runnable r) {
        return post("unspecified", r);
    }

    public final boolean postTagged(String name, Runnable r) {
        return post(name, r);
    }

    public final boolean schedule(String name, Runnable r) {
        return post(name, r);
    }

    public final boolean postDelayed(Runnable r, long millis) {
        return postDelayed("unspecified", r, millis);
    }

    public final boolean schedule(Runnable r, long millis) {
        return postDelayed("unspecified", r, millis);
    }

    public final boolean schedule(String name, Runnable r, long millis) {
        return postDelayed(name, r, millis);
    }

    public final boolean scheduleTagged(String name, Runnable r, long millis) {
        return postDelayed(name, r, millis);
    }

    public final boolean scheduleNamed(String name, Runnable r, long millis) {
        return postDelayed(name, r, millis);
    }

    /** Shows the screen's loading dialog with the given text. */
    public static void showLoading(Activity activity, String text) {
        app.loading.Loadings.showLoading(activity, text);
    }

    /** Hides the screen's loading dialog. */
    public static void hideLoading(Activity activity) {
        app.loading.Loadings.hideLoading(activity);
    }
}
