// Stands in for the RY3 USB key's JNI SDK (package RY3jni), which no registry serves: the error
// the device calls raise.
package RY3jni;

public class RTException extends Exception {

    private static final long serialVersionUID = 1L;

    public RTException(String message) {
        super(message);
    }
}
