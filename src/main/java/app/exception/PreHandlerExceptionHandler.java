package app.exception;

import android.os.Build;

import eventloop.y_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import oa.a_2;
import oa.f_2;

/**
 * An exception handler that passes exceptions to the platform's hidden uncaught exception
 * pre-handler on API levels 26 and 27.
 *
 * The static Thread.getUncaughtExceptionPreHandler() method is looked up by reflection once
 * and cached.
 */
public final class PreHandlerExceptionHandler extends a_2 implements y_2 {
  // Holds "this" until the lookup has run, then the found method or null.
  private volatile Object _preHandler = this;

  @Override
  public void r(f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
    // Only API levels 26 and 27 pass on the exception. On any other level the method returns
    // before any reflection runs.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
      Build.VERSION.SDK_INT >= 28) return;

    Method more = null;
    Method less = null;
    Object preHandler = null;
    Thread.UncaughtExceptionHandler handler = null;
    Thread thread = Thread.currentThread();

    // "this" marks the lookup as not yet done, so a cached null (method not found) is not looked
    // up again. Concurrent first calls may each do the lookup, but they all store the same result.
    Object existing = _preHandler;
    if (existing != this) more = (Method)existing;
    else {
      try {
        more = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
        int modifiers = more.getModifiers();
        // A method that is not public or not static is cached as null, so invoke(null) is only
        // tried on a public static method.
        if (! Modifier.isPublic(modifiers) ||
            ! Modifier.isStatic(modifiers)) more = null;
      } catch (Throwable ignored) {more = null;}
      less = more;
      _preHandler = less;
    }
    if (more != null) {
      // The method is static, so it is invoked with a null receiver.
      preHandler = more.invoke(null);
    }
    // A return value that is not a handler, including null, is ignored.
    if (preHandler instanceof Thread.UncaughtExceptionHandler) {
      handler = (Thread.UncaughtExceptionHandler)preHandler;
    }
    if (handler != null) {
      handler.uncaughtException(thread, exception);
    }
  }

  public PreHandlerExceptionHandler() {
    super(y_2.a_2.v);
  }
}
