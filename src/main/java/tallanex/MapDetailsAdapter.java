/*
 * A one-row RecyclerView adapter whose kind, fixed at construction, picks what that row is. Kind 0
 * inflates the device header layout and leaves it unbound. Any other kind inflates a topology item
 * row and restyles it as a header, hiding its text and icon. onCreateViewHolder and
 * onBindViewHolder switch on the same kind, so the cast in binding relies on the holder coming
 * from the matching create branch.
 */
package tallanex;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.equality.AppUtils;
import app.loading2.DeviceStatusViewHolder;
import app.recycler.BaseViewHolder;

import app.ui.binding.ItemViewBinding;

import br.com.fenvedor.magictool.R;

import kotlin.jvm.internal.Intrinsics;

public final class MapDetailsAdapter extends RecyclerView.Adapter
{
    public final int kind;

    public MapDetailsAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        // There is one row for every kind, so position i is always 0.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder onBindViewHolder,final int i) {
        int flag = this.kind;
        switch (flag) {
            case 0:
                // The header layout's children are checked at creation but never filled, so
                // binding does nothing here.
                return;
            default:
                DeviceStatusViewHolder deviceStatusViewHolder = (DeviceStatusViewHolder) onBindViewHolder;

                ItemViewBinding itemViewBinding = deviceStatusViewHolder.data;

                // INVISIBLE, unlike GONE, keeps the text's layout space while hiding it.
                AppCompatTextView value = (AppCompatTextView) itemViewBinding.thirdView;
                Intrinsics.checkNotNullExpressionValue(value, "tvItem");
                value.setVisibility(View.INVISIBLE);

                AppCompatTextView value2 = (AppCompatTextView) itemViewBinding.firstView;
                // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
                value2.setTypeface(value2.getTypeface(), 1);

                AppCompatTextView value3 = (AppCompatTextView) itemViewBinding.secondView;
                value3.setTypeface(value3.getTypeface(), 1);

                AppCompatImageView value4 = (AppCompatImageView) itemViewBinding.content;
                Intrinsics.checkNotNullExpressionValue(value4, "ivStatus");
                value4.setVisibility(View.INVISIBLE);
                return;
        }
    }



    @Override
    public final BaseViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        int flag = this.kind;
        // id always holds the child currently being checked, so a failed check can name the view
        // that was missing.
        int id = 0;

        switch (flag) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_detail_device_header, parent, false);
                id = R.id.tv_device_name;
                // The three required children are checked in order, and the holder is returned
                // only if all three exist.
                if ((AppCompatTextView)AppUtils.findChildViewById(view, R.id.tv_device_name) != null) {
                    id = R.id.tv_download;
                    if ((AppCompatImageView)AppUtils.findChildViewById(view, R.id.tv_download) != null) {
                        id = R.id.tv_download1;
                        if ((AppCompatTextView)AppUtils.findChildViewById(view, R.id.tv_download1) != null) {
                            return (BaseViewHolder)new DeviceHeaderViewHolder((LinearLayoutCompat) view);
                        }
                    }
                }
                // This is reached only after a failed check. For example, if the first two views
                // exist, id names tv_download1.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Any nonzero kind, negative ones too, gets the topology item row wrapped in a
                // DeviceStatusViewHolder.
                ItemViewBinding itemViewBinding = ItemViewBinding.inflateTopology(LayoutInflater.from(parent.getContext()), parent);
                return (BaseViewHolder) new DeviceStatusViewHolder(itemViewBinding);
        }

    }
}
