/*
 * Hands the activity's positionSubviewData result to the shared execute function.
 */
package app.aldenix

import app.collect.execute
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity

private suspend fun HguConfigurationActivity.hguConfiguration() {
    execute(positionSubviewData())
}
