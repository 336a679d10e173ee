package output;

import java.io.File;

/** Replacement for the camera library (io.fotoapparat is not served): the file a photo is saved to. */
public final class OutputFile {
    public final File file;

    public OutputFile(File file) {
        this.file = file;
    }
}
