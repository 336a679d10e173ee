package support;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import kotlin.Unit;
import output.OutputFile;
import pending.CaptureTask;

/**
 * Replacement for the camera library (io.fotoapparat is not served): waits for the photo of a
 * pending capture and writes it to the file. Kind 1 (save to a file) is the only one the app asks for.
 */
public final class CaptureWorker implements Callable<Object> {
    private final OutputFile outputFile;
    private final CaptureTask photo;

    public CaptureWorker(int kind, OutputFile outputFile, CaptureTask photo) {
        this.outputFile = outputFile;
        this.photo = photo;
    }

    @Override
    public Object call() throws Exception {
        byte[] jpeg = (byte[]) photo.future.get();
        try (FileOutputStream out = new FileOutputStream(outputFile.file)) {
            out.write(jpeg);
        }
        return Unit.INSTANCE;
    }
}
