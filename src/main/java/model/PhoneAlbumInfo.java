package model;

/** An album of the device's photos: its name and how many photos it holds. */
public class PhoneAlbumInfo {
    public String name;
    public int count;

    /**
     * Both values are stored as given, unchecked.
     */
    public PhoneAlbumInfo(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
