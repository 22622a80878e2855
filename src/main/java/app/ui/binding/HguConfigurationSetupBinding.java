package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the HGU configuration set-up screen (activity_hgu_configuration_setup), which the
 * screen looks up itself and hands over in this order.
 */
public final class HguConfigurationSetupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnApply;
    public final EditText edtDisableVlan;
    public final EditText edtDns1;
    public final EditText edtDns2;
    public final EditText edtDualstackOption;
    public final EditText edtGateway;
    public final EditText edtIdOnt;
    public final EditText edtIp;
    public final EditText edtIpAddrBegin;
    public final EditText edtIpAddrEnd;
    public final EditText edtIpv4Addr;
    public final EditText edtNetmask;
    public final EditText edtPsw;
    public final EditText edtServerAcess;
    public final EditText edtServerPort;
    public final EditText edtSlid;
    public final EditText edtSnmpComunityGet;
    public final EditText edtSnmpComunitySet;
    public final EditText edtSnmpComunityTrap;
    public final EditText edtVlanPriority;
    public final LinearLayout slidContent;
    public final HeaderSmall toolbar;

    public HguConfigurationSetupBinding(ConstraintLayout root, MaterialButton btnApply, EditText edtDisableVlan, EditText edtDns1, EditText edtDns2, EditText edtDualstackOption, EditText edtGateway, EditText edtIdOnt, EditText edtIp, EditText edtIpAddrBegin, EditText edtIpAddrEnd, EditText edtIpv4Addr, EditText edtNetmask, EditText edtPsw, EditText edtServerAcess, EditText edtServerPort, EditText edtSlid, EditText edtSnmpComunityGet, EditText edtSnmpComunitySet, EditText edtSnmpComunityTrap, EditText edtVlanPriority, LinearLayout slidContent, HeaderSmall toolbar) {
        this.root = root;
        this.btnApply = btnApply;
        this.edtDisableVlan = edtDisableVlan;
        this.edtDns1 = edtDns1;
        this.edtDns2 = edtDns2;
        this.edtDualstackOption = edtDualstackOption;
        this.edtGateway = edtGateway;
        this.edtIdOnt = edtIdOnt;
        this.edtIp = edtIp;
        this.edtIpAddrBegin = edtIpAddrBegin;
        this.edtIpAddrEnd = edtIpAddrEnd;
        this.edtIpv4Addr = edtIpv4Addr;
        this.edtNetmask = edtNetmask;
        this.edtPsw = edtPsw;
        this.edtServerAcess = edtServerAcess;
        this.edtServerPort = edtServerPort;
        this.edtSlid = edtSlid;
        this.edtSnmpComunityGet = edtSnmpComunityGet;
        this.edtSnmpComunitySet = edtSnmpComunitySet;
        this.edtSnmpComunityTrap = edtSnmpComunityTrap;
        this.edtVlanPriority = edtVlanPriority;
        this.slidContent = slidContent;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
