package app.ui.lambda;

import app.solsadex.CertViewHolder;
import app.solsadex.WifiCertAdapter;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;

import items.CertActionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The OK of a Wi-Fi certification card's "devices in this room" dialog (kind 1): the chosen
 * options' keys become the card's installed devices (and the dialog's preselection next time), and
 * the card is redrawn.
 */
public final class CardWifiClickListener extends Lambda implements Function1 {
    public final Ref.ObjectRef listAux;
    public final CertViewHolder holder;
    public final WifiCertAdapter adapter;
    public final CardWifiCertification item;
    public final int kind;

    public CardWifiClickListener(Ref.ObjectRef listAux, CertViewHolder holder, WifiCertAdapter adapter,
            CardWifiCertification item, int kind) {
        super(1);
        this.listAux = listAux;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object chosen) {
        ArrayList<String> keys = new ArrayList<>();
        for (Object option : (List) chosen) {
            keys.add(((CertActionItem) option).value);
        }
        listAux.element = keys;
        item.setDevices_installed(keys);
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        return kotlin.Unit.INSTANCE;
    }
}
