package listener;

// Told when a my_NumberPicker2 changes value.
public interface PickerChangeListener {
    void onValueChanged();
}
