package gamekit.ui;

import elmelio.checkers.gothic.R;

public class Texts {
    public static final int term_stats_level = R.string.term_stats_level;
}
