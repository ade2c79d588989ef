package dat.truyen.truyendaimacdao;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
