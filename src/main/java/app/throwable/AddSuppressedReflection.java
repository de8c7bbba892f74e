/*
 * Scans Throwable's public methods once, in the static initializer, for an addSuppressed that
 * takes exactly one Throwable. The first match is stored in addSuppressedMethod, which stays null
 * if none matches, so callers must check for null before invoking it. A second scan for
 * getSuppressed stops at its match but keeps nothing.
 */
package app.throwable;

import java.lang.reflect.Method;

/**
 * Looks up the addSuppressed method of Throwable by reflection.
 */
public abstract class AddSuppressedReflection {

  public static final Method addSuppressedMethod;

  static {
    Method[] throwableMethods = Throwable.class.getMethods();

    Method _addSuppressedMethod = null;
    common.CommonUtils.checkNotNull(throwableMethods, "throwableMethods");
    for (Method it : throwableMethods) {
      boolean _tmp;
      if (common.CommonUtils.areEqual(it.getName(), "addSuppressed")) {
        Class<?>[] _this = it.getParameterTypes();
        common.CommonUtils.checkNotNull(_this, "it.parameterTypes");
        // For any parameter count other than one, null is compared with Throwable.class, so that
        // overload fails the test.
        if (common.CommonUtils.areEqual((_this.length) == 1 ? _this[0] : null, Throwable.class)) {
          _tmp = true;
        } else {
          _tmp = false;
        }
      } else {
        _tmp = false;
      }
      if (_tmp) {
        _addSuppressedMethod = it;
        break;
      }
    }
    addSuppressedMethod = _addSuppressedMethod;

    // The getSuppressed lookup result is not kept.
    for (Method it : throwableMethods) {
      if (common.CommonUtils.areEqual(it.getName(), "getSuppressed")) {
        break;
      }
    }
  }
}
