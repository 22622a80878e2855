package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;
import br.com.fenvedor.magictool.R;

/**
 * One row of an order's status history (order_status_item): the status dot, the cancelled mark,
 * the status text and its time, and the arrow of the first row.
 */
public final class OrderStatusItemBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final View indicator;
    public final AppCompatImageView cancelledIcon;
    public final AppCompatImageView arrow;
    public final AppCompatTextView tvStatusLabel;
    public final AppCompatTextView tvStatusTimeLabel;

    private OrderStatusItemBinding(LinearLayoutCompat root, View indicator, AppCompatImageView cancelledIcon,
                                   AppCompatImageView arrow, AppCompatTextView tvStatusLabel,
                                   AppCompatTextView tvStatusTimeLabel) {
        this.root = root;
        this.indicator = indicator;
        this.cancelledIcon = cancelledIcon;
        this.arrow = arrow;
        this.tvStatusLabel = tvStatusLabel;
        this.tvStatusTimeLabel = tvStatusTimeLabel;
    }

    public static OrderStatusItemBinding bind(View view) {
        return new OrderStatusItemBinding((LinearLayoutCompat) view, required(view, R.id.indicator),
                required(view, R.id.cancelled_icon), required(view, R.id.arrow),
                required(view, R.id.tv_status_label), required(view, R.id.tv_status_time_label));
    }

    private static <T extends View> T required(View view, int id) {
        T found = AppUtils.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
