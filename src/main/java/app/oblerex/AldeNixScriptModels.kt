package app.oblerex

import app.aldenix.model.ConnectionType

/**
 * Kotlin screens build their script steps with named arguments, which the Java constructors do not take.
 * A configuration step: [script] runs on the HGU page, then the run waits [delay] ms.
 */
fun AldeNixScriptModel(type: ConnectionType, script: String, delay: Long, status: IndicatorStatus = IndicatorStatus.NONE) =
    AldeNixScriptModel(type, script, delay, "", "", status)

/** A check step: [statement] runs on the HGU page, then the check waits [delayMillis] ms. */
fun AldeNixScriptModel(type: ConnectionType, statement: String, delayMillis: Int) =
    AldeNixScriptModel(type, statement, delayMillis.toLong())
