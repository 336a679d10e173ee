package model;

/** An album of the device's photos: its name and how many photos it holds. */
public class Album2 {
    public String name;
    public int count;

    public Album2(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
