package items;

/**
 * One radio station (or podcast episode) as listed by the server.
 */
public final class RadioItem {
    public String id;
    public String catId;
    public String name;
    public String url;
    public String imageUrl;
    public String averageRating;
    public String totalRate;
    public String totalViews;
    public String categoryName;
    /**
     * isFavourite is boxed and holds whatever is passed, null included. The fields below are not
     * constructor arguments: recentId and count default to empty, likes and dislikes to the string
     * "0".
     */
    public Boolean isFavourite;
    public String recentId = "";
    public String count = "";
    public String likes = "0";
    public String dislikes = "0";

    public RadioItem(String id, String catId, String name, String url, String imageUrl, String averageRating,
                     String totalRate, String totalViews, String categoryName, Boolean isFavourite) {
        this.id = id;
        this.catId = catId;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.averageRating = averageRating;
        this.totalRate = totalRate;
        this.totalViews = totalViews;
        this.categoryName = categoryName;
        this.isFavourite = isFavourite;
    }
}
