package com.allavex.app.Utils;

/**
 * Button callbacks of dialog.SelectDialog: left (确定) and right (取消 or the title set on it).
 */
public interface SelectDialogListener {
    void leftClick();

    void rightClick();
}
