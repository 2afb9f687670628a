// Stand-in for Guava's ImmutableList (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class g0_2 extends a0_2 implements List<Object> {

    public static g0_2 o(final int length, final Object[] array) {
        return new g0_2() {
            @Override
            public Object get(int index) {
                return array[index];
            }

            @Override
            public int size() {
                return length;
            }
        };
    }

    public int h() {
        return 0;
    }

    public int g() {
        return size();
    }

    public Object[] f() {
        return null;
    }

    public int e(int offset, Object[] into) {
        for (int index = 0; index < size(); index++) {
            into[offset + index] = get(index);
        }
        return offset + size();
    }

    private List<Object> view() {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                return g0_2.this.get(index);
            }

            @Override
            public int size() {
                return g0_2.this.size();
            }
        };
    }

    @Override
    public Iterator<Object> iterator() {
        return view().iterator();
    }

    @Override
    public ListIterator<Object> listIterator() {
        return view().listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return view().listIterator(index);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        return view().subList(fromIndex, toIndex);
    }

    @Override
    public int indexOf(Object object) {
        return view().indexOf(object);
    }

    @Override
    public int lastIndexOf(Object object) {
        return view().lastIndexOf(object);
    }

    @Override
    public boolean addAll(int index, Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException();
    }
}
