package settings;

// Stand-in for Firebase In-App Messaging's InAppMessageLayoutConfig (renamed), only the members this app calls.
public class AdSettings {

    public Boolean firstOption;
    public Boolean secondOption;
    public Boolean thirdOption;
    public Integer firstSize;
    public Integer secondSize;
    public Integer thirdSize;
    public Integer fourthSize;
    public Integer fifthSize;
    public Integer sixthSize;
    public Float primaryWeight;
    public Float secondaryWeight;
}
