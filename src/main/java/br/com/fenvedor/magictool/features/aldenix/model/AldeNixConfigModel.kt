package br.com.fenvedor.magictool.features.aldenix.model

import app.aldenix.model.ConnectionType
import app.oblerex.AldeNixScriptModel
import indicator.IndicatorModel

/** The configuration group of the IP Light run (app.aldenix.model.AldeNixConfigModel). */
typealias AldeNixConfigModel = app.aldenix.model.AldeNixConfigModel

/**
 * A configuration group as the run screen names it: [statusIndicator] is the row's state (the model's
 * input indicator), [inputIndicator] the model's setting indicator, [scripts] the steps run in order.
 */
fun AldeNixConfigModel(
    connectionType: ConnectionType,
    title: String,
    statusIndicator: IndicatorModel,
    inputIndicator: IndicatorModel,
    scripts: Collection<AldeNixScriptModel>,
) = app.aldenix.model.AldeNixConfigModel(connectionType, title, statusIndicator, inputIndicator, scripts.toList())
