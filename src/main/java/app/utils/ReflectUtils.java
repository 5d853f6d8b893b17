/*
 * Calls methods by name through reflection and absorbs every exception. invokeWithArgs takes
 * parameter types from the arguments' runtime classes, and invokeInstanceMethod uses the
 * receiver's class. Both go to invokeMethod, which checks for the method with hasDeclaredMethod,
 * fetches it through getDeclaredMethod (made accessible) and invokes it. Failures print a stack
 * trace and return null or false, so a null result may mean a failure or a method that returned
 * null or void.
 */
package app.utils;

import java.lang.reflect.Method;

public class ReflectUtils{
		

	public static Object invokeMethod(Class<?> clazz,Object rcv,String methodName,Class<?>[] argsType,Object[] args){
		try{
			// Only methods declared on this exact class are found, because getDeclaredMethod does
			// not search superclasses.
			boolean hasMethod=hasDeclaredMethod(clazz,methodName,argsType);
			if(hasMethod){
				Method method=getDeclaredMethod(clazz,methodName,argsType);
				// A null receiver works only for static methods.
				return method.invoke(rcv,args);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}



	public static Object invokeInstanceMethod(Object rcv,String methodName,Class<?>[] argsType,Object[] args){
		try{
			return invokeMethod(rcv.getClass(),rcv,methodName,argsType,args);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}



	public static Object invokeWithArgs(Object rcv,String methodName,Object ...args){

		try{
			// Runtime classes must match the declared parameter types exactly, so an Integer
			// argument will not find an int parameter, and a null argument makes getArgTypes
			// return null.
			Class<?>[] argsType=getArgTypes(args);
			return invokeMethod(rcv.getClass(),rcv,methodName,argsType,args);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;

	}


	public static boolean hasDeclaredMethod(Class<?> clazz,String methodName,Class<?> ...argsType){

		try{
			Method method= clazz.getDeclaredMethod(methodName,argsType);
			return (method!=null);
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	
	
	
	public static Class<?>[] getArgTypes(Object... args){

		Class<?>[] argsType=null;
		try{
			int len=args.length;
			argsType=new Class<?>[len];
			for(int x=0;x<len;x++){
				argsType[x]=args[x].getClass();

			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}

		return argsType;
	}



	public static Method getDeclaredMethod(Class<?> clazz,String methodName,Class<?>... argsType){
		Method method=null;
		try{
			method= clazz.getDeclaredMethod(methodName,argsType);
			method.setAccessible(true);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return method;
	}
	
}
