package app.checkers.res;

import elmelio.checkers.gothic.R;

/**
 * View ids of the Bluetooth device list.
 */
public final class ViewIds {
    public static final int title_header = R.id.title_header;
    public static final int button_scan = R.id.button_scan;
    public static final int paired_devices = R.id.paired_devices;
    public static final int new_devices = R.id.new_devices;
    public static final int title_paired_devices = R.id.title_paired_devices;
    public static final int title_new_devices = R.id.title_new_devices;
}
