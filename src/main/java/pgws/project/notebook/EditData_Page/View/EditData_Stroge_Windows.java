/*
 * A frame view that inflates a confirm/cancel layout and gives each button its own
 * StorageWindowsClickListener, told apart by index 0 for confirm and 1 for cancel, each holding a
 * reference back to this view. setStatus shows or hides the view together with an optional
 * background view that must first be registered through setEffectBackground.
 */
package pgws.project.notebook.EditData_Page.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.notebook.ui.StorageWindowsClickListener;

import app.pageactions.EditPageImageListener;

import pgws.project.notebook.R;

public class EditData_Stroge_Windows extends FrameLayout {
    public EditPageImageListener listener;
    public TextView confirmButton; // 確認按鈕
    public TextView cancelButton; // 取消按鈕
    public View effectBackground;

    public EditData_Stroge_Windows (Context context, AttributeSet attr){
        super(context, attr);
        inflate(context, R.layout.edit_stroge_windows, this);

        confirmButton = findViewById(R.id.EditData_Stroge_Confirm);
        cancelButton = findViewById(R.id.EditData_Stroge_Cancel);

        confirmButton.setOnClickListener(new StorageWindowsClickListener(this, 0));
        cancelButton.setOnClickListener(new StorageWindowsClickListener(this, 1));
    }

    public void setEffectBackground(View newEffectBackground){
        this.effectBackground = newEffectBackground;
    }

    /**
     * If no background view has been registered, only this view changes visibility. GONE rather
     * than INVISIBLE makes the hidden view give up its layout space.
     */
    public void setStatus(boolean isVisible) {
        this.setVisibility(isVisible ? VISIBLE : GONE);
        if (effectBackground != null) {
            effectBackground.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }
}
