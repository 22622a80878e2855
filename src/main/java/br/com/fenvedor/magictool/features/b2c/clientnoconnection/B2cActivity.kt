package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import app.ui2.BaseActivity

/**
 * The B2C home that the service pre-checks move on to once they are done. Its screen is not in the
 * tree; the validation flow only opens it.
 */
class B2cActivity : BaseActivity()
