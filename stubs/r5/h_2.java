// Stand-in for ExoPlayer's DefaultExtractorInput (R8 name), only the members this app calls.
package r5;

public class h_2 implements m_2 {
    public final f7.n_2 reader;
    public long d;
    public int f;

    /**
     * Length is dropped here; ExoPlayer keeps it.
     */
    public h_2(f7.n_2 reader, long position, long length) {
        this.reader = reader;
        this.d = position;
    }

    @Override
    public long getPosition() {
        return d;
    }
}
