package app.notebook.ui;

/**
 * Listener of the colour circle (EditData_PickerCircle). The circle passes the picked colour to the
 * colour picker it reaches through the listener (listener.ValueChangeListener.target).
 */
public interface ColorChangeListener {
}
