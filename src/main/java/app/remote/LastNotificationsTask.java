/*
 * Reads the latest notifications from the notification DAO and copies each row into a
 * NotificationModel, returning the list in a successful Resource. It touches no Python code and
 * has no error path: a DAO exception propagates to the caller.
 */
package app.remote;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.resource.Resource;
import app.resource.ResultStatus;

import br.com.fenvedor.magictool.data.entity.db.NotificationEntity;
import br.com.fenvedor.magictool.data.model.NotificationModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LastNotificationsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DaoRepository this$0;

    public LastNotificationsTask(DaoRepository daoRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = daoRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastNotificationsTask(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LastNotificationsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<NotificationEntity> iterable = (Iterable<NotificationEntity>) this.this$0.notificationDao.getLastNotifications();
        // Presizes the list to the iterable's size when it is a Collection, or to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (NotificationEntity notificationModel : iterable) {
            // Throws if the DAO yields a null element; the check runs on each entity before its
            // fields are read.
            Intrinsics.checkNotNullParameter(notificationModel, "model");
            arrayList.add(new NotificationModel(notificationModel.getId(), notificationModel.getMessage(), notificationModel.getData(), notificationModel.getDatetime()));
        }
        // An empty DAO result gives a success with an empty list, never an error.
        return new Resource(ResultStatus.SUCCESS, arrayList);
    }
}
