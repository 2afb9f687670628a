// Stand-in for a Play Core OnSuccessListener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
