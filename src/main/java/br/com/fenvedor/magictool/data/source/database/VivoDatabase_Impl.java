package br.com.fenvedor.magictool.data.source.database;

import android.content.Context;

import bf.a_2;

import br.com.fenvedor.magictool.data.dao.CertificationDao;
import br.com.fenvedor.magictool.data.dao.CertificationDao_Impl;
import br.com.fenvedor.magictool.data.dao.NotificationDao;
import br.com.fenvedor.magictool.data.dao.NotificationDao_Impl;

import app.database.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.scheduling.d0_2;

import y2.d_2;
import y2.m_2;
import y2.z_2;

/**
 * Each DAO is created lazily, at most once per database instance, and then reused on every later
 * call.
 */
public final class VivoDatabase_Impl extends VivoDatabase {
    public static final int VERSION = 0;

    /**
     * Volatile so the unlocked read in the getter never sees a DAO before its constructor has
     * finished.
     */
    public volatile CertificationDao_Impl _certificationDao;

    public volatile NotificationDao_Impl _notificationDao;

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        // One entry per DAO this class exposes. A new DAO getter needs a matching entry here.
        hashMap.put(CertificationDao.class, CertificationDao_Impl.getRequiredConverters());
        hashMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final CertificationDao getCertificationDao() {
        // Fast path: once the DAO is set, no lock is taken.
        if (this._certificationDao != null) {
            return this._certificationDao;
        }
        CertificationDao_Impl dao;
        // Re-checked under the lock, so two threads that both saw null at the fast path still
        // create only one instance.
        synchronized (this) {
            if (this._certificationDao == null) {
                this._certificationDao = new CertificationDao_Impl(this);
            }
            dao = this._certificationDao;
        }
        return dao;
    }

    @Override
    public final NotificationDao getNotificationDao() {
        // Same double-checked scheme as getCertificationDao, sharing the same lock on this.
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        NotificationDao_Impl dao;
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDao_Impl(this);
            }
            dao = this._notificationDao;
        }
        return dao;
    }

    @Override
    public final m_2 d() {
        // Both table names are passed. A new table has to be listed here as well.
        return new m_2(this, new HashMap(0), new HashMap(0), "certification", "notification");
    }

    @Override
    public final f_2 e(d_2 config) {
        z_2 callback = new z_2(config, new d0_2(this, 4, 1), "30fb33d246a7830a4ce97c10f5f4d25f", "8455b7f35ef9a81ce64ec722162c5d38");
        Context context = config.a;
        a_2.n(context, "context");
        return config.c.f(new c3.d_2(context, config.b, callback, false, false));
    }

}
