/*
 * Serializable pair of tag_v1 and tag_v2 flags, neither of which can be null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class FustModel(val tag_v1: Boolean, val tag_v2: Boolean) : Serializable
