/*
 * Exposes java.io.File construction, existence and length checks as instance methods; getFileSize
 * returns 0 when the file does not exist.
 */
package app.storage;

import java.io.File;

class FileHelper {

    public boolean hasFile(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long getFileSize(File file) {
        return file.length();
    }

}
