package listener;

// Told when a my_Switch changes state.
public interface SwitchChangeListener {
    void onStatusChanged(boolean checked);
}
