/*
 * Holds a broadband certification send request as twelve required strings, including the measured
 * speed and an access token.
 */
package br.com.fenvedor.magictool.data.entity.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code, so instances can be passed between Android components in bundles.
 */
@Parcelize
data class SendBroadbandCertificationRequestModel(
    val designador:String,
    val firmware:String,
    val login:String,
    val model:String,
    val ordem:String,
    val protocolId:String,
    val sentTime:String,
    val serial:String,
    val sessionId:String,
    val tipoAct:String,
    val speed: String,
    val accessToken: String

) : Parcelable
