/*
 * A ReflectiveSocketAdapter whose constructor passes only its first class argument to the
 * superclass.
 */
package net.ralmero;

public final class ReflectiveConscryptAdapter extends ReflectiveSocketAdapter {
    public ReflectiveConscryptAdapter(Class cls, Class cls2, Class cls3) {
        super(cls);
    }
}
