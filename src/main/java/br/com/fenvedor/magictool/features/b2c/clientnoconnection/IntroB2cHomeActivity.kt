package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import app.ui2.BaseActivity

/**
 * The B2C introduction that the back arrow of the service pre-checks returns to. Its screen is not
 * in the tree; the validation flow only opens it.
 */
class IntroB2cHomeActivity : BaseActivity()
