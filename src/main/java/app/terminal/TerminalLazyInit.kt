package app.terminal

import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Values of the terminal's lazy dispatchers: kind 0 the default one, any other kind the IO one. */
class TerminalLazyInit(private val activity: TerminalActivity, private val kind: Int) : () -> CoroutineDispatcher {

    override fun invoke(): CoroutineDispatcher = if (kind == 0) Dispatchers.Default else Dispatchers.IO
}
