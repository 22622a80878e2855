/*
 * Reads two values from the State styleable of an XML element and, when the second one names a
 * layout, clones that layout's constraints into a ConstraintSet. As a window-insets listener, it
 * adds the top system-bar inset to the stored height and top padding of its view. Through the
 * no-argument constructor it also serves as a plain holder: the location scheduling code stores a
 * scan, an address mode and two ints in its fields.
 */
package app.metrics;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import androidx.constraintlayout.widget.R;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public Object view;
    public int paddingTop;
    public int heightExtra;
    public Object constraintHelper;

    public InsetsPaddingListener(Context context, XmlResourceParser xmlResourceParser) {
        this.view = new ArrayList<>();
        // -1 marks the value as not read; attribute index 1 replaces it with a resource id.
        paddingTop = -1;
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R.styleable.State);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Indexes are positions within R.styleable.State, not attribute ids: index 0 fills
            // heightExtra and index 1 fills paddingTop.
            switch (index) {
                case 0:
                    heightExtra = typedArray.getResourceId(index, heightExtra);
                    break;
                case 1:
                    paddingTop = typedArray.getResourceId(index, paddingTop);
                    // Both lookups throw Resources.NotFoundException for an unknown id. Only the
                    // type name is used, to decide whether the id names a layout.
                    String s = context.getResources().getResourceTypeName(paddingTop);
                    context.getResources().getResourceName(paddingTop);

                    if ("layout".equals(s)) {
                        ConstraintSet helper = new ConstraintSet();
                        constraintHelper = helper;
                        // The layout is inflated with a null parent and its constraints are
                        // copied. The cast requires the layout's root to be a ConstraintLayout.
                        helper.clone((ConstraintLayout) LayoutInflater.from(context).inflate(paddingTop, null));
                    }
                    break;
            }
        }
        // Each TypedArray must be recycled after obtainStyledAttributes, and it must not be read
        // after this call.
        typedArray.recycle();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top system-bar inset matters; for example, a stored value of 100 and an inset
        // of 24 give 124.
        int i = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        // The height is rewritten only when heightExtra is non-negative. setLayoutParams is called
        // again so the view requests a new layout with the changed height.
        if (heightExtra >= 0) {
            View view1 = (View) this.view;
            view1.getLayoutParams().height = heightExtra + i;
            view1.setLayoutParams(view1.getLayoutParams());
        }

        View view1 = (View) this.view;
        // The padding is rebuilt from the stored base each time, not from the current padding, so
        // repeated inset dispatches don't pile up.
        view1.setPadding(view1.getPaddingLeft(), paddingTop + i, view1.getPaddingRight(), view1.getPaddingBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    /**
     * A bare holder whose fields stay null or zero until the caller fills them.
     */
    public InsetsPaddingListener() {}
}
