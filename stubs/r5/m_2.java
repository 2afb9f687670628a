// Stand-in for ExoPlayer's ExtractorInput (R8 name), only the members this app calls.
package r5;

public interface m_2 {
    long getPosition();
}
