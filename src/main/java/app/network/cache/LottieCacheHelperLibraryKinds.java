package app.network.cache;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;
import e2.i_2;
import h0.m_2;
import h0.o_2;
import app.flow2.d0_2;
import app.flow2.x0_2;
import app.util.b0_2;
import i0.q_2;
import java.io.File;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import app.view.e_2;
import app.view.o1_2;
import app.view.p1_2;
import app.view.q1_2;
import app.view.y1_2;
import app.radio2.h_2;
import app.cell.l_2;
import app.cell.v_2;

/**
 * The library's own roles that R8 merged into LottieCacheHelper, kept here as they stood (the nested class
 * carries the interfaces it implemented): Lottie's network cache files, androidx.core's input content info,
 * clip data and window insets builders, appcompat's action menu callbacks, WorkManager's database holder, a
 * view overlay, an emoji text helper, an LRU map and a few list predicates. They read private or obfuscated
 * members of those libraries and cannot compile against them; nothing of the app starts them. Not built
 * (listed in build-excludes.txt).
 */
final class LottieCacheHelperLibraryKinds {

public class LottieCacheHelper implements b0_2, m_2, q_2, q1.c_2 {
    public final int type;
    public Object delegate;

    public LottieCacheHelper(int type) {
        switch (type) {
            case 18:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.delegate = new p1_2();
                } else {
                    this.delegate = new o1_2();
                }
        }
    }

    public LottieCacheHelper(x9.a_2 value) {
        this(13, value);
    }

    /**
     * The third argument makes the map access-ordered: get and put move an entry to the end, so
     * iteration starts with the least recently used.
     */
    public LottieCacheHelper() {
        this.type = 12;
        this.delegate = new LinkedHashMap(0, 0.75f, true);
    }

    public LottieCacheHelper(WorkDatabase workDatabase) {
        this.type = 27;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public LottieCacheHelper(ViewGroup viewGroup) {
        this.type = 26;
        this.delegate = viewGroup.getOverlay();
    }

    public LottieCacheHelper(TextView textView) {
        this.type = 24;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new i_2(textView);
    }

    /**
     * The cast after this(19, obj) makes a non-InputContentInfo fail at construction rather than
     * on first use.
     */
    public LottieCacheHelper(Object obj) {
        this(19, obj);
        this.delegate = (InputContentInfo) obj;
    }

    public LottieCacheHelper(ClipData clipData, int flags) {
        this.type = 16;
        // API 31 and later use a different delegate class; both receive the same clip and flags.
        if (Build.VERSION.SDK_INT >= 31) {
            this.delegate = new l1.c_2(clipData, flags);
        } else {
            this.delegate = new e_2(clipData, flags);
        }
    }

    public LottieCacheHelper(y1_2 insets) {
        this.type = 18;
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new p1_2(insets);
        } else {
            this.delegate = new o1_2(insets);
        }
    }

    @Override
    public final ClipDescription a() {
        return ((InputContentInfo) this.delegate).getDescription();
    }

    @Override
    public final Object b() {
        return (InputContentInfo) this.delegate;
    }

    @Override
    public final Uri c() {
        return ((InputContentInfo) this.delegate).getContentUri();
    }

    @Override
    public final void d() {
        ((InputContentInfo) this.delegate).requestPermission();
    }

    @Override
    public final Uri e() {
        return ((InputContentInfo) this.delegate).getLinkUri();
    }

    @Override
    public final void g(o_2 menu) {
        m_2 callback = ((ActionMenuView) this.delegate).a0;
        if (callback != null) {
            callback.g(menu);
        }
    }

    @Override
    public final boolean l(Object item) {
        // Type 2 matches when l_2.y compares equal to delegate. Type 3 matches when the item's i
        // is an instance of the delegate class. Type 5 tests the map entry's value against
        // delegate. Any other type returns the item's own d.
        int i = this.type;
        return (i != 2 ? i != 3 ? i != 5 ? ((h_2) item).d : ((mg.m_2) ((Map.Entry) item).getValue()).h0((mg.o_2) this.delegate) : ((Class) this.delegate).isInstance(((v_2) item).i) : l_2.y.compare((l_2) item, (n.m_2) this.delegate) == 0);
    }

    @Override
    public final boolean j(o_2 menu, MenuItem menuItem) {
        q_2 listener = ((ActionMenuView) this.delegate).f0;
        if (listener != null) {
            LottieCacheHelper helper = (LottieCacheHelper) listener;
            // Returns true only when a listener exists and the toolbar check passes; a null
            // listener gives false.
            if (((Toolbar) helper.delegate).l0.I()) {
                return true;
            }
        }
        return false;
    }

    public final y1_2 getWindowInsets() {
        return ((q1_2) this.delegate).b();
    }

    /**
     * A plain file with the directory's name is deleted so the directory can be created. mkdirs is
     * not checked, so the returned File may not exist.
     */
    public final File getCacheDir() {
        Context context = (Context) ((jc.a_2) this.delegate).D;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final Object put(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return ((LinkedHashMap) this.delegate).put(key, value);
    }

    public final void reset() {
        ((d0_2) this.delegate).I.R();
    }

    public final x0_2 getSession() {
        return ((d0_2) this.delegate).I;
    }

    public static String buildFileName(String str, CacheExtension cacheExtension, boolean z) {
        String str2 = cacheExtension.extension;
        if (z) {
            str2 = ed.e_2.t(".temp", str2);
        }
        String replaceAll = str.replaceAll("\\W+", "");
        // Names that would be too long are replaced by their MD5 hex digest.
        if (replaceAll.length() > 242 - str2.length()) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                // Only ASCII is left, so the default charset does not change the bytes. The
                // 16-byte digest becomes 32 hex chars.
                byte[] digest = instance.digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                replaceAll = replaceAll.substring(0, 242 - str2.length());
            }
        }
        return r_2.d("lottie_cache_", replaceAll, str2);
    }

    /**
     * Checked in the order JSON, ZIP, GZIP; the first that exists wins. Temporary names are never
     * matched.
     */
    public final File findCachedFile(String str) {
        File file = new File(getCacheDir(), buildFileName(str, CacheExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDir(), buildFileName(str, CacheExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDir(), buildFileName(str, CacheExtension.GZIP, false));
        if (file3.exists()) { return file3; }
        return null;
    }

    public final File writeCacheFile(String downloadUrl, InputStream inputStream, CacheExtension cacheExtension) throws IOException {
        // Written under the temporary name, which findCachedFile never looks for.
        String buildFileName = buildFileName(downloadUrl, cacheExtension, true);
        File file = new File(getCacheDir(), buildFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1. Both streams are closed on
                // every path, the input one even if opening the output fails.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

}
}
