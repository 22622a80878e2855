package app.datastore;

import android.util.Log;
import androidx.datastore.preferences.protobuf.t1_2;
import app.lp.RouterSession;
import animation.EffectOperation;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import binding.CommandItemBinding;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import builtins.SubmitStepJob;
import collections.CollectionJoiner;
import kotlin.collections.EmptyList;
import common.DeviceState;
import kotlin.LazyKt;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import descriptors.ModuleImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import app.heartbeat.NavigationHelper;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import proto.ProtoMessage;
import kotlin.reflect.KProperty;
import reflection.ArgumentTypeSupplier;
import reflection.ClassifierSupplier;
import reflection.DeclarationContainer;
import reflection.ReflectFunction;
import reflection.ReflectType;
import reflection.SignatureMapper;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import app.location.HashUtils;
import kotlinx.coroutines.internal.Symbol;
import text.StringUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import types.LazyType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import app.collect.ListUtils;

// Kinds of SwitchFunction kept here as they stood. The library's own lambdas that R8 merged into it: fragment's
// animation start (kind 1), WorkManager's constraint tracker listener removal (2) and kotlin-reflect's
// descriptor, type and annotation suppliers (12 to 28, computeType, buildList); they read internal members
// of fragment, work-runtime and kotlin-reflect and cannot compile against them. Not built (listed in
// build-excludes.txt).
final class SwitchFunctionLibraryKinds extends Lambda implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;

    SwitchFunctionLibraryKinds(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shared by kinds 17 and 20 through invoke; kind 20 and any other kind that reaches this
     * method take the default branch.
     */
    public final SimpleType computeType() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 17: {
                SubmitStepJob submitStepJob = (SubmitStepJob) first;
                KProperty[] properties = SubmitStepJob.properties;
                ModuleDescriptor module = submitStepJob.getSettings().module;
                builtins.BuiltInsSettings.Companion.getClass();
                // Finds the built-ins settings class in the module, using a DeviceState built from
                // the storage manager in second and the same settings module.
                return coroutines.CoroutineUtils.findClass(module, builtins.BuiltInsSettings.classId, new DeviceState((StorageManager) second, submitStepJob.getSettings().module)).getDefaultType();
            }
            default: {
                // Looks the class up by its fully qualified name among the module's built-ins, not
                // by general module lookup.
                SimpleType type = ((app.net2.HttpClient) first).getModule().getBuiltIns().getClassByName(((javamodel.JavaQualifiedName) second).fqName).getDefaultType();
                Intrinsics.checkNotNullExpressionValue(type, "getDefaultType(...)");
                return type;
            }
        }
    }

    public final void runAction() {
        switch (kind) {
            case 1: {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                animation.AnimationInfo fragment = (animation.AnimationInfo) first;
                EffectOperation operation = fragment.operation;
                fragment.getClass();
                Intrinsics.checkNotNull(null);
                operation.getClass();
                return;
            }
            case 2: {
                trackers.ConstraintTracker tracker = ((listeners.TrackerOwner) first).tracker;
                listeners.TrackerListener listener = (listeners.TrackerListener) second;
                tracker.getClass();
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Removal and the emptiness check happen under the tracker lock, so a listener
                // added concurrently cannot be lost between them.
                synchronized (tracker.lock) {
                    // Tracking stops only when this call removed the listener and left none;
                    // removing an absent listener or one of several keeps tracking alive.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds lists for kinds 13, 25, 26, 27 and every kind that reaches the default branch; it
     * starts from the shared empty list.
     */
    public final List buildList() {
        List result = EmptyList.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 13: {
                ReflectType reflectType = (ReflectType) first;
                List list = reflectType.type.getArguments();
                // A type with no arguments returns EmptyList.INSTANCE without creating the lazy
                // classifier.
                if (!list.isEmpty()) {
                    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
                    int index = 0;
                    // One lazy classifier is shared by every argument supplier; PUBLICATION mode
                    // may run it on several threads at once but publishes a single value.
                    Lazy lazy = LazyKt.lazy(mode, new ClassifierSupplier(reflectType, 0));
                    Iterable iterable = (Iterable) list;
                    Function0 computeJavaType = (Function0) second;
                    int size = CollectionsKt.collectionSizeOrDefault(iterable);
                    ArrayList projections = new ArrayList<>(size);
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // The index goes negative only after the loop wraps past Integer.MAX_VALUE
                        // elements, which is reported as an overflow.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection typeProjection = (TypeProjection) item;
                        reflect.ReflectProjection projection;
                        // Star projections skip type conversion and reuse the shared STAR
                        // instance.
                        if (typeProjection.isStarProjection()) {
                            reflect.ReflectProjection.Companion.getClass();
                            projection = reflect.ReflectProjection.STAR;
                        } else {
                            Object delegatedProperties = ReflectType.delegatedProperties;
                            KotlinType type = typeProjection.getType();
                            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                            // Each argument gets a lazy Java-type supplier only when the outer
                            // type has one in second; otherwise the argument type has none either.
                            ArgumentTypeSupplier supplier = computeJavaType == null ? null : new ArgumentTypeSupplier(reflectType, index, lazy);
                            ReflectType argumentType = new ReflectType(type, supplier);
                            // Projection kind ordinals map 0 to INVARIANT, 1 to IN and 2 to OUT;
                            // any other ordinal throws.
                            int ordinal = typeProjection.getProjectionKind().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new t1_2(0);
                                    }
                                    reflect.ReflectProjection.Companion.getClass();
                                    reflect.ReflectVariance variance = reflect.ReflectVariance.OUT;
                                    projection = new reflect.ReflectProjection(variance, argumentType);
                                } else {
                                    reflect.ReflectProjection.Companion.getClass();
                                    reflect.ReflectVariance variance = reflect.ReflectVariance.IN;
                                    projection = new reflect.ReflectProjection(variance, argumentType);
                                }
                            } else {
                                reflect.ReflectProjection.Companion.getClass();
                                reflect.ReflectVariance variance = reflect.ReflectVariance.INVARIANT;
                                projection = new reflect.ReflectProjection(variance, argumentType);
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    result = projections;
                }
                return result;
            }
            case 25: {
                positioning.Deserializer deserializer = ((MemberDeserializer) first).context;
                // Member annotations are loaded with the name resolver of the deserializer that
                // owns the member.
                return ((DeserializationComponents) deserializer.components).annotationLoader.loadAnnotations((ProtoMessage) second, (nameresolver.NameResolver) deserializer.nameResolver);
            }
            case 26: {
                serialized.DeserializedClass deserializedClass = (serialized.DeserializedClass) first;
                deserialization.AnnotationLoader loader = ((DeserializationComponents) deserializedClass.deserializer.components).annotationLoader;
                ProtoContainer container = (ProtoContainer) second;
                // The loaded class annotations are copied into a list before being returned.
                return CollectionJoiner.toList((Iterable) loader.loadClassAnnotations(deserializedClass.classProto, container));
            }
            case 27: {
                ((types.TypeRefiner) first).getClass();
                Iterable iterable = (Iterable) ((types.TypeConstructor) second).getSupertypes();
                Symbol symbol = checker.CheckerSymbols.symbol;
                Intrinsics.checkNotNullParameter(null, "<this>");
                Intrinsics.checkNotNullParameter(iterable, "types");
                int size = CollectionsKt.collectionSizeOrDefault(iterable);
                ArrayList list = new ArrayList<>(size);
                Iterator iterator = iterable.iterator();
                if (iterator.hasNext()) {
                    KotlinType type = (KotlinType) iterator.next();
                    throw null;
                }
                return list;
            }
            default: {
                // Supertypes are computed lazily and may be null; null is treated as the empty
                // list.
                List value = (List) ((checker.NewTypeConstructor) first).supertypes.getValue();
                Iterable iterable = (Iterable) (value != null ? value : result);
                checker.TypeRefinerImpl refiner = (checker.TypeRefinerImpl) second;
                int size = CollectionsKt.collectionSizeOrDefault(iterable);
                ArrayList list = new ArrayList<>(size);
                for (types.UnwrappedType unwrappedType : (Iterable<types.UnwrappedType>) iterable) {
                    // Each supertype is refined with the refiner in second, keeping the original
                    // order.
                    list.add(unwrappedType.refine(refiner));
                }
                return list;
            }
        }
    }

    @Override
    public final Object invoke() {
        base.Unit unit = base.Unit.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 12: {
                ReflectFunction function = (ReflectFunction) first;
                DeclarationContainer container = function.container;
                String name = (String) second;
                container.getClass();
                Intrinsics.checkNotNullParameter(name, "name");
                String signature = function.signature;
                Intrinsics.checkNotNullParameter(signature, "signature");
                Collection collection;
                ArrayList list;
                // "<init>" selects constructors; any other name is looked up as a function with
                // that identifier.
                if (Intrinsics.areEqual(name, "<init>")) {
                    collection = (Collection) CollectionJoiner.toList((Iterable) container.getConstructorDescriptors());
                    Iterable iterable = (Iterable) collection;
                    list = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object match = candidate = element;
                        declarations.ConstructorDescriptor constructor = (declarations.ConstructorDescriptor) candidate;
                        String candidateSignature;
                        if (constructor.isPrimary()) {
                            declarations.ClassDescriptor owner = constructor.getContainingDeclaration();
                            Intrinsics.checkNotNullExpressionValue(owner, "getContainingDeclaration(...)");
                            // Only primary constructors of inline classes need their mapped
                            // signature rewritten before comparison.
                            if (inlining.InlineClassUtils.isInlineClass(owner)) {
                                String mapped = SignatureMapper.mapSignature(constructor).asString();
                                // Such a signature must start with "constructor-impl" and end with
                                // ")V"; anything else throws IllegalArgumentException rather than
                                // being skipped.
                                if (!StringUtils.startsWith(mapped, "constructor-impl", false) || !StringUtils.endsWith(mapped, ")V", false)) {
                                    String message = ("Invalid signature of " + constructor + ": " + mapped).toString();
                                    throw new IllegalArgumentException(message);
                                }
                                String withoutReturn = StringUtils.removeSuffix(mapped, "V");
                                declarations.ClassDescriptor ownerClass = constructor.getContainingDeclaration();
                                Intrinsics.checkNotNullExpressionValue(ownerClass, "getContainingDeclaration(...)");
                                names.ClassId classId = resolve.DescriptorUtils.getClassId(ownerClass);
                                Intrinsics.checkNotNull(classId);
                                String className = classId.asString();
                                Intrinsics.checkNotNullExpressionValue(className, "asString(...)");
                                // The trailing V is dropped and the owning class's descriptor
                                // appended as the return type, so "constructor-impl(I)V" becomes
                                // "constructor-impl(I)" followed by that descriptor.
                                candidateSignature = withoutReturn + signatures.ClassNames.toDescriptor(className);
                            } else {
                                candidateSignature = SignatureMapper.mapSignature(constructor).asString();
                            }
                        } else {
                            candidateSignature = SignatureMapper.mapSignature(constructor).asString();
                        }
                        if (Intrinsics.areEqual(candidateSignature, signature)) {
                            list.add(match);
                        }
                    }
                } else {
                    collection = container.getFunctions(names.Name.identifier(name));
                    Iterable iterable = (Iterable) collection;
                    list = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object match = candidate = element;
                        if (Intrinsics.areEqual(SignatureMapper.mapSignature((declarations.FunctionDescriptor) candidate).asString(), signature)) {
                            list.add(match);
                        }
                    }
                }
                // Exactly one match is required; zero or several matches both fail with a message
                // that lists every candidate, not only the matches.
                if (list.size() != 1) {
                    String rendered = CollectionJoiner.joinToString((Iterable) collection, "\n", null, null, reflection.RenderLambda.RENDER, 30);
                    String message = HashUtils.concat("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                            .append(container).append(':')
                            .append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered)).toString();
                    throw new errors.ResolutionError(message, 1);
                }
                return (declarations.FunctionDescriptor) CollectionJoiner.single(list);
            }
            case 13:
                return buildList();
            case 14: {
                Class annotationClass = (Class) first;
                Map map = (Map) second;
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                builder.append(annotationClass.getCanonicalName());
                // Produces "@" plus the canonical class name, then the map entries joined by ", "
                // inside parentheses.
                CollectionJoiner.joinTo(map.entrySet(), builder, ", ", "(", ")", formatting.EntryFormatter.INSTANCE, 48);
                String description = builder.toString();
                Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
                return description;
            }
            case 15: {
                builtins.BuiltInsSettings settings = (builtins.BuiltInsSettings) first;
                Function1 declarationProvider = settings.declarationProvider;
                ModuleDescriptor module = settings.module;
                declarations.DeclarationDescriptor owner = (declarations.DeclarationDescriptor) declarationProvider.invoke(module);
                names.Name interfaceName = builtins.BuiltInsSettings.interfaceName;
                Modality modality = Modality.ABSTRACT;
                declarations.ClassKind classKind = declarations.ClassKind.INTERFACE;
                // The interface gets the module's Any type as its only supertype.
                Collection supertypes = (Collection) ListUtils.listOf(module.getBuiltIns().getAnyType());
                StorageManager manager;
                StorageManager storageManager = manager = (StorageManager) second;
                descriptors.ClassDescriptorImpl descriptor = new descriptors.ClassDescriptorImpl(owner, interfaceName, modality, classKind, supertypes, manager);
                // Initialized with an empty constructor set and its own member scope, so the
                // interface has no constructors.
                descriptor.initialize(new builtins.CloneableScope(storageManager, descriptor), collections.EmptySet.INSTANCE, null);
                return descriptor;
            }
            case 16: {
                Object properties = SubmitStepJob.properties;
                platformbuiltins.BuiltInsBase builtIns = (builtins.JvmBuiltIns) first;
                ModuleImpl builtInsModule = builtIns.getBuiltInsModule();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "getBuiltInsModule(...)");
                StorageManager storageManager = (StorageManager) second;
                collections.SettingsSupplier supplier = new collections.SettingsSupplier(8, builtIns);
                // The new job gets the built-ins module and a settings supplier that wraps the
                // same built-ins.
                return new SubmitStepJob(builtInsModule, storageManager, supplier);
            }
            case 17:
                return computeType();
            case 18: {
                javadescriptors.JavaClassDescriptor descriptor = (javadescriptors.JavaClassDescriptor) first;
                declarations.ClassOwner owner = (declarations.ClassOwner) second;
                descriptor.getClass();
                app.net2.HttpClient context = descriptor.context;
                javacontext.JavaComponents components = (javacontext.JavaComponents) context.components;
                components.getClass();
                StorageManager storageManager = components.storageManager;
                finder.JavaClassFinder javaClassFinder = components.javaClassFinder;
                loading.KotlinClassFinder kotlinClassFinder = components.kotlinClassFinder;
                loading.DescriptorResolver descriptorResolver = components.descriptorResolver;
                javamodel.SignaturePropagator signaturePropagator = components.signaturePropagator;
                deserialization.ErrorReporter errorReporter = components.errorReporter;
                javamodel.ResolverCache resolverCache = components.resolverCache;
                platform.PropertyInitializerEvaluator initializerEvaluator = components.initializerEvaluator;
                sam.SamConversionResolver samConversionResolver = components.samConversionResolver;
                javacontext.SourceElementFactory sourceElementFactory = components.sourceElementFactory;
                ModuleClassResolver moduleClassResolver = components.moduleClassResolver;
                declarations.PackagePartProvider packagePartProvider = components.packagePartProvider;
                loops.SupertypeLoopChecker supertypeLoopChecker = components.supertypeLoopChecker;
                ModuleDescriptor module = components.module;
                platformbuiltins.ReflectionTypes reflectionTypes = components.reflectionTypes;
                qualifiers.AnnotationTypeQualifierResolver qualifierResolver = components.qualifierResolver;
                enhancement.SignatureEnhancement signatureEnhancement = components.signatureEnhancement;
                qualifiers.ClassesTracker classesTracker = components.classesTracker;
                javacontext.JavaSettings settings = components.settings;
                checker.TypeChecker typeChecker = components.typeChecker;
                qualifiers.EnhancementState enhancementState = components.enhancementState;
                loading.ModuleResolver moduleResolver = components.moduleResolver;
                // A fresh components object is built from the same field values, so the new
                // context shares every service with the old one.
                javacontext.JavaComponents copy = new javacontext.JavaComponents(storageManager, javaClassFinder, kotlinClassFinder,
                        descriptorResolver, signaturePropagator, errorReporter, resolverCache, initializerEvaluator,
                        samConversionResolver, sourceElementFactory, moduleClassResolver, packagePartProvider,
                        supertypeLoopChecker, module, reflectionTypes, qualifierResolver, signatureEnhancement,
                        classesTracker, settings, typeChecker, enhancementState, moduleResolver);
                javacontext.TypeParameterResolver typeParameterResolver = (javacontext.TypeParameterResolver) context.typeParameterResolver;
                Lazy lazyQualifiers = (Lazy) context.lazyQualifiers;
                // Type parameter resolution and lazy qualifiers are reused from the original
                // context, not recomputed.
                app.net2.HttpClient copiedContext = new app.net2.HttpClient(copy, typeParameterResolver, lazyQualifiers);
                declarations.DeclarationDescriptor containing = descriptor.getContainingDeclaration();
                Intrinsics.checkNotNullExpressionValue(containing, "getContainingDeclaration(...)");
                javaclasses.JavaClass javaClass = descriptor.javaClass;
                // The rebuilt descriptor keeps the original containing declaration and Java class;
                // only the owner comes from second.
                return new javadescriptors.JavaClassDescriptor(copiedContext, containing, javaClass, owner);
            }
            case 20:
                return computeType();
            case 21: {
                qualifiers.QualifierDefaults defaults;
                // Kind 21 reads annotations from the Annotated in second; other kinds treat second
                // as the annotations directly.
                switch (kind) {
                    case 21: {
                        app.net2.HttpClient context = (app.net2.HttpClient) first;
                        annotated.Annotations annotations = ((declarations.Annotated) second).getAnnotations();
                        Intrinsics.checkNotNullParameter(context, "<this>");
                        Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                        // Extra annotations are combined with the context's lazily computed
                        // default qualifiers.
                        defaults = ((javacontext.JavaComponents) context.components).qualifierResolver.computeQualifiers((qualifiers.QualifierDefaults) ((Lazy) context.defaultQualifiers).getValue(), annotations);
                        break;
                    }
                    default: {
                        app.net2.HttpClient context = (app.net2.HttpClient) first;
                        annotated.Annotations additional = (annotated.Annotations) second;
                        Intrinsics.checkNotNullParameter(context, "<this>");
                        Intrinsics.checkNotNullParameter(additional, "additionalAnnotations");
                        defaults = ((javacontext.JavaComponents) context.components).qualifierResolver.computeQualifiers((qualifiers.QualifierDefaults) ((Lazy) context.defaultQualifiers).getValue(), additional);
                        break;
                    }
                }
                return defaults;
            }
            case 22: {
                qualifiers.QualifierDefaults defaults;
                switch (kind) {
                    case 21: {
                        app.net2.HttpClient context = (app.net2.HttpClient) first;
                        annotated.Annotations annotations = ((declarations.Annotated) second).getAnnotations();
                        Intrinsics.checkNotNullParameter(context, "<this>");
                        Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                        defaults = ((javacontext.JavaComponents) context.components).qualifierResolver.computeQualifiers((qualifiers.QualifierDefaults) ((Lazy) context.defaultQualifiers).getValue(), annotations);
                        break;
                    }
                    default: {
                        app.net2.HttpClient context = (app.net2.HttpClient) first;
                        annotated.Annotations additional = (annotated.Annotations) second;
                        Intrinsics.checkNotNullParameter(context, "<this>");
                        Intrinsics.checkNotNullParameter(additional, "additionalAnnotations");
                        defaults = ((javacontext.JavaComponents) context.components).qualifierResolver.computeQualifiers((qualifiers.QualifierDefaults) ((Lazy) context.defaultQualifiers).getValue(), additional);
                        break;
                    }
                }
                return defaults;
            }
            case 23: {
                Object delegatedProperties = javadescriptors.LazyPackage.delegatedProperties;
                app.net2.HttpClient context = ((javacontext.PackageFragmentProvider) first).context;
                javastructure.JavaPackageModel javaPackage = (javastructure.JavaPackageModel) second;
                // Each call creates a new package view; nothing here caches it.
                return new javadescriptors.LazyPackage(context, javaPackage);
            }
            case 24: {
                finder.JavaClassFinder classFinder = ((javacontext.JavaComponents) ((app.net2.HttpClient) first).components).javaClassFinder;
                names.FqName packageFqName = ((javadescriptors.PackageScope) second).packageFragment.fqName;
                classFinder.getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                return null;
            }
            case 25:
                return buildList();
            case 26:
                return buildList();
            case 27:
                return buildList();
            case 28:
                // The lazy type's computation runs on each call, and its result is then refined.
                return ((checker.TypeRefinerImpl) first).refineType((model.TypeMarker) ((LazyType) second).computation.invoke());
            case 1:
            case 2:
                runAction();
                return unit;
            default:
                return buildList();
        }
    }
}
