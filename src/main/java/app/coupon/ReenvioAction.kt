package app.coupon

import br.com.fenvedor.magictool.features.b2c.reenvio.ReenvioActivity

/** The resend screen's dialog buttons, by kind: 3 ("Voltar" after a resend) closes the screen. */
class ReenvioAction(private val activity: ReenvioActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            activity.finish()
        }
    }
}
