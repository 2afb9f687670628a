/*
 * Holds three reflected Method objects, stored in constructor order as setter, getter and probe.
 */
package net.ralmero;

import java.lang.reflect.Method;

public final class PlatformMethods {
    public final Method setter;
    public final Method getter;
    public final Method probe;
    public PlatformMethods(Method method, Method method2, Method method3) {
        this.setter = method;
        this.getter = method2;
        this.probe = method3;
    }
}
