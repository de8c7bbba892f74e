// Stand-in for a library lambda class that produces a lazily computed value.
package androidx.lifecycle;

import functions.Producer;

public abstract class g0_2 implements Producer {
}
