/*
 * Subclasses override message, and messageText recomputes its wrapSafeHtml form on every read.
 */
package br.com.fenvedor.magictool.data.entity

import zb.wrapSafeHtml

abstract class BaseEntity  {
    open val message: String = ""

    val messageText: String
        get() = message.wrapSafeHtml()
}
