/*
 * Turns a one-character consent code into a z0_2 state; any character other than '+', '0' or '1'
 * gives UNINITIALIZED.
 */
package J1;

// Reads consent states from their one-character codes.
public final class B0_2 {
    public static z0_2 b(char code) {
        switch (code) {
            case '+':
                return z0_2.POLICY;
            case '0':
                return z0_2.DENIED;
            case '1':
                return z0_2.GRANTED;
            default:
                return z0_2.UNINITIALIZED;
        }
    }
}
