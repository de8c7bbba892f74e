/*
 * Routes clicks on the password page to one of four behaviours chosen by the action code given at
 * construction. PasswordPageTask registers one instance per view with codes 0 to 3. Each branch
 * reads and toggles views held by the task's activity, so that task's view-binding step must run
 * first. The overlay click (code 0) closes the buy window. The back click (code 1) collapses an
 * open input back to the lock view, or else finishes the activity. The other two codes open the
 * numeric or the drawn input, and drawn input requires a purchase.
 */
package app.ui.listeners;

import android.view.View;

import app.notebook.db.AppSettings;

public final class PasswordClickListener implements View.OnClickListener {

    /**
     * Codes 0, 1 and 2 have their own branches, and every other value takes the default branch;
     * PasswordPageTask passes 3 for the next icon.
     */
    public final int action;

    public final PasswordPageTask instance;

    public PasswordClickListener(PasswordPageTask instance, int action) {
        this.action = action;
        this.instance = instance;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                this.instance.activity.buyWindow.setStatus(false);
                break;
            case 1:
                // Back acts in two steps: while the input window or page icon is visible, it only
                // collapses to the lock view, and a later back press finishes the activity.
                if (this.instance.activity.passwordWindow.getVisibility() == View.VISIBLE || this.instance.activity.pageIcon.getVisibility() == View.VISIBLE) {
                    int gone = View.GONE;
                    this.instance.activity.passwordWindow.setVisibility(gone);
                    this.instance.activity.pageIcon.setVisibility(gone);
                    this.instance.activity.titleText.setVisibility(gone);
                    this.instance.activity.nextIcon.setVisibility(gone);
                    this.instance.activity.subtitleText.setVisibility(gone);
                    this.instance.activity.buyIcon.setVisibility(gone);
                    this.instance.activity.lockIcon.setVisibility(View.VISIBLE);
                    this.instance.activity.switchView.setVisibility(View.VISIBLE);
                    this.instance.activity.hintText.setVisibility(View.VISIBLE);
                    // Leaving the input without entering a password leaves the lock switch off.
                    this.instance.activity.switchView.setStatus(false);
                } else {
                    this.instance.activity.finish();
                }
                break;
            case 2:
                this.instance.activity.pageIcon.setVisibility(View.GONE);
                this.instance.activity.titleText.setVisibility(View.GONE);
                this.instance.activity.nextIcon.setVisibility(View.GONE);
                this.instance.activity.subtitleText.setVisibility(View.GONE);
                this.instance.activity.buyIcon.setVisibility(View.GONE);
                // The input mode is set before the window becomes visible, so it opens already in
                // numeric mode.
                this.instance.activity.passwordWindow.setInputTextMode(1);
                this.instance.activity.passwordWindow.setVisibility(View.VISIBLE);
                break;
            default:
                AppSettings.getInstance(this.instance.activity.getApplicationContext());
                // Drawn-pattern input is offered only when buyStatus is true; otherwise the buy
                // window is shown instead.
                if (AppSettings.getInstance(this.instance.activity.getApplicationContext()).buyStatus) {
                    this.instance.activity.pageIcon.setVisibility(View.GONE);
                    this.instance.activity.titleText.setVisibility(View.GONE);
                    this.instance.activity.nextIcon.setVisibility(View.GONE);
                    this.instance.activity.subtitleText.setVisibility(View.GONE);
                    this.instance.activity.buyIcon.setVisibility(View.GONE);
                    this.instance.activity.passwordWindow.setInputDrawMode(1);
                    this.instance.activity.passwordWindow.setVisibility(View.VISIBLE);
                } else {
                    this.instance.activity.buyWindow.setStatus(true);
                }
                break;
        }
    }
}
