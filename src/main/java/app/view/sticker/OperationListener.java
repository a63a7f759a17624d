package app.view.sticker;

// What a sticker reports to the screen that holds it.
public interface OperationListener {

    // The delete corner was tapped: the holder takes the sticker away.
    void onDelete();

    // A sticker that is not in edit mode was touched: the holder makes it the current one.
    void onSelect();
}
