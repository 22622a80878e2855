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
 * The libraries' own code R8 merged into ScanCache: appcompat's image tint helper
 * (AppCompatImageHelper: the ImageView constructor, tint, attributes, image resource) and
 * AppBarLayout's accessibility scroll action. They read package-private members of appcompat and
 * material and cannot compile against them; only those widgets start them. Kept here as they
 * stood; this file is not built.
 */
public final class ScanCacheLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class ScanCache implements ViewBinder {
    public final Object host;
    public Object sizedCache;
    public int resId;
    public Object snapshotHolder;
    public Object fallbackSnapshot;

    public ScanCache(final ImageView host) {
        this.resId = 0;
        this.host = host;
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
}
