package app.radio2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

import binder.ViewBinder;
import common.StringUtils;
import app.collect.ListUtils;
import logging.Logger2;
import app.request.ScanSnapshot;
import app.net2.AlarmQueue;
import app.styleables.ResourceStyleables;
import tint.DrawableCompat;
import tint.TintHelper;
import tint.TintInfo;
import app.util.TaggedWrapper;
import view.ViewStyleHelper;
import view.ViewTags;
import widget.ImageViewTint;

import java.util.WeakHashMap;

/**
 * The ImageView constructor sets up image tinting, where the Object fields hold TintInfo. The int
 * constructor sets up scan caching, where snapshotHolder is an IndexedCache, sizedCache a
 * SizedCache and fallbackSnapshot an optional IndexedCache. Each method works for only one of
 * these.
 */
public final class ScanCache implements ViewBinder
{
    public final Object host;
    public Object sizedCache;
    public int resId;
    public Object snapshotHolder;
    public Object fallbackSnapshot;

    public ScanCache(final ImageView host) {
        this.resId = 0;
        this.host = host;
    }

    /**
     * resId is the total budget and must be at least 1, or the IndexedCache constructor throws.
     * The new holder is empty, so sizedCache starts with the whole budget. The listener re-limits
     * sizedCache whenever the holder's size changes.
     */
    public ScanCache(final int resId) {
        this.host = new Logger2("WPS.API.ScanCache");
        this.resId = resId;
        this.snapshotHolder = new IndexedCache(resId);
        this.sizedCache = new SizedCache(Math.max(1, resId - ((IndexedCache) this.snapshotHolder).getCurrentSize()));
        final SizedCache sizedCache = (IndexedCache) this.snapshotHolder;
        final TaggedWrapper listener = new TaggedWrapper(4, this);
        synchronized (sizedCache) {
            sizedCache.listener = listener;
        }
        this.fallbackSnapshot = null;
    }

    @Override
    public final boolean perform(final View view) {
        final AppBarLayout$BaseBehavior appBarLayout$BaseBehavior = (AppBarLayout$BaseBehavior) this.sizedCache;
        StringUtils.validate(this.snapshotHolder);
        final int resId = this.resId;
        appBarLayout$BaseBehavior.getClass();
        if (resId != 0) {
            if (resId < 0) {
                throw null;
            }
            throw null;
        }
        else {
            throw null;
        }
    }

    /**
     * A scan goes to the holder only when neither sizedCache nor the snapshot already has one for
     * the same location.
     */
    public final synchronized void putScan(final ScanSnapshot scanSnapshot) {
        if (!((SizedCache) this.sizedCache).contains(scanSnapshot)) {
            final SizedCache fallbackSnapshot = (IndexedCache) this.fallbackSnapshot;
            if (fallbackSnapshot == null || !fallbackSnapshot.contains(scanSnapshot)) {
                final SizedCache current = (IndexedCache) this.snapshotHolder;
                current.put(scanSnapshot);
                return;
            }
        }
    }

    /**
     * When snapshotHolder is set, a tint list or mode set on the view wins. Otherwise
     * fallbackSnapshot is applied, then snapshotHolder.
     */
    public final void applyTint() {
        final ImageView imageView = (ImageView) this.host;
        final Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableCompat.wrap(drawable);
        }
        if (drawable != null) {
            if ((TintInfo) this.snapshotHolder != null) {
                if ((TintInfo) this.sizedCache == null) {
                    this.sizedCache = new TintInfo(0);
                }
                final TintInfo sizedCache = (TintInfo) this.sizedCache;
                // Reset first so a tint read on an earlier call cannot be applied again.
                sizedCache.tintList = null;
                sizedCache.hasTintList = false;
                sizedCache.tintMode = null;
                sizedCache.hasTintMode = false;
                final ColorStateList tintList = ImageViewTint.getTintList(imageView);
                if (tintList != null) {
                    sizedCache.hasTintList = true;
                    sizedCache.tintList = tintList;
                }
                final PorterDuff.Mode tintMode = ImageViewTint.getTintMode(imageView);
                if (tintMode != null) {
                    sizedCache.hasTintMode = true;
                    sizedCache.tintMode = tintMode;
                }
                if (sizedCache.hasTintList || sizedCache.hasTintMode) {
                    TintHelper.applyTo(drawable, (TintInfo) this.sizedCache, imageView.getDrawableState());
                    return;
                }
            }
            if ((TintInfo) this.fallbackSnapshot != null) {
                TintHelper.applyTo(drawable, (TintInfo) this.fallbackSnapshot, imageView.getDrawableState());
            }
            else if ((TintInfo) this.snapshotHolder != null) {
                TintHelper.applyTo(drawable, (TintInfo) this.snapshotHolder, imageView.getDrawableState());
            }
        }
    }

    public final synchronized IndexedCache getCurrent() {
        return (IndexedCache) this.snapshotHolder;
    }

    /**
     * Callers must create the snapshot first, since this throws rather than returning null.
     */
    public final synchronized IndexedCache getSnapshot() {
        final IndexedCache fallbackSnapshot = (IndexedCache) this.fallbackSnapshot;
        if (fallbackSnapshot != null) {
            return fallbackSnapshot;
        }
        throw new IllegalStateException("A snapshot must exist before getSnapshot is called");
    }

    /**
     * Attribute 1 is used only when the view has no drawable yet. 2 sets the tint list and 3 the
     * tint mode. The array is recycled even if reading throws.
     */
    public final void loadAttributes(final AttributeSet set, final int n) {
        final View view = (ImageView) this.host;
        final Context context = view.getContext();
        final int[] expandableAttrs = ResourceStyleables.expandableAttrs;
        final AlarmQueue obtain = AlarmQueue.obtain(context, set, expandableAttrs, n);
        final Context context2 = view.getContext();
        final TypedArray array = (TypedArray) obtain.array;
        final WeakHashMap tags = ViewTags.map;
        ViewStyleHelper.recordAttributes(view, context2, expandableAttrs, set, array, n, 0);
        try {
            Drawable drawable = ((ImageView) this.host).getDrawable();
            if (drawable == null) {
                // -1 means the attribute is absent.
                final int resourceId = obtain.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ListUtils.getDrawable(((ImageView) this.host).getContext(), resourceId);
                    if (drawable != null) {
                        ((ImageView) this.host).setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableCompat.wrap(drawable);
            }
            if (obtain.hasValue(2)) {
                ImageViewTint.setTintList((ImageView) this.host, obtain.getColorStateList(2));
            }
            if (obtain.hasValue(3)) {
                ImageViewTint.setTintMode((ImageView) this.host, DrawableCompat.parseTintMode(obtain.getInt(3, -1), null));
            }
        }
        finally {
            obtain.recycle();
        }
    }

    /**
     * 0 clears the image. Tint is applied afterwards so the new drawable picks it up.
     */
    public final void setImageResource(final int n) {
        if (n != 0) {
            final ImageView imageView2 = (ImageView) this.host;
            final Drawable drawable = ListUtils.getDrawable(imageView2.getContext(), n);
            if (drawable != null) {
                DrawableCompat.wrap(drawable);
            }
            imageView2.setImageDrawable(drawable);
        }
        else {
            ((ImageView) this.host).setImageDrawable(null);
        }
        this.applyTint();
    }
}
