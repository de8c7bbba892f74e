package app.throwable;

import java.lang.reflect.Method;

import strategy.DefaultStrategy;
import strategy.Strategy;

/**
 * Suppresses an exception by calling Throwable's addSuppressed method found by reflection.
 */
public class SuppressedExceptionAdder {

	public Strategy createStrategy() {
		return new DefaultStrategy();
	}

	public void addSuppressed(Throwable cause, Throwable exception) {
		try {
			common.CommonUtils.checkParameterNotNull(cause, "cause");
			common.CommonUtils.checkParameterNotNull(exception, "exception");
			Method method = AddSuppressedReflection.addSuppressedMethod;
			// With no method found, the call does nothing and the exception is not attached.
			if (method != null) {
				method.invoke(cause, exception);
			}
		} catch (Throwable thrown) {
			// Failed null checks and reflection errors propagate unchecked. An error from
			// addSuppressed itself arrives wrapped in InvocationTargetException.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown unwrapped. The return type lets
		// callers write throw.
		throw (T) thrown;
	}
}
