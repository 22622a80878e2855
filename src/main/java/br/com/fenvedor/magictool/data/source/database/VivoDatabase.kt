/*
 * Declares the Room database for this package and exposes its notification and certification DAOs.
 */
package br.com.fenvedor.magictool.data.source.database

import br.com.fenvedor.magictool.data.dao.CertificationDao
import br.com.fenvedor.magictool.data.dao.NotificationDao
import androidx.room.RoomDatabase

abstract class VivoDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getCertificationDao(): CertificationDao
}
