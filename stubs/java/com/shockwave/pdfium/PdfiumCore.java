/*
 * Stand-in for pdfium-android's PdfiumCore (the engine behind the newsletter's PDF viewer), whose
 * native library is built for Android and cannot load on this host; the served library's other
 * classes stay. It opens the document itself: the pages and each page's MediaBox come from the
 * PDF's page objects (a page without one takes its page tree's). A plain stand-in for the drawing:
 * a page renders as a blank white sheet, and no outline or link is read.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages");
    private static final Pattern BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    /** US Letter, in points: a page with no MediaBox anywhere. */
    private static final float[] LETTER = {612, 792};
    /** Each open document's page sizes in points, by its pointer. */
    private static final Map<Long, List<float[]>> documents = new ConcurrentHashMap<>();
    private static long lastPointer;

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = newDocument(readAll(new FileInputStream(fd.getFileDescriptor())), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        List<float[]> pages = new ArrayList<>();
        float[] tree = LETTER;
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            Matcher box = BOX.matcher(body);
            float[] size = box.find() ? new float[] {
                    Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                    Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))} : null;
            if (PAGES.matcher(body).find()) {
                if (size != null) tree = size;
            } else if (PAGE.matcher(body).find()) {
                pages.add(size);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) == null) pages.set(i, tree);
        }
        PdfDocument document = new PdfDocument();
        synchronized (PdfiumCore.class) {
            document.mNativeDocPtr = ++lastPointer;
        }
        documents.put(document.mNativeDocPtr, pages);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return pages(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        long pointer = doc.mNativeDocPtr * 100_000 + pageIndex;
        doc.mNativePagesPtr.put(pageIndex, pointer);
        return pointer;
    }

    /** The page's size in pixels at the screen's density, as pdfium gives it. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = pages(doc).get(index);
        return new Size((int) (points[0] * mCurrentDpi / 72), (int) (points[1] * mCurrentDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        documents.remove(doc.mNativeDocPtr);
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            doc.parcelFileDescriptor = null;
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Page points (origin bottom left) to the drawn area's pixels (origin top left); rotation is not applied. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
            int rotate, RectF coords) {
        float[] points = pages(doc).get(pageIndex);
        return new RectF(startX + coords.left / points[0] * sizeX, startY + (1 - coords.top / points[1]) * sizeY,
                startX + coords.right / points[0] * sizeX, startY + (1 - coords.bottom / points[1]) * sizeY);
    }

    private static List<float[]> pages(PdfDocument doc) {
        List<float[]> pages = documents.get(doc.mNativeDocPtr);
        if (pages == null) throw new IllegalStateException("Document closed");
        return pages;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }
}
