// Stand-in: the JDK 8 annotation that ReplacerManager imports, which later JDKs lack.
package com.sun.istack.internal;

public @interface NotNull {
}
