/*
 * Holds the newsletter, threshold and script settings of one response, and each may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

@Suppress("unused")
data class ParamsB2CModel(
  val newsletter: List<NewsletterModel>?,
  val threshold: ParamsB2CThreshold?,
  val script: B2CScript?
) : Serializable
