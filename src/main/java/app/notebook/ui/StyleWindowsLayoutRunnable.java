/*
 * Sets up the style picker grid on the style window. Mode 0 sets four columns, derives spacing and
 * padding from the window width and attaches the adapter; any other mode installs the item click
 * listener. The sizes come from getWidth, so mode 0 yields useful spacing only once the window has
 * been measured.
 */
package app.notebook.ui;

import listener.GridItemClickListener;

import pgws.project.notebook.EditData_Page.View.EditData_Style_Windows;

public final class StyleWindowsLayoutRunnable implements Runnable {
    public final int mode;
    public final EditData_Style_Windows windows;

    public StyleWindowsLayoutRunnable(EditData_Style_Windows windows, int mode) {
        this.mode = mode;
        this.windows = windows;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                windows.gridView.setNumColumns(4);
                // getWidth 與 getHeight 會有結果
                int padding = (int) (windows.getWidth() * 0.1);
                int verticalPadding = (int) (windows.getWidth() * 0.05);

                windows.gridView.setVerticalSpacing((int) (windows.getWidth() * 0.1));
                windows.gridView.setHorizontalSpacing((int) (windows.getWidth() * 0.1));

                windows.gridView.setPadding(padding, verticalPadding, padding, verticalPadding);
                //執行setAdpater();
                windows.gridView.setAdapter(EditData_Style_Windows.buildAdapter(windows));
                break;
            default:
                windows.gridView.setOnItemClickListener(new GridItemClickListener(2, this));
        }
    }
}
