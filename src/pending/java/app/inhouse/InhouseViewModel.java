package app.inhouse;

import androidx.lifecycle.v0_2;

/**
 * It holds no state or logic and only extends v0_2.
 */
public final class InhouseViewModel extends v0_2 {

}
