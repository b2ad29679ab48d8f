package app.ui;

public class SoundRes {
    public static final int sound_slice = R.raw.sound_slice;
    public static final int sound_break = R.raw.sound_break;
    public static final int sound_wooden_figure = R.raw.sound_wooden_figure;
    public static final int sound_wooden_figure_2 = R.raw.sound_wooden_figure_2;
    public static final int sound_draw = R.raw.sound_draw;
}
