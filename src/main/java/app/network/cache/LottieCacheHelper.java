/*
 * Bundles XML helpers and an auth-preferences store behind one class whose int type picks what the
 * delegate field holds. On the XML path a DocumentBuilder is built at construction and used by
 * parseDocument, while static helpers read direct child elements, text and attributes, and escape
 * or validate strings. On the preferences path AndroidPreferences is opened under a prefix, and
 * removeCachedEntry deletes entries keyed by an MD5 hex of two strings. Instance methods cast
 * delegate to the type they need, so each must only be called on a helper built for that kind.
 */
package app.network.cache;




import app.wifi.WifiUtils;
import app.util.ScanUtils;
import debug.DebugFlags;
import platform.Context2;
import preferences.AndroidPreferences;





import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;



import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;



public class LottieCacheHelper {
    /**
     * Chosen at construction. The int-only constructor stores a deque for 8, nothing for 18 and
     * 29, and a DocumentBuilder for any other value; the context constructor uses 4.
     */
    public final int type;
    /**
     * Untyped holder, cast to DocumentBuilder by parseDocument and to AndroidPreferences by
     * removeCachedEntry; a mismatched kind there throws ClassCastException.
     */
    public Object delegate;

    // ---- Constructors (type selects behavior) ----

    public LottieCacheHelper(int type, Object obj) {
        this.type = type;
        this.delegate = obj;
    }

    public LottieCacheHelper(int type) {
        this.type = type;
        switch (type) {
            case 8:
                this.delegate = new ArrayDeque();
                break;
            case 18:
                // Window insets (androidx.core): see LottieCacheHelperLibraryKinds.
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
                    // A parser that rejects either feature still yields a builder, just without
                    // those settings.
                    this.delegate = factory.newDocumentBuilder();
                } catch (Throwable th) {
                    // Setup failures end construction with a RuntimeException instead of leaving
                    // delegate null.
                    throw new RuntimeException(th);
                }
                break;
        }
    }

    public LottieCacheHelper(Context2 source) {
        this.type = 4;
        AndroidPreferences androidPreferences = new AndroidPreferences(source);
        this.delegate = androidPreferences;
        androidPreferences.open(DebugFlags.keyPrefix + "auth.");
    }

    public static Element getSingleChild(Element element, String str) {
        ArrayList childElements = getChildElements(element, str);
        // Returns null both when no child matches and when several do; duplicates are not resolved
        // to the first one.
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
        // Text that is not a number, such as "abc", makes Double.valueOf throw
        // NumberFormatException, while "1.5" gives 1.5.
        return Double.valueOf(childText);
    }

    public static String getChildText(Element element, String str) {
        Element singleChild = getSingleChild(element, str);
        if (singleChild == null) {
            return null;
        }
        NodeList childNodes = singleChild.getChildNodes();
        // Exactly one child node is required. <b>42</b> yields "42", while an empty <b/> or text
        // split by a comment yields null.
        if (childNodes.getLength() != 1) {
            return null;
        }
        return childNodes.item(0).getNodeValue();
    }

    public static String getAttributeValue(Node node, String str) {
        NamedNodeMap attributes = node.getAttributes();
        // Only Element nodes carry an attribute map; any other node kind returns null here.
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
        // Only direct children are scanned, and tag names must match exactly, case included.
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
        // The first pass finds the first character that needs escaping; input with none is
        // returned unchanged as the same instance.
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
        // Each of the five special characters becomes its named entity; every other character is
        // copied.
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
            // Allowed code points are tab, line feed, carriage return, 32 to 55295, 57344 to 65533
            // and 65536 to 1114111. For example, U+0001 or a lone surrogate returns false.
            if ((codePointAt != 9 && codePointAt != 10 && codePointAt != 13 && ((codePointAt < 32 || codePointAt > 55295) && ((codePointAt < 57344 || codePointAt > 65533) && (codePointAt < 65536 || codePointAt > 1114111))))) {
                return false;
            }
            // Advances two chars for a supplementary code point, so a surrogate pair is checked as
            // one value.
            i += Character.charCount(codePointAt);
        }
        return true;
    }

    public static String buildCacheKey(String str, String str2) {
        // The digest input is built from str2, a colon and str, in that order.
        String concatThree = WifiUtils.concatThree(str2, ":", str);
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(concatThree.getBytes("UTF-8"));
            return ScanUtils.toHexString(instance.digest());
        } catch (Throwable unused) {
            // Any failure, including a missing MD5 provider or encoding, returns null instead of
            // throwing.
            return null;
        }
    }

    public final void removeCachedEntry(String str, String str2) {
        // Expects a non-null key from buildCacheKey, since concat is called on it below.
        String buildCacheKey = buildCacheKey(str, str2);
        AndroidPreferences androidPreferences = (AndroidPreferences) this.delegate;
        androidPreferences.checkKey(buildCacheKey);
        androidPreferences.prefs.edit().remove(androidPreferences.prefKey(buildCacheKey)).apply();
        AndroidPreferences androidPreferences2 = (AndroidPreferences) this.delegate;
        // Each entry has a companion key with "-time" appended, removed with it in a separate
        // edit.
        String concat = buildCacheKey.concat("-time");
        androidPreferences2.checkKey(concat);
        androidPreferences2.prefs.edit().remove(androidPreferences2.prefKey(concat)).apply();
    }

    /**
     * Synchronized because the single shared DocumentBuilder is not thread-safe, so concurrent
     * callers parse one at a time.
     */
    public final synchronized Document parseDocument(InputStream inputStream) throws IOException, SAXException {
        return ((DocumentBuilder) this.delegate).parse(inputStream);
    }

    /** The preferences key of an auth key and SKU's token (the key removeCachedEntry clears). */
    public static String tokenKey(String authentication, String sku) {
        return buildCacheKey(authentication, sku);
    }
}
