package br.com.fenvedor.magictool.features.lanbevan

import app.ui2.BaseActivity

/**
 * The port choice that follows the manoeuvre form of [LanbevanMainActivity] (its submit button
 * opens it). The screen itself is not part of the project: nothing else of it is called.
 */
class PortSelectionActivity : BaseActivity()
