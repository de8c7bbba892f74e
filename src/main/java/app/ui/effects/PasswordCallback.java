/*
 * Callbacks for password entry, text changes, success, reset and cancel.
 */
package app.ui.effects;

public interface PasswordCallback {
    void onPasswordEntered(String password);

    void onTextUpdated(String text);

    void onSuccess();
    void onReset();

    void onCancel();
}
