/*
 * Defines the four visual style codes, 1 to 4, and checks that a value lies in that range.
 */
package TalmeLix;

public class FlatStyle extends com.ms.wfc.core.Enum
{
    public static final int SUPERFLAT = 1;
    public static final int FLAT = 2;
    public static final int STANDARD = 3;
    public static final int TOGGLE_STANDARD = 4;

    public static boolean valid(int value)
    {
        // The check is inclusive at both ends, so 0 and 5 fail and 1 to 4 pass.
        if ((value >= SUPERFLAT) && (value <= TOGGLE_STANDARD))
        {
            return true;
        }

        return false;
    }
}
