package app.hgu

import app.lp.HguConfig

/** The HGU read by the connection flow, with the argument names that flow gives it. */
fun HguConfig(brand: String?, model: String?, version: String?, region: String?, serialnumber: String?, password: String?, ipconfig: String?): HguConfig =
    HguConfig(brand, model, version, region, serialnumber, password, ipconfig)
