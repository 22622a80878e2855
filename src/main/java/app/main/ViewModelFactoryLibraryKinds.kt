package app.main

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.cardview.widget.CardView
import androidx.datastore.preferences.protobuf.t1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.g1_2
import oj.j0_2
import oj.o1_2

/**
 * Library roles R8 merged into app.main.ViewModelFactory: DataStore's migration clean-ups, the
 * lifecycle's reflective NewInstanceFactory, WorkManager, coil's memory cache, the Play location
 * client's binder calls and CardView's rounded-rectangle delegate. They read private/internal members
 * of those libraries under R8 names and cannot compile against them; nothing of the app starts
 * them (the app's own role, the WAN screen's DNS-test row listener, stays in ViewModelFactory).
 * Kept here as they stood; this file is not built.
 */
class ViewModelFactoryLibraryKinds {

/**
 * Each interface method below is implemented separately; several are deliberately empty or fixed.
 */
class ViewModelFactory() : t4.c_2, l2.b_2, g1_2, c3.e_2, r9.j_2, t7.m_2, tk.d0_2, u7.f_2, v1.b_2, bh.i_2 {

    constructor(values: IntArray?, animator: ValueAnimator?) : this()

    override fun b(value: Int) {
    }

    override fun a(key: t7.c_2): t7.d_2? = null

    override fun shutdown() {
    }

    companion object {
        @JvmField
        val DEFAULT = ViewModelFactory()

        @JvmStatic
        suspend fun runAll(factory: ViewModelFactory, migrations: List<*>, api: v1.e0_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // The clean-up list goes into v1.g_2 with the migrations, and whatever it holds after
            // api.a returns is run below.
            api.a(v1.g_2(migrations, cleanUps, null))

            // Runs every clean-up; the first failure is rethrown with the later ones suppressed
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }

            // Rethrown only after every clean-up has had a chance to run.
            failure?.let { throw it }
        }

        @JvmStatic
        fun computeProjection(
            trace: zh.a1_2,
            typeAttr: oj.c_2,
            typeParameterUpperBoundEraser: oj.b1_2,
            erasedUpperBound: oj.z_2
        ): j0_2 {
            // Any other attribute type gets an out-projection of the erased bound.
            if (typeAttr !is mi.a_2) {
                return j0_2(erasedUpperBound, o1_2.OUT_VARIANCE)
            }

            // Only a copy is altered, so the caller's typeAttr stays unchanged.
            val effectiveAttr = when {
                typeAttr.c -> typeAttr
                else -> {
                    mi.a_2.f(typeAttr, mi.b_2.INFLEXIBLE, false, null, null, 61)
                }
            }
            when (effectiveAttr.b.ordinal) {
                0,
                1 -> {
                    if (!trace.a0().D) {
                        return j0_2(
                            ej.d_2.e(trace).n(),
                            o1_2.INVARIANT
                        )
                    }

                    // Goes through oj.l1_2.l only when the bound's J0().q() is empty; otherwise an
                    // out-projection is used.
                    val supportsRawType = erasedUpperBound.J0().q().isEmpty()
                    if (supportsRawType) {
                        return oj.l1_2.l(trace, effectiveAttr)
                    }

                    return j0_2(erasedUpperBound, o1_2.OUT_VARIANCE)
                }
                2 -> return j0_2(
                    erasedUpperBound,
                    o1_2.INVARIANT
                )
                else -> throw t1_2(0)
            }
        }

        @JvmField
        var instance: ViewModelFactory? = null
    }

    override fun h(exception: v1.a_2): Any? {
        // Failures are rethrown as they arrive, never turned into a value.
        throw exception
    }

    /**
     * Needs a public no-arg constructor; exceptions thrown inside the constructor itself propagate
     * unwrapped.
     */
    override fun <T : e1_2> c(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        }
        catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

    }

    override fun d(item: t4.a_2) {
    }

    override fun e(): Boolean = true

    override fun f(d: c3.d_2): c3.f_2 {
        return d3.g_2(
            d.a, d.b, d.c, d.d, d.e
        )
    }

    /**
     * The extras are ignored, so creation behaves the same with or without them.
     */
    override fun <T : e1_2> g(modelClass: Class<T>, extras: l2.f_2): T = c(modelClass)

    override fun <T : e1_2> j(modelClass: qh.c_2<T>, extras: l2.f_2): T =
        g(of.a_2.l(modelClass), extras)

    override fun i(key: t7.c_2, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    override fun l(client: s9.j_2, result: Any?) {
        // Throws ClassCastException if the result or client is of another type.
        val source = result as ma.j_2
        val request: Parcelable = ga.a_2(Long.MAX_VALUE, 0, false, null)

        val locationClient: s9.f_2 = client as ea.e_2
        val features = locationClient.v?.D

        val updatesFeature = features?.firstOrNull { "location_updates_with_callback" == it.i }
        // A missing feature or a version below 1 falls through to the next path.
        if (updatesFeature != null && updatesFeature.m() >= 1L) {
            val service = locationClient.p() as ea.p_2
            val callback = ea.d_2(source)
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
            // Static read kept for its class-initialization side effect
            ea.c_2.a
            // The leading 1 marks a non-null parcelable, as AIDL readers expect before the object.
            data.writeInt(1)
            request.writeToParcel(data, 0)
            data.writeInt(1)
            val start = h9.e_2.x(data, 20293)
            h9.e_2.D(data, 1, 4)
            data.writeInt(4)
            h9.e_2.r(data, 3, callback)
            h9.e_2.C(data, start)
            service.c(data, 90)
            return
        }
        // Checked only when the callback-based updates feature is absent or too old.
        val lastLocationFeatures = locationClient.v?.D

        val lastLocationFeature = lastLocationFeatures?.firstOrNull { "get_last_location_with_request" == it.i }
        if (lastLocationFeature != null && lastLocationFeature.m() >= 1L) {
            val service = locationClient.p() as ea.p_2
            val callback = ea.d_2(source)
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
            ea.c_2.a
            data.writeInt(1)
            request.writeToParcel(data, 0)
            data.writeStrongBinder(callback)
            service.c(data, 82)
            return
        }

        // Used when neither feature is offered, including when the feature list is null.
        val service = locationClient.p() as ea.p_2
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
        val reply = Parcel.obtain()
        // Data is recycled on every path; reply is recycled here only on failure, otherwise after
        // the location is read.
        try {
            service.c.transact(7, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        val creator = Location.CREATOR
        ea.c_2.a
        // A zero flag means no location, and the callback then receives null.
        val location: Location? = if (reply.readInt() != 0) creator.createFromParcel(reply) else null
        reply.recycle()
        source.b(location)
    }

    fun setRadius(delegate: u3.c_2, value: Float) {
        val radius = delegate.D as n0.a_2
        val useCompatPadding = ((delegate.E as CardView).useCompatPadding)
        val overlap = delegate.u()

        // Only a change in value, padding mode or overlap triggers an update and redraw.
        if (value != radius.e || radius.f != useCompatPadding || radius.g != overlap) {
            radius.e = value
            radius.f = useCompatPadding
            radius.g = overlap
            radius.b(null)
            radius.invalidateSelf()
        }

        // Without compat padding no inset is applied.
        if (!((delegate.E as CardView).useCompatPadding)) {
            delegate.D(0, 0, 0, 0)
            return
        }

        val current = delegate.D as n0.a_2
        // Rounded up so the shadow is never clipped, e.g. 3.2 becomes 4 pixels.
        val horizontal = Math.ceil(n0.b_2.a(current.e, current.a, delegate.u()).toDouble()).toInt()
        val vertical = Math.ceil(n0.b_2.b(current.e, current.a, delegate.u()).toDouble()).toInt()

        delegate.D(
            horizontal,
            vertical,
            horizontal,
            vertical
        )
    }
}
}
