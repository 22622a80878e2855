package app.dispatch;

import app.solsadex.CertViewHolder;
import app.solsadex.WifiCertAdapter;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;

import items.CertActionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * What a room card's option dialog does with the chosen option. Kind 3 is the floor: the card shows
 * the option's label and the adapter's item-click setter stores its value on the certification.
 */
public final class CertActionListener extends Lambda implements Function1 {
    public final CertViewHolder viewHolder;
    public final WifiCertAdapter adapter;
    public final CardWifiCertification certification;
    public final int kind;

    public CertActionListener(CertViewHolder viewHolder, WifiCertAdapter adapter, CardWifiCertification certification, int kind) {
        super(1);
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.certification = certification;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 3) {
            CertActionItem item = (CertActionItem) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            this.viewHolder.binding.valueText.setText(item.label);
            Function2 onItemClick = this.adapter.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(this.certification, item.value);
            }
        }
        return Unit.INSTANCE;
    }
}
