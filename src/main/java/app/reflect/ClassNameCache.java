package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

/** Caches class names by class reference. */
public abstract class ClassNameCache {

  public static final ConcurrentHashMap<KClass, String> nameCache = new ConcurrentHashMap<>();

  /**
   * Gets the name of the Java class behind the given class reference.
   *
   * @return The name of the Java class, cached after the first lookup.
   */
  public static String name(KClass kClass) {
    final ConcurrentHashMap<KClass, String> cache = ClassNameCache.nameCache;
    String name = cache.get(kClass);
    // The get and the put are not atomic, so concurrent first lookups of one class may each
    // resolve the name and store it.
    if (name == null) {
      name = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass).getName();
      cache.put(kClass, name);
    }
    return name;
  }
}
