/*
 * Declares a suspending insert for CertificationEntity rows and a plain, non-suspending list
 * query.
 */
package br.com.fenvedor.magictool.data.dao

import br.com.fenvedor.magictool.data.entity.db.CertificationEntity

interface CertificationDao {

    suspend fun insert(certificationEntity: CertificationEntity)

    fun getLastTen(): List<CertificationEntity>

}
