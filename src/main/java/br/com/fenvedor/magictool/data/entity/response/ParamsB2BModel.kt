/*
 * Groups the settings returned in one response. The microservice, device and task-tracking
 * sections are required, while every other section may be absent and arrive as null.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

@Suppress("unused")
data class ParamsB2BModel(
  val microsrv: B2BMicroservices,
  val devices: B2BDevices,
  val tasks_track: B2BTasksTrack,
  val newsletter: List<NewsletterModel>?,
  val params_fenix: ParamsFenixModel?,
  val params_ip_light: ParamsAldeNixModel?,
  val fust: FustModel?,
  val inventory: Inventory?,
  val params_ip_duplicado: ParamsIpDuplicadoModel?
) : Serializable
