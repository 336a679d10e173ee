package model;

/** A photo of the device: its file path and the album (MediaStore bucket) it belongs to. */
public class PhonePhoto {
    /**
     * Both fields start null until set.
     */
    public String bucketName;
    public String path;
}
