package items;

/**
 * One home slider banner.
 */
public final class BannerItem {
    public String id;
    public String name;
    public String description;
    public String imageUrl;

    /**
     * Plain holder; values are stored as given, with no null checks.
     */
    public BannerItem(String id, String name, String description, String imageUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
