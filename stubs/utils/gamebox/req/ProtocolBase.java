/* Stand-in for the game-box server's request (not rebuilt): only logs that it was called. */
package utils.gamebox.req;

import android.content.Context;
import android.util.Log;

public class ProtocolBase {
    public static void postRequest(Context context) { Log.d("ProtocolBase", "postRequest " + context); }
}
