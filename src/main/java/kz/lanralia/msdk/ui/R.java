package kz.lanralia.msdk.ui;

public final class R {
    private R() {}
    public static final class drawable {
        public static int main_logo = 0x7f0802f4;
        private drawable() {}
    }
}
