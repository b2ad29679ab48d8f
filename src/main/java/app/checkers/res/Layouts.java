package app.checkers.res;

import elmelio.checkers.gothic.R;

/**
 * Layout ids of the Bluetooth device list.
 */
public final class Layouts {
    public static final int bt_device_list_own = R.layout.bt_device_list_own;
    public static final int bt_device_name_own = R.layout.bt_device_name_own;
}
