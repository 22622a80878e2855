/*
 * Saves the given certification entity through the repository's local DAO; it returns nothing, and
 * any failure propagates to the caller.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import app.remote.DaoRepository as CertificationLocalSource

class CertificationInsert(private val repository: CertificationLocalSource, private val entity: CertificationEntity) {
	suspend operator fun invoke() {
		repository.certificationDao.insert(entity)
	}
}
