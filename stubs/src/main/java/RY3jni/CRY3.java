// Stands in for the RY3 USB key's JNI SDK (package RY3jni), which no registry serves. It answers
// as a machine with no key plugged in.
package RY3jni;

public class CRY3 implements IRY3 {

    @Override
    public int find() throws RTException {
        return 0;
    }
}
