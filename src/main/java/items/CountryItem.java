package items;

/**
 * One country as listed by the server.
 */
public final class CountryItem {
    public String id;
    public String name;
    public String image;

    /**
     * Plain holder; id, name and image are stored unchecked.
     */
    public CountryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
