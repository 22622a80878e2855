/*
 * Holds the two data-access objects that repository tasks read from; LastNotificationsTask, for
 * one, reads notificationDao through its captured instance. The constructor throws on a null
 * argument, so both fields are non-null once built.
 */
package app.remote;

import br.com.fenvedor.magictool.data.dao.CertificationDao;
import br.com.fenvedor.magictool.data.dao.NotificationDao;

import kotlin.jvm.internal.Intrinsics;

public final class DaoRepository {
    public final CertificationDao certificationDao;
    public final NotificationDao notificationDao;

    public DaoRepository(CertificationDao certificationDao, NotificationDao notificationDao) {
        Intrinsics.checkNotNullParameter(certificationDao, "certificationDao");
        Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
        this.certificationDao = certificationDao;
        this.notificationDao = notificationDao;
    }
}
