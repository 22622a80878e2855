/*
 * Lists task states, each paired with its string form.
 */
package br.com.fenvedor.magictool.data.entity.request

enum class Status(val value: String) {
    /**
     * This string contains a space, unlike the constant's name, so send value rather than name.
     */
    IN_PROGRESS("IN PROGRESS"),
    COMPLETED("COMPLETED"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED")
}
