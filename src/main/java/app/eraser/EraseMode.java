package app.eraser;

// FIRST erases by hand, SECOND erases a tapped colour region, THIRD repairs by hand.
public enum EraseMode {
    FIRST, SECOND, THIRD
}
