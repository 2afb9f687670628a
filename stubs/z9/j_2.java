// Stand-in for Play Core's service connection manager (R8 name); there is no Play Store service here.
package z9;

import ea.h_2;

import w9.e_2;

public class j_2 {

    public void b(e_2 task, h_2 completionSource) {
    }
}
