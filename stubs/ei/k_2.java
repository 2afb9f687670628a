package ei;

import java.util.concurrent.TimeUnit;

// Stand-in for OkHttp 4's RealConnectionPool (R8 name), only the members this app calls.
public class k_2 {

    public k_2(di.f_2 taskRunner, TimeUnit timeUnit) {
    }
}
