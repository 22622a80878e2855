/*
 * Base class for suspend lambdas that act both as a continuation and as a function with a fixed
 * arity. The file-level suppressions let it extend Kotlin's internal ContinuationImpl and
 * FunctionBase. The toString override prints the lambda's signature through Reflection when no
 * completion continuation is attached, and the continuation's own text when one is.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.coroutines

import kotlin.jvm.internal.Reflection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlin.jvm.internal.FunctionBase

abstract class AbstractFunctionLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    final override fun toString(): String {
        return if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
    }
}
