/*
 * Keeps one DexClassLoader in a public static field, which stays null until some caller assigns
 * it.
 */
package app.utils;

import dalvik.system.DexClassLoader;

public class ClassLoaderHolder {
	
	public static DexClassLoader dexLoader;

}
