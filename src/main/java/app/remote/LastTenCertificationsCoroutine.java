/*
 * Reads the certification rows returned by the DAO's getLastTen and maps each CertificationEntity
 * to a CertificationModel inside a SUCCESS Resource. create binds the owning DaoRepository to a
 * new continuation, and invoke runs the mapping straight through. The loop keeps the DAO's order
 * and copies nine fields per row. An empty DAO result gives a SUCCESS holding an empty list, and a
 * DAO exception propagates.
 */
package app.remote;

import kotlin.collections.CollectionsKt;
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity;
import br.com.fenvedor.magictool.data.model.CertificationModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.resource.ResultStatus;
import app.resource.Resource;

public final class LastTenCertificationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DaoRepository this$0;

    public LastTenCertificationsCoroutine(DaoRepository daoRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = daoRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastTenCertificationsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastTenCertificationsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO return value is cast to an Iterable of entities; a value of another type fails
        // here with ClassCastException.
        Iterable<CertificationEntity> listLastTen = (Iterable<CertificationEntity>) this.this$0.certificationDao.getLastTen();
        
        // collectionSizeOrDefault uses the real size when the source is a Collection and 10
        // otherwise, so the list is presized without counting.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listLastTen, 10));
        Iterator<CertificationEntity> it = listLastTen.iterator();
        while (true) {
            if (!it.hasNext()) {
                // The loop exits only through this return, after the iterator is exhausted.
                return new Resource(ResultStatus.SUCCESS, arrayList);
            }
            CertificationEntity certificationEntity = it.next();
            // Fails fast on a null element instead of a NullPointerException inside the getters
            // below.
            Intrinsics.checkNotNullParameter(certificationEntity, "model");
            arrayList.add(new CertificationModel(certificationEntity.getId(), certificationEntity.getNumber(), certificationEntity.getProtocol(), certificationEntity.getActivityType(), certificationEntity.getType(), certificationEntity.getSpeed(), certificationEntity.getDate(), certificationEntity.isB2C(), certificationEntity.getStatusCert()));
        }
    }
}
