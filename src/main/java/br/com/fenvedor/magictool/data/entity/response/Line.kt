/*
 * Parcelable ReferenceItem subtype that declares no members of its own.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcelable
import app.adapter2.ReferenceItem
import kotlinx.parcelize.Parcelize

@Parcelize
class Line : ReferenceItem(), Parcelable
