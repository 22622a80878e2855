package br.com.fenvedor.magictool.features.lanbevan

import app.ui2.BaseActivity

/**
 * The IP details of the B2B Lanbevan side menu: [LanbevanMainActivity] brings it to the front and
 * finishes. The screen itself is not part of the project: nothing else of it is called.
 */
class EditIpsActivity : BaseActivity()
