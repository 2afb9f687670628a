// Stand-in for RxJava's FlowableEmitter.
package reactive;

public interface Emitter {
}
