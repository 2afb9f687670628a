// Stand-in for ExoPlayer's ExtractorOutput (R8 name).
package r5;

public interface n_2 {
}
