package items;

import java.util.ArrayList;

/**
 * One row of the home screen; type tells which list it carries.
 */
public final class HomeSection {
    public boolean fromServer;
    public String id;
    public String title;
    public String type;
    /**
     * Every list starts empty and non-null, so readers can iterate any of them without null
     * checks; which one is filled depends on type.
     */
    public ArrayList<BannerItem> sliders = new ArrayList<>();
    public ArrayList<RadioItem> radios = new ArrayList<>();
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<CountryItem> countries = new ArrayList<>();
    public ArrayList<PodcastItem> podcasts = new ArrayList<>();

    public HomeSection(boolean fromServer, String id, String title, String type) {
        this.fromServer = fromServer;
        this.id = id;
        this.title = title;
        this.type = type;
    }
}
