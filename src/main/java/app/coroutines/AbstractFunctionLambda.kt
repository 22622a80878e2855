package app.coroutines

import app.common.PlatformTools
import app.continuation.Continuation

import kotlin.jvm.internal.FunctionBase

abstract class AbstractFunctionLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : Lambda(completion), FunctionBase<Any?> {

    /**
     * A lambda without a completion prints through the platform renderer; otherwise it keeps the
     * inherited text.
     */
    final override fun toString(): String {
        return if (completion == null)
            PlatformTools.renderer.renderLambda(this)
        else
            super.toString()
    }
}
