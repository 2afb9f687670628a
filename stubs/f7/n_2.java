// Stand-in for ExoPlayer's DataReader (R8 name).
package f7;

public interface n_2 {
}
