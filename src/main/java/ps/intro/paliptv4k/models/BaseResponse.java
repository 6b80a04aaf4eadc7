/*
 * Holds the status code and message shared by response models; the fields are package-private, so
 * subclasses in this package read them directly.
 */
package ps.intro.paliptv4k.models;

public class BaseResponse{
    int status;
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
