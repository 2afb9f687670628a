// Stand-in for RxJava's FlowableOnSubscribe.
package flow;

import reactive.Emitter;

public interface OnSubscribe {
    void subscribe(Emitter emitter);
}
