// Stand-in for Guava's ForwardingMap (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class y_2<K, V> implements Map<K, V> {
    protected abstract Map<K, V> b();

    @Override
    public int size() {
        return b().size();
    }

    @Override
    public boolean isEmpty() {
        return b().isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return b().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return b().containsValue(value);
    }

    @Override
    public V get(Object key) {
        return b().get(key);
    }

    @Override
    public V put(K key, V value) {
        return b().put(key, value);
    }

    @Override
    public V remove(Object key) {
        return b().remove(key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        b().putAll(map);
    }

    @Override
    public void clear() {
        b().clear();
    }

    @Override
    public Set<K> keySet() {
        return b().keySet();
    }

    @Override
    public Collection<V> values() {
        return b().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return b().entrySet();
    }

    @Override
    public boolean equals(Object object) {
        return object == this || b().equals(object);
    }

    @Override
    public int hashCode() {
        return b().hashCode();
    }
}
