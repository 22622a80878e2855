/*
 * Builds a scope that forwards every lookup to the scope returned by i(), which subclasses supply.
 * b, e, f and g are final, so they always delegate. a, d and c may be overridden.
 */
package app.scope

import gi.d_2
import app.scope.g_2
import app.scope.n_2
import xi.f_2
import app.levels.i_2

abstract class AbstractScopeAdapter: n_2 {
    abstract fun i(): n_2

    // Follows nested adapters down to the innermost scope.
    fun h(): n_2 = when (val scope = i()) {
        is AbstractScopeAdapter -> scope.h()
        else -> scope
    }

    override final fun b(name: f_2, location: d_2?): i_2? {
        return i().b(name, location)
    }

    /**
     * Open, unlike b, so subclasses may filter or add to these results.
     */
    override fun a(name: f_2, location: d_2?): Collection<*> {
        return i().a(name, location)
    }

    override fun d(name: f_2, location: d_2?): Collection<*> {
        return i().d(name, location)
    }

    override fun c(kindFilter: g_2, nameFilter: (f_2) -> Boolean): Collection<*> {
        return i().c(kindFilter, nameFilter)
    }

    override final fun e(): Set<f_2> = i().e()

    override final fun f(): Set<f_2> = i().f()

    override final fun g(): Set<f_2> = i().g()
}
