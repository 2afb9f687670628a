package items;

/**
 * One podcast as listed by the server.
 */
public final class PodcastItem {
    public String id;
    public String name;
    public String image;

    /**
     * Plain holder; id, name and image are stored unchecked.
     */
    public PodcastItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
