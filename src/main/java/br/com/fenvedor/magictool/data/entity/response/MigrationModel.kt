/*
 * Carries one required boolean response field, password_updated.
 */
package br.com.fenvedor.magictool.data.entity.response

data class MigrationModel(
    val password_updated: Boolean
)
