package app.dispatch

import ci.CallableInfo
import hi.SpecialNames
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException

// The library's own lambdas that R8 merged into ResultDispatcher, kept here as they stood: DataStore's store
// cleanup and WorkManager's future completion (onFailure), Navigation's deep-link argument check and
// FragmentNavigator's entry observer (kinds 2, 3), Remote Config's settings check and Coil's disk cache
// journal flag (21, 22) and kotlin-reflect's built-in type, enum method, name, package setting, annotation
// and type parameter lambdas (24 to 29). They read private or internal members of those libraries and cannot
// compile against them; nothing of the app starts them. The app kinds stay in ResultDispatcher, which does
// nothing for these. Not built (listed in build-excludes.txt).
class ResultDispatcherLibraryKinds(val kind: Int, val target: Any?) : (Any?) -> Any? {

    fun onFailure(error: Throwable?) {
        when (kind) {
            0 -> {
                // The final state is set only when an error is present. A null error skips
                // straight to removal.
                if (error != null) {
                    (target as FileStore).state.setValue(FinalState(error))
                }
                val lock = FileStore.activeFilesLock
                val store = target as FileStore
                // activeFiles is shared by every store, so removal happens under the shared lock.
                // The entry is removed whether or not an error arrived.
                synchronized(lock) {
                    FileStore.activeFiles.remove(store.resolveFile().absolutePath)
                }
                return
            }
            else -> {
                val holder = target as app.log.FutureHolder
                // A null error means normal completion, and require then throws
                // IllegalArgumentException if the future is not yet done.
                if (error == null) {
                    require(holder.future.isDone)
                } else if (error is CancellationException) {
                    // Cancellation cancels the future with interruption allowed instead of
                    // recording it as a failure.
                    holder.future.cancel(true)
                } else {
                    // Only one level of cause is unwrapped, and an error without a cause is stored
                    // as is.
                    holder.future.setException(error.cause ?: error)
                }
                return
            }
        }
    }

    // Kind 5's FUST choice dialog set its view on appcompat's private AlertController; ResultDispatcher
    // hands it to setView.
    fun setFustChoiceView(dialog: androidx.appcompat.app.AlertDialog, card: android.view.View) {
                                    val controller = dialog.controller
                                    controller.view = card
                                    controller.viewLayoutResId = 0
                                    controller.viewSpacingSpecified = false
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                // True when the key is none of the pattern's argument names
                val key = p1 as String
                val pattern = target as app.ui.lambda.LinkPattern
                val pathArguments = pattern.pathArguments
                val queryParams = (pattern.queryArguments.value as Map<*, *>).values
                val queryNames = ArrayList<Any?>()
                for (param in queryParams) {
                    queryNames.addAll((param as app.ui.lambda.QueryParam).argumentNames)
                }
                // Fragment, query and path argument names are all checked together.
                val argumentNames = queryNames + pathArguments
                return !((pattern.fragmentArguments.value as List<*>) + argumentNames).contains(key)
            }
            3 -> {
                val entry = p1 as app.ui.lambda.StackEntry
                val navigator = target as q2.EntryNavigator
                return app.dispatch2.EntryObserver(navigator, 1, entry)
            }
            21 -> {
                val interval = (target as flags.RemoteConfigSetup).minimumFetchInterval
                // Zero is allowed and only negative values are rejected. An interval of -1 throws.
                if (interval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " + interval +
                            " is an invalid argument"
                    )
                }
                return Unit
            }
            22 -> {
                (target as o7.DiskCache).hasJournalErrors = true
                return Unit
            }
            24 -> {
                val module = p1 as app.levels.ModuleInfo
                val builtInTypes = module.builtInTypes()
                return builtInTypes.typeFor((target as wh.BuiltInTypes).defaultType())
            }
            25 -> {
                // Skips synthetic methods and the generated enum values()/valueOf(String)
                val method = p1 as Method
                // For enums, values() with no parameters and valueOf(String) are rejected, while
                // overloads with other signatures are accepted. For a non-enum class every
                // non-synthetic method is accepted.
                var accepted = false
                if (!method.isSynthetic) {
                    if ((target as fi.ReflectClass).klass.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            val parameterTypes = method.parameterTypes
                            if (parameterTypes.size != 0) {
                                accepted = true
                            }
                        } else if (name != "valueOf" ||
                            !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        ) {
                            accepted = true
                        }
                    } else {
                        accepted = true
                    }
                }
                return accepted
            }
            // True when the callable's qualified name is a key of nameMap.
            26 -> return SpecialNames.nameMap.containsKey(app.scheduling.Descriptors.fqNameOf(target as CallableInfo))
            27 -> {
                // Value of the entry for this name or its parent, the one with the shortest tail wins
                val name = (p1 as xi.QualifiedName?)!!
                val packageValues = (target as hi.PackageSettings).packageValues
                // An entry matches when its key is the name itself or the name's parent. A root
                // name has no parent, so only an exact key can match it. For a.b.c, keys a.b.c and
                // a.b both match.
                val matching = packageValues.filter { (key, _) ->
                    name == key || (if (name.isRoot()) null else name.parent()) == key
                }.takeIf { it.isNotEmpty() }
                // minByOrNull keeps the first of several equally short tails, so ties follow the
                // map's iteration order.
                return matching?.entries
                    ?.minByOrNull { ae.NameUtils.tail(it.key as xi.QualifiedName, name).asString().length }
                    ?.value
            }
            28 -> {
                val annotation = p1 as oi.JavaAnnotationInfo
                val holder = target as ki.AnnotationsHolder
                return ii.AnnotationMapper.map(holder.resolverContext, annotation, holder.freezeAnnotations)
            }
            else -> {
                val typeParameter = p1 as fi.TypeParameterInfo
                val resolver = target as ki.TypeParameterResolver
                // A null index means the parameter is not declared by this resolver, and the
                // lambda then returns null.
                val index = resolver.typeParameters[typeParameter] as Int?
                if (index != null) {
                    val outer = resolver.context
                    val components = outer.components as ki.ResolverComponents
                    val lazyTypes = outer.lazyTypes as xg.LazyValue
                    val scoped = app.net2.Container(components, resolver, lazyTypes)
                    val owner = resolver.owner
                    val annotated = zb.ContextUtils.withAnnotations(scoped, owner.annotations)
                    // The position is offset by indexOffset. For example, offset 2 with index 1
                    // gives position 3.
                    return li.LazyTypeParameter(annotated, typeParameter, resolver.indexOffset + index, owner)
                }
                return null
            }
        }
    }
}
