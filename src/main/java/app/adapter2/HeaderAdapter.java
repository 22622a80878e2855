/*
 * Shows a single bold header row above a list, reusing the OrderBinding row layout of the
 * validation list. The title and hideStatus flag are fixed at construction and read back in
 * onBindViewHolder through the holder's adapter reference. Binding makes the status container and
 * both dividers invisible, so only the title text and, unless hideStatus is set, the fourth text
 * stay visible.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OrderBinding;

public final class HeaderAdapter extends RecyclerView.Adapter {
    /**
     * False with the one-argument constructor; when true, onBindViewHolder also hides fourthView.
     */
    public final boolean hideStatus;
    public final String title;

    public HeaderAdapter(String str) {
        this.title = str;
        this.hideStatus = false;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the title holds, including null.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent must be a RecyclerView because of this cast.
        OrderBinding inflateCommonItem = OrderBinding.inflateCommonItem(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup);
        return new HeaderViewHolder(this, inflateCommonItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ((AppCompatTextView) headerViewHolder.binding.secondView).setText(headerViewHolder.adapter.title);
        AppCompatTextView appCompatTextView = (AppCompatTextView) headerViewHolder.binding.secondView;
        // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
        appCompatTextView.setTypeface(appCompatTextView.getTypeface(), 1);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) headerViewHolder.binding.fourthView;
        appCompatTextView2.setTypeface(appCompatTextView2.getTypeface(), 1);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) headerViewHolder.binding.firstView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llcStatus");
        // INVISIBLE rather than GONE keeps each hidden view's space in the layout, so the
        // remaining texts sit where they would in a normal row of the same layout.
        linearLayoutCompat.setVisibility(View.INVISIBLE);
        View view = (View) headerViewHolder.binding.fifthView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "vwDivider1");
        view.setVisibility(View.INVISIBLE);
        View view2 = (View) headerViewHolder.binding.sixthView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "vwDivider2");
        view2.setVisibility(View.INVISIBLE);
        if (headerViewHolder.adapter.hideStatus) {
            ((AppCompatTextView) headerViewHolder.binding.fourthView).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Lets a caller also hide the fourth text column of the header.
     */
    public HeaderAdapter(String str, boolean z) {
        this.title = str;
        this.hideStatus = z;
    }
}
