package torlanex;

import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import async.ListenableTask;
import auth.AuthManager;
import auth.TokenInfo;
import callbacks.TaskCompleteListener;
import app.location.xml.OperatorLookup;
import app.cell.CdmaTower;
import app.cell.CellKey;
import app.cell.CellSample;
import app.cell.GsmCell;
import app.cell.LteCellId;
import app.cell.NougatCellAdapter;
import app.cell.NougatCellCallback;
import app.cell.NrCellId;
import app.cell.UmtsCellId;
import com.google.firebase.perf.metrics.AppStartTrace;
import continuation.TaskContinuation;
import credentials.CredentialSource;
import format.LongMessages;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;
import multiplex.Multiplexer;
import app.scheduling.ActivityUtils;
import tasks.TaskUtils;
import text.IntMessages;
import app.time.ElapsedTime;
import timing.Clock;
import app.util.LocationResult;
import util.ReadyQueue;
import app.wakelock.AlarmWakeLock;
import app.task.ScheduledTask;
import app.task.WakefulTaskExecutor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The libraries' own tasks R8 merged into WorkerTask: Firebase Realtime Database's websocket
 * writer (kind 0, over its connection and WebSocketWriter; firebase-database is not served),
 * Firebase Performance's app start trace (kind 1) and an auth token refresher of an embedded
 * client (kind 2). They read obfuscated members of firebase-perf and classes no served library
 * holds; only those libraries start them.
 * Kept here as they stood; this file is not built.
 */
public final class WorkerTaskLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class WorkerTask implements Runnable {
    public int type;
    public Object payload;

    public final void run() {
        switch (this.type) {
            case 0: {
                WebSocketWriter writer = (WebSocketWriter) this.payload;
                try {
                    // take() blocks until a frame is queued, so this loop only notices closed or
                    // an interrupt after the next frame arrives.
                    while (!writer.closed && !Thread.interrupted()) {
                        ByteBuffer byteBuffer = (ByteBuffer) writer.pendingFrames.take();
                        writer.channel.write(byteBuffer);
                    }
                    for (int i = 0, n = writer.pendingFrames.size(); i < n; i++) {
                        ByteBuffer byteBuffer = (ByteBuffer) writer.pendingFrames.take();
                        writer.channel.write(byteBuffer);
                    }
                    return;
                } catch (IOException e) {
                    TorlaNexService owner = writer.owner;
                    owner.listener.report(new WriterException("IO Exception", e));
                    int state = owner.state;
                    if (state == 3) {
                        owner.reset();
                    }
                    owner.close();
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
            case 1: {
                AppStartTrace appStartTrace = (AppStartTrace) this.payload;
                if (appStartTrace.L == null) {
                    appStartTrace.U = true;
                }
                return;
            }
            case 2: {
                AuthManager authManager = (AuthManager) this.payload;
                if (authManager.isSignedIn()) {
                    TokenInfo tokenInfo = authManager.tokenStore.getTokenInfo();
                    // If the stored token has not expired yet, a refresh is enough. Otherwise both
                    // credential sources are queried again.
                    boolean isBefore = new Date(System.currentTimeMillis()).before(tokenInfo.expiresAt);
                    if (isBefore) {
                        authManager.refresh();
                        return;
                    }
                    CredentialSource credentialSource = (CredentialSource) authManager.credentialSource;
                    ListenableTask primary = credentialSource.primary();
                    ListenableTask secondary = credentialSource.secondary();
                    // The continuation runs on the auth executor only after both the primary and
                    // the secondary task complete. The listener is attached to the result of that
                    // continuation.
                    ListenableTask combined = TaskUtils.combine(primary, secondary);
                    TaskContinuation continuation = new TaskContinuation(authManager, primary, secondary, 6);
                    ScheduledExecutorService scheduledExecutorService = authManager.executor;
                    ListenableTask resultTask = combined.then(scheduledExecutorService, continuation);
                    TaskUtils.combine(resultTask).addListener(scheduledExecutorService,
                            new TaskCompleteListener(authManager, 9, resultTask));
                    return;
                }
                return;
            }
        }
    }
    }
}
