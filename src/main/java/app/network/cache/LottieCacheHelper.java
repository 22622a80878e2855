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

import app.wifi.r_2;

import h0.m_2;
import h0.o_2;

import app.flow2.d0_2;
import app.flow2.x0_2;

import app.util.b0_2;

import i0.q_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.jvm.internal.Intrinsics;

import app.view.e_2;
import app.view.o1_2;
import app.view.p1_2;
import app.view.q1_2;
import app.view.y1_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.radio2.h_2;

import app.cell.l_2;
import app.cell.v_2;

/**
 * type is fixed at construction and decides what delegate holds. A method meant for another type
 * fails with ClassCastException when it casts delegate.
 */
public class LottieCacheHelper implements b0_2, m_2, q_2, q1.c_2 {
    public final int type;
    public Object delegate;

    // ---- Constructors (type selects behavior) ----

    public LottieCacheHelper(int type, Object obj) {
        this.type = type;
        this.delegate = obj;
    }

    public LottieCacheHelper(x9.a_2 value) {
        this(13, value);
    }

    /**
     * Type 8 holds a deque, 18 holds insets chosen by SDK level, and 29 holds nothing. Any other
     * type builds a DOM DocumentBuilder, and any failure there becomes a RuntimeException.
     */
    public LottieCacheHelper(int type) throws ParserConfigurationException {
        this.type = type;
        switch (type) {
            case 8:
                this.delegate = new ArrayDeque();
                break;
            case 18:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.delegate = new p1_2();
                } else {
                    this.delegate = new o1_2();
                }
                break;
            case 29:
                this.delegate = null;
                break;
            default:
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // External entities are refused where the parser supports switching them off.
                    try {
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (ParserConfigurationException ignored) {
                    }
                    this.delegate = factory.newDocumentBuilder();
                } catch (Throwable th) {
                    throw new RuntimeException(th);
                }
                break;
        }
    }

    public LottieCacheHelper(l7.a_2 source) {
        this.type = 4;
        am.a_2 androidPreferences = new am.a_2(source);
        this.delegate = androidPreferences;
        // Runs once, right after the preferences wrapper is created.
        androidPreferences.c(x.b_2.c + "auth.");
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

    public static Element getSingleChild(Element element, String str) {
        ArrayList childElements = getChildElements(element, str);
        // Zero matches and several matches both give null; only exactly one counts.
        if (childElements.size() == 1) {
            return (Element) childElements.get(0);
        }
        return null;
    }

    public static Double getChildDouble(Element element, String str) {
        String childText = getChildText(element, str);
        if (childText == null) {
            return null;
        }
        // Double.valueOf trims surrounding whitespace but throws NumberFormatException on any
        // other non-numeric text.
        return Double.valueOf(childText);
    }

    public static String getChildText(Element element, String str) {
        Element singleChild = getSingleChild(element, str);
        if (singleChild == null) {
            return null;
        }
        NodeList childNodes = singleChild.getChildNodes();
        // An empty element, or text split across several nodes such as text plus a comment, gives
        // null.
        if (childNodes.getLength() != 1) {
            return null;
        }
        return childNodes.item(0).getNodeValue();
    }

    public static String getAttributeValue(Node node, String str) {
        NamedNodeMap attributes = node.getAttributes();
        if (attributes == null) {
            return null;
        }
        Node namedItem = attributes.getNamedItem(str);
        if (namedItem == null) {
            return null;
        }
        return namedItem.getNodeValue();
    }

    public static ArrayList getChildElements(Element element, String str) {
        ArrayList arrayList = new ArrayList();
        NodeList childNodes = element.getChildNodes();
        // Only direct children are examined, and document order is kept.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item instanceof Element) {
                Element element2 = (Element) item;
                if (element2.getTagName().equals(str)) {
                    arrayList.add(element2);
                }
            }
        }
        return arrayList;
    }

    public static String escapeXml(String str) {
        int length = str.length();
        int i;
        // Finds the first character needing an escape. If there is none, the input string itself
        // is returned without copying.
        for (i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt == '&' || charAt == '\"' || charAt == '\'' || charAt == '<' || charAt == '>') {
                break;
            }
        }
        if (i == length) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer(length);
        // The clean prefix is copied as is. Example: "a<b" becomes "a&lt;b".
        stringBuffer.append(str.toCharArray(), 0, i);
        for (; i < length; i++) {
            char charAt2 = str.charAt(i);
            if (charAt2 == '\"') {
                stringBuffer.append("&quot;");
            } else if (charAt2 == '<') {
                stringBuffer.append("&lt;");
            } else if (charAt2 == '>') {
                stringBuffer.append("&gt;");
            } else if (charAt2 != '&') {
                if (charAt2 != '\'') {
                    stringBuffer.append(charAt2);
                } else {
                    stringBuffer.append("&apos;");
                }
            } else {
                stringBuffer.append("&amp;");
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isValidXml(String str) {
        int i = 0;
        while (i < str.length()) {
            int codePointAt = str.codePointAt(i);
            // Allowed are tab, LF, CR, U+0020–U+D7FF, U+E000–U+FFFD and U+10000–U+10FFFF. A lone
            // surrogate fails, and an empty string passes.
            if ((codePointAt != 9 && codePointAt != 10 && codePointAt != 13 && ((codePointAt < 32 || codePointAt > 55295) && ((codePointAt < 57344 || codePointAt > 65533) && (codePointAt < 65536 || codePointAt > 1114111))))) {
                return false;
            }
            // Steps by two chars over a surrogate pair so each code point is tested once.
            i += Character.charCount(codePointAt);
        }
        return true;
    }

    public static String buildCacheKey(String str, String str2) {
        // MD5 over the UTF-8 bytes of the string r_2.e builds from both arguments and ":". Any
        // failure returns null.
        String concatThree = r_2.e(str2, ":", str);
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(concatThree.getBytes("UTF-8"));
            return i.d_2.j(instance.digest());
        } catch (Throwable unused) {
            return null;
        }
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

    /**
     * Both the entry and its "-time" companion are removed so neither outlives the other.
     */
    public final void removeCachedEntry(String str, String str2) {
        String buildCacheKey = buildCacheKey(str, str2);
        am.a_2 androidPreferences = (am.a_2) this.delegate;
        androidPreferences.h(buildCacheKey);
        androidPreferences.b.edit().remove(androidPreferences.g(buildCacheKey)).apply();
        am.a_2 androidPreferences2 = (am.a_2) this.delegate;
        String concat = buildCacheKey.concat("-time");
        androidPreferences2.h(concat);
        androidPreferences2.b.edit().remove(androidPreferences2.g(concat)).apply();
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

    /**
     * synchronized because a DocumentBuilder must not parse on two threads at once.
     */
    public final synchronized Document parseDocument(InputStream inputStream) throws IOException, SAXException {
        return ((DocumentBuilder) this.delegate).parse(inputStream);
    }
}
