package items;

/**
 * One category as listed by the server.
 */
public final class CategoryItem {
    public String id;
    public String name;
    public String image;

    /**
     * Plain holder; all three values are stored unchecked, nulls included.
     */
    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
