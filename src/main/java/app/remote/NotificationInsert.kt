/*
 * Saves a notification row locally, stamped with the current time as formatted text.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.db.NotificationEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class NotificationInsert(private val repository: DaoRepository, private val title: String?, private val desc: String?) {
	suspend operator fun invoke() {
		// Uses the system default zone, formatted as day/month/year with a 24-hour clock.
		val horaFormatada =
			LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
		repository.notificationDao.insert(
			NotificationEntity(
				message = title.orEmpty(),
				data = desc.orEmpty(),
				datetime = horaFormatada
			)
		)
	}
}
