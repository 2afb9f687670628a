package androidx.appcompat.widget;

// Stand-in for Scytale's KeyProps (R8 name), only the members this app calls.
public class s_2 {

    // alias
    public Object c;
    // password
    public Object d;
    // key size
    public int b;
    // key type
    public Object e;
    // block modes
    public Object f;
    // encryption paddings
    public Object g_3;
}
