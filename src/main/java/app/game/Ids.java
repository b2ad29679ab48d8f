package app.game;

public class Ids {
    public static final int btn_cancel = R.drawable.btn_cancel;
}
