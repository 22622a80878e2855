/*
 * Draws the theme's listDivider drawable after each child of a RecyclerView. getItemOffsets
 * reserves the divider's intrinsic height below each child when orientation is 1, or its intrinsic
 * width to the right otherwise. onDraw paints into that reserved space, clipped to the padding
 * when the RecyclerView clips to padding. The constructor fixes orientation to 1, so only the
 * vertical paths run.
 */
package app.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single Rect reused for every child's bounds, so drawing allocates nothing per child.
     */
    public final Rect bounds = new Rect();
    public final Drawable divider;
    public final int orientation;
    public static final int[] ATTRS = {android.R.attr.listDivider};

    public DividerItemDecoration(Context context) {
        // The attributes are read before recycle is called; the TypedArray must not be used after
        // recycling.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        if (divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        this.orientation = 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = this.divider;
        if (divider == null) {
            // Without a divider, no space is reserved, and onDraw also draws nothing.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        int left;
        int right;
        int bottom;
        int top;
        int i = 0;
        // Nothing is drawn until a layout manager is attached and a divider exists.
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == 1) {
                // The save and restore pair keeps the padding clip from affecting whatever draws
                // on the canvas afterwards.
                canvas.save();
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    // With clipToPadding on, dividers span only the content width between the left
                    // and right padding, and are clipped away inside the top and bottom padding.
                    canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }
                int childCount = parent.getChildCount();
                while (i < childCount) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, this.bounds);
                    // The child's translation is added so dividers follow animating children. For
                    // example, a bottom of 200 and a translationY of 10.4 give 210, so a divider 2
                    // pixels high covers 208 to 210.
                    int bottom2 = this.bounds.bottom + Math.round(child.getTranslationY());
                    // The divider fills the bottom strip of the decorated bounds, which is exactly
                    // the space getItemOffsets added below the child.
                    this.divider.setBounds(left, bottom2 - this.divider.getIntrinsicHeight(), right, bottom2);
                    this.divider.draw(canvas);
                    i++;
                }
                canvas.restore();
                return;
            }
            canvas.save();
            if (parent.getClipToPadding()) {
                int top2 = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top2, parent.getWidth() - parent.getPaddingRight(), bottom);
                top = top2;
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            int childCount2 = parent.getChildCount();
            while (i < childCount2) {
                View child2 = parent.getChildAt(i);
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                Rect rect = this.bounds;
                layoutManager.getDecoratedBoundsWithMargins(child2, rect);
                int right2 = rect.right + Math.round(child2.getTranslationX());
                // In the horizontal path the divider fills the right-hand strip of the decorated
                // bounds, shifted by translationX in the same way.
                this.divider.setBounds(right2 - this.divider.getIntrinsicWidth(), top, right2, bottom);
                this.divider.draw(canvas);
                i++;
            }
            canvas.restore();
        }
    }
}
