package app.aldenix.model

import app.oblerex.AldeNixScriptModel
import indicator.IndicatorModel

/**
 * A check section as the check screen names it: [connectionState] is the section's input indicator,
 * [indicatorModel] its setting indicator, [actions] the steps run in order.
 */
fun AldeNixConfigModel(
    connectionType: ConnectionType,
    sectionLabel: String,
    connectionState: IndicatorModel,
    indicatorModel: IndicatorModel,
    actions: Collection<AldeNixScriptModel>,
) = AldeNixConfigModel(connectionType, sectionLabel, connectionState, indicatorModel, actions.toList())
