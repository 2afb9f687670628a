package di;

// Stand-in for OkHttp 4's TaskRunner (R8 name), only the members this app calls.
public class f_2 {

    // TaskRunner.INSTANCE
    public static final f_2 h = new f_2();
}
