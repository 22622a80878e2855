/*
 * Declares a suspending insert for NotificationEntity rows and a plain, non-suspending list query.
 */
package br.com.fenvedor.magictool.data.dao

import br.com.fenvedor.magictool.data.entity.db.NotificationEntity

interface NotificationDao {

    suspend fun insert(notification: NotificationEntity)

    fun getLastNotifications(): List<NotificationEntity>

}
