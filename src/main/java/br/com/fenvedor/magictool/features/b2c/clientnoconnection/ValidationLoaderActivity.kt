package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import app.ui2.BaseActivity

/**
 * The loader the service pre-checks wait on; only a RESULT_OK from it lets the flow move on to
 * [B2cActivity]. Its screen is not in the tree; the validation flow only opens it.
 */
class ValidationLoaderActivity : BaseActivity()
