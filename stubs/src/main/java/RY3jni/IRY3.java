// Stands in for the RY3 USB key's JNI SDK (package RY3jni), which no registry serves: the
// interface to the key device.
package RY3jni;

public interface IRY3 {

    /**
     * Number of keys plugged into this machine.
     */
    int find() throws RTException;
}
