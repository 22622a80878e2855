/*
 * Maps five mode codes to levels 0–2, sharing levels pairwise.
 */
package app.levels

val levels: Map<Any, Int> = buildMap {
    put(ModeN.code, 0)
    put(ModeM.code, 0)
    put(ModeJ.code, 1)
    put(ModeO.code, 1)
    put(ModeP.code, 2)
}
