// Stand-in for Play Core's requestInAppReview remote task (R8 name).
package w9;

import ba.d_2;

import ea.h_2;

public class e_2 {

    public e_2(d_2 service, h_2 source, h_2 completionSource, int kind) {
    }
}
