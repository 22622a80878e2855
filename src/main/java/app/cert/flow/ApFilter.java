/*
 * Runs one stage of the connectivity checks held by a CertResultViewModel. Variant 1 pings an
 * address derived from the PE WAN IP and hands a variant 2 instance to apply() as the next step.
 * Variant 2 pings the raw PE WAN IP and hands over variant 3. Variant 3 and above publish the
 * chain's outcome on errorLive, and variant 0 is the completion action of submitResult, which
 * publishes on debugReason.
 */
package app.cert.flow;

import app.lp.RouterSession;
import app.resource.ResultStatus;
import app.text.TextUtils2;

import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;

import kotlin.jvm.functions.Function0;

/**
 * Chains the connectivity steps of a {@link CertResultViewModel}; {@code variant} selects the step to run.
 */
public final class ApFilter extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final CertResultViewModel viewModel;

    public ApFilter(CertResultViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public final void runCheck() {
        String addToLastSegment;
        String str = null;
        CertResultViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                // If hasError is true this publishes ERROR, otherwise SUCCESS. The flag is then
                // cleared so a later run starts without the old failure.
                viewModel.debugReason.setValue(viewModel.hasError ? ResultStatus.ERROR : ResultStatus.SUCCESS);
                viewModel.hasError = false;
                break;
            case 1: {
                int i = viewModel.stepWan;
                EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                if (evbeTor != null) {
                    LinkPrincipalModel linkPrincipalForm = evbeTor.getLinkPrincipalForm();
                    if (linkPrincipalForm != null) {
                        str = linkPrincipalForm.getIpWanPe();
                    }
                }
                // The IP is read null-safely from RouterSession.evbeTor, so a missing model or
                // link reaches addToLastSegment as null. A null result is then sent to apply() as
                // an empty string.
                addToLastSegment = TextUtils2.addToLastSegment(1, str);
                viewModel.apply(i, addToLastSegment != null ? addToLastSegment : "", "Executando testes de conectividade na interface WAN do CPE", "Testes de conectividade na interface WAN do CPE", "CERT-02: Erro ao executar um ping na interface WAN do CPE", new ApFilter(viewModel, 2));
                break;
            }
            case 2: {
                int i2 = viewModel.stepPe;
                EvbeTorDataModel evbeTor2 = RouterSession.evbeTor;
                if (evbeTor2 != null) {
                    LinkPrincipalModel linkPrincipalForm = evbeTor2.getLinkPrincipalForm();
                    if (linkPrincipalForm != null) {
                        str = linkPrincipalForm.getIpWanPe();
                    }
                }
                addToLastSegment = str != null ? str : "";
                viewModel.apply(i2, addToLastSegment, "Executando testes de conectividade na interface WAN do PE", "Testes de conectividade na interface WAN do PE", "CERT-03: Erro ao executar um ping na interface WAN do PE", new ApFilter(viewModel, 3));
                break;
            }
            default:
                // Unlike variant 0, this branch leaves hasError set; reset() clears it before the
                // next chain starts.
                viewModel.errorLive.setValue(viewModel.hasError ? ResultStatus.ERROR : ResultStatus.SUCCESS);
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Every variant calls the same runCheck, which does its own switch on variant.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                runCheck();
                return unit;
            case 1:
                runCheck();
                return unit;
            case 2:
                runCheck();
                return unit;
            default:
                runCheck();
                return unit;
        }
    }
}
